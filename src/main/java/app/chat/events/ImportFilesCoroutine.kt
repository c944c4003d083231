/*
 * Imports each content URI in order, turning it into a `Files` record that is appended to the
 * caller's list, and drives the view model's `uiState` through loading, a per-file count, and
 * either completion or an error. For each URI it reads a display name and MIME type and awaits the
 * two `EffectRunner` results. It then builds the record and registers the produced paths with
 * `PendingDeleteStore`. `uiState` writes are switched to `Dispatchers.Main`, while the two
 * progress callbacks write `selectedIndex` and `pendingIndex` with no dispatcher switch here. A
 * failure on any URI sets an error and stops the URIs after it.
 */
package app.chat.events

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.media.EffectRunner
import app.util2.PendingDeleteStore
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun importFilesCoroutine(viewModel: FilesViewModel, uris: List<Uri>, files: ArrayList<Files>) {

    // Loading is flagged before any work; with an empty `uris` list nothing is imported and the
    // completion block runs at once with `files` unchanged.
    withContext(Dispatchers.Main) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = true
        )
    }

    try {
            coroutineScope {
                // Files are imported one after another: each job is joined before the next starts.
                uris.forEach { uri ->
                    launch {
                        try {
                            val resolved = DocumentFile.fromSingleUri(
                                viewModel.keyProvider,
                                uri
                            )
                            // The display name can be null or the `DocumentFile` absent, so
                            // `"unknown"` is used as the name.
                            val fileName = resolved?.name ?: "unknown"
                            val mimeType =
                                viewModel.keyProvider.contentResolver.getType(uri) ?: "unknown"

                            // `this` is the `CoroutineScope` of the per-URI `launch` block, not
                            // the outer scope.
                            val filePair = EffectRunner.saveEncryptedImageAsync(
                                uri = uri,
                                fileName = fileName,
                                context = viewModel.keyProvider,
                                scope = this,
                                secretKey = viewModel.uiState.value.secretKey,
                                onProgress = { size ->
                                    viewModel.selectedIndex.value = size
                                },
                                onStatus = { filesize ->
                                    viewModel.pendingIndex.value = filesize
                                }
                            )

                            // `await` suspends until the pair is ready; an exception from the
                            // deferred is thrown here and reaches the catch below. `previewFile`
                            // may be null.
                            val (encFile, previewFile) = filePair.await()
                            val hash = EffectRunner.getImageUrlAsync(uri, viewModel.keyProvider).await()

                            // `fileFormat` takes the text before the first slash: `"image/png"`
                            // gives `"image"`, while `"unknown"` has no slash and yields the
                            // fallback `"unknown"`.
                            val fileItem = Files(
                                filesName = fileName,
                                filesURI = encFile.absolutePath,
                                fileType = mimeType,
                                fileSize = encFile.length(),
                                fileFormat = mimeType.substringBefore('/', "unknown"),
                                orientation = hash,
                                cleaned = false,
                                encrypted = false,
                                colorRandom = null,
                                projectID = "",
                                projectName = "",
                                timeStamp = System.currentTimeMillis(),
                                thumbnailURI = previewFile?.absolutePath
                            )
                            // `files` is the caller's list, changed in place, so records added
                            // before a later failure remain in it.
                            files.add(fileItem)

                            // The encrypted file path, plus the preview path when present, are
                            // recorded for later deletion.
                            val deletionPaths = mutableListOf<String>()
                            deletionPaths.add(encFile.absolutePath)
                            previewFile?.let { deletionPaths.add(it.absolutePath) }
                            PendingDeleteStore.addPendingFileUris(
                                viewModel.keyProvider,
                                deletionPaths
                            )

                            // The counter rises once per finished URI, so three URIs step it
                            // through 1, 2, 3.
                            withContext(Dispatchers.Main) {
                                viewModel.uiState.value = viewModel.uiState.value.copy(
                                    importFileCountCurrent = viewModel.uiState.value.importFileCountCurrent + 1
                                )
                            }
                        } catch (e: Exception) {
                            // The error state is set here, inside the failing job, before the
                            // exception leaves it.
                            withContext(Dispatchers.Main) {
                                viewModel.uiState.value = viewModel.uiState.value.copy(
                                    isLoading = false,
                                    error = "Error importing files: ${e.message}",
                                    importFileCountCurrent = 0
                                )
                            }
                            // Rethrowing fails this child job, which makes `coroutineScope` cancel
                            // and throw, so no later URI is started.
                            throw e

                        }
                    }.join()
                }
            }
            // Reached only when every URI imported; only here is the collected list published and
            // isLoadingImportFile cleared.
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isLoading = false,
                    projectFilesIntentSend = files,
                    isLoadingImportFile = false,
                    importFileCompleted = true,
                )
            }
    } catch (e: Exception) {
        // Also reached after the rethrow above, writing the same error fields again, and catches
        // any failure from the completion step.
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoading = false,
                error = "Error importing files: ${e.message}",
                importFileCountCurrent = 0
            )
        }
    }
}
