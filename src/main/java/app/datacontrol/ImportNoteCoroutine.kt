/*
 * Saves every imported note as a copy in its own coroutine on the given scope, giving each a new
 * sequential timestamp and the import folder as its project, and counts finished saves in UI state
 * on the main thread.
 */
package app.datacontrol

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun importNote(scope: CoroutineScope, currentNoteId: Long, listOfNote: ArrayList<Note>, importFolder: Long?, viewModel: FileImportViewModel) {

        // Timestamps continue from currentNoteId: with 7 and two notes, the copies get 8 and 9 in
        // list order.
        var id = currentNoteId
        // awaitAll returns only after every save completes, and throws if any save fails.
        listOfNote.map {
            // The id counter is advanced before each job is started; each job keeps its own copy
            id += 1
            val noteId = id
            scope.async {

                // A null importFolder gives an empty project ID, and the text and formatting
                // fields come from the source note.
                val modifiedNote = Note(
                    notName = it.notName,
                    notBody = it.notBody,
                    cleaned = it.cleaned,
                    archive = it.archive,
                    pin = it.pin,
                    bold = it.bold,
                    italic = it.italic,
                    encrypted = it.encrypted,
                    colorRandom = it.colorRandom,
                    projectID = importFolder?.toString() ?: "",
                    projectName = it.projectName,
                    timeStamp = noteId,
                    titleFontSize = it.titleFontSize,
                    bodyFontSize = it.bodyFontSize
                )

                viewModel.fileValidator.saveNote(modifiedNote)

                // Because Main is single-threaded, the read-and-copy increments from concurrent
                // saves are not lost.
                withContext(Dispatchers.Main) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        currentImportTaskSize = viewModel.uiState.value.currentImportTaskSize + 1
                    )
                }
            }
        }.awaitAll()
}
