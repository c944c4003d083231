/*
 * Imports an encrypted backup file chosen by the user and publishes what it finds into the view
 * model's uiState. The whole file is read into memory, and a key is fetched through
 * PerformSecureFetcher. The bytes are decrypted with AES/CBC and parsed into an FCS envelope,
 * whose data is then parsed again into an FCFile. The display name must end in ".fc", and then the
 * pending items are counted. Every path, including a thrown exception, ends by setting isLoading
 * back to false on the Main dispatcher.
 */
package app.datacontrol

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.files.JsonUtils
import com.veldelix.focs.feature_focs.domain.model.file.FCFile
import com.veldelix.focs.feature_focs.domain.model.file.FCS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ImportFCFileInfoCoroutine(
    private val context: Context,
    private val fileUri: Uri,
    private val viewModel: DataControlViewModel
) {
    /**
     * Raises the loading flag on Main before any I/O, so the UI shows progress while the file is
     * read and decrypted.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
        }
        try {
            // A null stream from the resolver is turned into an exception so that the catch block
            // reports it like any other read failure.
            val inputStream = context.contentResolver.openInputStream(fileUri) ?: throw FileNotFoundException()
            val encryptedData = inputStream.use { it.readBytes() }

            // The fetch runs on IO but is awaited at once, so invoke suspends here until the key
            // lookup finishes; null means the lookup did not return Success.
            val secure = viewModel.viewModelScope.async(Dispatchers.IO) { PerformSecureFetcher(viewModel).invoke() }.await()
            if (secure != null) {
                // Create the decryption object
                val aesKey = Base64.decode(secure.secureKey, Base64.DEFAULT)
                // If the key or padding does not match, doFinal throws, and the catch block shows
                // the exception message.
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                val keySpec = SecretKeySpec(aesKey, "AES")

                // IV of 16 zero bytes
                val ivSpec = IvParameterSpec(ByteArray(16))

                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

                // Decrypt
                val decryptedBytes = cipher.doFinal(encryptedData)

                val fcsDataAsJson = String(decryptedBytes, Charsets.UTF_8)
                // Parsing happens in two stages: the decrypted text is an FCS envelope, and its
                // data field is parsed a second time into the actual FCFile content.
                val rawData = JsonUtils.gson.fromJson(fcsDataAsJson, FCS::class.java)

                val jsonData = rawData.data

                val fcFileData = JsonUtils.gson.fromJson(jsonData, FCFile::class.java)
                // Falls back to a string resource when the content resolver gives no display name.
                val fileName = ContentUriResolver.resolve(context, fileUri).displayName() ?: context.getString(
                    2131887392)

                // The name is checked only after decryption and parsing, so a file with valid
                // content but another extension is still rejected with the generic error.
                if (!fileName.endsWith(".fc")) {
                    withContext(Dispatchers.Main) {
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            isLoading = false,
                            fileVersion = "",
                            error = context.getString(2131886672),
                            errorFileData = null,
                            hasFileErrorData = true
                        )
                    }
                    return
                }

                var totalPendingItems = 0
                totalPendingItems += fcFileData.projectList.size

                // Items without a project
                totalPendingItems += fcFileData.noteList.count { it.projectID.isEmpty() || it.projectID == "null" }
                totalPendingItems += fcFileData.planList.count { it.projectID == "null" || it.projectID.isEmpty() }
                totalPendingItems += fcFileData.aiChatList.count { it.projectID == "null" || it.projectID.isEmpty() }

                // Items belonging to each project
                fcFileData.projectList.forEach { project ->
                    val projectId = project.id.toString()
                    totalPendingItems += fcFileData.todoList.count { it.projectID == projectId }
                    totalPendingItems += fcFileData.noteList.count { it.projectID == projectId }
                    totalPendingItems += fcFileData.planList.count { it.projectID == projectId }
                    totalPendingItems += fcFileData.aiChatList.count { it.projectID == projectId }
                }

                // The same file, version and URI are stored under both the general fields and the
                // import fields in a single copy.
                withContext(Dispatchers.Main) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        isLoading = false,
                        errorFileData = null,
                        hasFileErrorData = false,
                        fileVersion = fcFileData.version,
                        fileName = fileName,
                        currentUri = fileUri,
                        // The restore sheet reads the same file under its import names.
                        importFileName = fileName,
                        importUriSingle = fileUri,
                        importFileVersionName = fcFileData.version,
                        fcFileSingle = fcFileData,
                        totalPendingItems = totalPendingItems,
                    )
                }
            } else {
                // Reached when the key fetch returned nothing; it shows the same generic error as
                // a wrong extension.
                withContext(Dispatchers.Main) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        isLoading = false,
                        fileVersion = "",
                        error = context.getString(2131886672),
                        errorFileData = null,
                        hasFileErrorData = true
                    )
                }
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Uses the exception's message when there is one, otherwise the generic error
                // string.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isLoading = false,
                    fileVersion = "",
                    error = e.localizedMessage ?: context.getString(2131886672),
                    errorFileData = null,
                    hasFileErrorData = true
                )
            }
        }
    }
}
