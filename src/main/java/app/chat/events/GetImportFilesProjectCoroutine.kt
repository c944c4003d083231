/*
 * Imports content uris into a project: it raises a loading flag on the main thread, then for each
 * uri reads its display name and MIME type, saves an encrypted copy through EffectRunner, takes a
 * checksum and passes a Files record to the repository. Each uri's job is launched and joined
 * before the next starts, so uris are handled one at a time in list order. A failing job records
 * the error and rethrows, which ends coroutineScope and runs the outer handler. The flag is
 * cleared after success and after failure.
 */
package app.chat.events

import android.net.Uri
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import app.media.EffectRunner
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Imports each uri in turn and stores it as a Files entry under projectId, with isLoadingImportFile set
 * for the whole run.
 */
suspend fun CoroutineScope.getImportFilesProject(
    viewModel: FilesViewModel, uris: List<Uri>, color: RandomColor, projectId: String
) {
    // UI state is written on Dispatchers.Main, and copy keeps every other field of the current
    // state.
    withContext(Dispatchers.Main) {
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoadingImportFile = true)
    }
    try {
        coroutineScope {
            // Each launch is joined at once, so the next uri never starts before the current one
            // finishes; an empty list goes straight to clearing the flag.
            uris.forEach { uri ->
                launch {
                    try {
                        // A null DocumentFile or a null display name both give "unknown".
                        val name = DocumentFile.fromSingleUri(
                            viewModel.keyProvider, uri
                        )?.name ?: "unknown"
                        // A null MIME type becomes "unknown", which has no '/', so substringBefore
                        // returns its fallback and the category is "unknown" too; "video/mp4"
                        // gives "video".
                        val filetype =
                            viewModel.keyProvider.contentResolver.getType(uri) ?: "unknown"
                        // Runs in this child job's scope with the secret key from the current UI
                        // state; the callbacks write selectedIndex and pendingIndex as they are
                        // called.
                        val (originalFile, encryptedFile) = EffectRunner.saveEncryptedImageAsync(
                            uri = uri,
                            fileName = name,
                            context = viewModel.keyProvider,
                            scope = this,
                            secretKey = viewModel.uiState.value.secretKey,
                            onProgress = { progress ->
                                viewModel.selectedIndex.value = progress
                            },
                            onStatus = { index ->
                                viewModel.pendingIndex.value = index
                            }).await()
                        // The checksum is taken from the source uri, not from the saved copy.
                        val checksum = EffectRunner.getImageUrlAsync(
                            uri = uri, context = viewModel.keyProvider
                        ).await()
                        val path = originalFile.absolutePath
                        val length = originalFile.length()
                        val createdAt = System.currentTimeMillis()
                        // Main part of the MIME type, e.g. "image" for "image/png"
                        val category = filetype.substringBefore('/', "unknown")
                        // Null when no encrypted file came back, which leaves thumbnailURI null.
                        val uriFile = encryptedFile?.absolutePath
                        // Path and length describe the original file; the encrypted file's path is
                        // used only as thumbnailURI.
                        val files = Files(
                            name,
                            path,
                            filetype,
                            length,
                            category,
                            checksum,
                            false,
                            false,
                            color,
                            projectId,
                            "",
                            createdAt,
                            thumbnailURI = uriFile
                        )
                        viewModel.fileRepository.cleanFiles(files)
                    } catch (e: Exception) {
                        // Records this uri's failure before the rethrow.
                        withContext(Dispatchers.Main) {
                            viewModel.uiState.value = viewModel.uiState.value.copy(
                                isLoadingImportFile = false, error = "Error importing files: ${e.message}"
                            )
                            Toast.makeText(
                                viewModel.keyProvider, e.localizedMessage, Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Propagate so the enclosing scope fails as well
                        throw e
                    }
                }.join()
            }
        }
        // Reached only when every uri finished without an exception.
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoadingImportFile = false)
        }

    } catch (e: Exception) {
        // Clears isLoadingImportFile after a failure so the busy state does not stay on.
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoadingImportFile = false, error = "Error importing files: ${e.message}"
            )
            Toast.makeText(
                viewModel.keyProvider, e.localizedMessage, Toast.LENGTH_SHORT
            ).show()
        }
    }
}
