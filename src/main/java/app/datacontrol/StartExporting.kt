/*
 * Runs a data export in stages. It resets the progress counters, lets exportData fill the export
 * lists in uiState on the IO dispatcher, then packs those lists with the author and file name into
 * an FCFile, encrypts it with a key from aesKey and writes it under the app's external files
 * directory. Progress is reported by bumping uiState.currentTaskSize on the main dispatcher
 * between stages. The shared result reference carries back either the written path or an error
 * text, and startingExporting treats the export as a success only when that text names an existing
 * file.
 */
package app.datacontrol

import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.files.JsonUtils
import com.veldelix.focs.feature_focs.domain.model.file.FCFile
import com.veldelix.focs.feature_focs.domain.model.file.FCS
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Only the two counters are zeroed here; maxTaskSize is not set anywhere in this code.
 */
private fun DataControlViewModel.resetExportState() {
    uiState.value = uiState.value.copy(
        maxTaskSize = 0,
        currentTaskSize = 0
    )
}

internal suspend fun DataControlViewModel.startingExporting(
    baseFileName: String,
    encryptionKey: String,
    authorName: String,
    result: Ref.ObjectRef<String>
) {
    withContext(Dispatchers.Main) {
        resetExportState()
    }

    gatherDataAndPrepare(
        baseFileName = baseFileName,
        encryptionKey = encryptionKey,
        authorName = authorName,
        result = result
    )

    // result holds either an absolute path or a message such as "Security error!" or an
    // exception's text. Only an existing file counts as success, so any message leaves
    // exportFilePath empty.
    val exported = File(result.element).isFile
    withContext(Dispatchers.Main) {
        uiState.value = uiState.value.copy(
            exportFilePath = if (exported) result.element else "",
            exportCompleted = exported,
            exportProjectList = emptyList(),
            exportTodoList = emptyList(),
            exportNoteList = emptyList(),
            exportPlanList = emptyList(),
            exportAIChatList = emptyList(),
            isExporting = false
        )
    }
}

/**
 * Adds two to currentTaskSize around exportData. encryptAndSaveFile adds up to three more, so a
 * full run reaches five, and a null aesKey result stops it at four.
 */
private suspend fun DataControlViewModel.gatherDataAndPrepare(
    baseFileName: String,
    encryptionKey: String,
    authorName: String,
    result: Ref.ObjectRef<String>
) = coroutineScope {
    withContext(Dispatchers.Main) {
        uiState.value = uiState.value.copy(
            currentTaskSize = uiState.value.currentTaskSize + 1
        )
    }

    // Awaited before the next step so that the export lists in uiState are filled before
    // encryptAndSaveFile reads them.
    viewModelScope.async(Dispatchers.IO) {
        exportData()
    }.await()

    withContext(Dispatchers.Main) {
        uiState.value = uiState.value.copy(
            currentTaskSize = uiState.value.currentTaskSize + 1
        )
    }

    async {
        encryptAndSaveFile(
            baseFileName = baseFileName,
            encryptionKey = encryptionKey,
            authorName = authorName,
            result = result
        )
    }.await()
}

private suspend fun DataControlViewModel.encryptAndSaveFile(
    baseFileName: String,
    encryptionKey: String,
    authorName: String,
    result: Ref.ObjectRef<String>
) {
    // The key is stored only when exportEncryptedSignal is true. The last flag also needs a
    // non-empty key, so a true signal with "" gives "" and false.
    val fcFile = FCFile(
        baseFileName + ".fc",
        authorName,
        uiState.value.exportProjectList,
        uiState.value.exportTodoList,
        uiState.value.exportNoteList,
        uiState.value.exportPlanList,
        uiState.value.exportAIChatList,
        when (uiState.value.exportEncryptedSignal) {
            true -> encryptionKey
            else -> ""
        },
        uiState.value.exportEncryptedSignal && encryptionKey.isNotEmpty()
    )

    withContext(Dispatchers.Main) {
        uiState.value = uiState.value.copy(
            currentTaskSize = uiState.value.currentTaskSize + 1
        )
    }

    // The FCFile becomes a JSON string, that string is wrapped in an FCS and serialized again, and
    // the result is turned into UTF-8 bytes.
    val jsonString = JsonUtils.gson.toJson(fcFile)
    val fcsObject = FCS(jsonString)
    val fcsJson = JsonUtils.gson.toJson(fcsObject)
    val dataToEncrypt = fcsJson.toByteArray(Charsets.UTF_8)

    withContext(Dispatchers.Main) {
        uiState.value = uiState.value.copy(
            currentTaskSize = uiState.value.currentTaskSize + 1
        )
    }

    val keys: PerformSecure? = viewModelScope
        .async(Dispatchers.IO) {
            aesKey()
        }
        .await()

    if (keys == null) {
        result.element = "Security error!"
        return
    }
    // The cipher key comes from aesKey's secureKey, not from the encryptionKey argument, which
    // only ends up inside the FCFile. An empty decoded key throws out of startingExporting before
    // its final uiState update.
    val secretKey = Base64.decode(keys.secureKey, Base64.DEFAULT)
    if (secretKey.isEmpty()) {
        throw IllegalArgumentException("Secret key cannot be empty")
    }
    // AES-CBC with an all-zero IV
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secretKey, "AES"), IvParameterSpec(ByteArray(16)))
    val encryptedData = cipher.doFinal(dataToEncrypt)

    withContext(Dispatchers.Main) {
        uiState.value = uiState.value.copy(
            currentTaskSize = uiState.value.currentTaskSize + 1
        )
    }

    val fileNameWithExt = baseFileName + ".fc"
    val fcDir = File(context.getExternalFilesDir(null), "FCFile")
    if (!fcDir.exists()) fcDir.mkdirs()
    // A failed write does not throw. Its message becomes the result, which the caller then treats
    // as failure. A file with the same name is overwritten.
    val storedPath = try {
        val targetFile = File(fcDir, fileNameWithExt)
        targetFile.writeBytes(encryptedData)
        targetFile.absolutePath
    } catch (e: Exception) {
        e.localizedMessage?.toString() ?: "Error"
    }
    result.element = storedPath
}
