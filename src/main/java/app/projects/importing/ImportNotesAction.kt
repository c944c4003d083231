/*
 * Copies each Note into the target project under a new id and saves the copies concurrently
 * through saveNote. Each saved note raises the shared selectionFlow count by one.
 */
package app.projects.importing

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ImportNotesAction(
    val scope: CoroutineScope,
    val position: Long,
    val notes: List<Note>,
    val projectId: Long,
    val viewModel: ProjectListViewModel
) {

    suspend fun execute() {

        var entityIdCounter = position

        val jobs = notes.map { notes ->
            val entityId = ++entityIdCounter
            scope.async {
                val notesCopied = Note(
                    notes.notName,
                    notes.notBody,
                    notes.cleaned,
                    notes.archive,
                    notes.pin,
                    notes.bold,
                    notes.italic,
                    notes.encrypted,
                    notes.colorRandom,
                    projectId.toString(),
                    notes.projectName,
                    entityId,
                    notes.titleFontSize,
                    notes.bodyFontSize
                )
                viewModel.getFilesUseCase.saveNote(notesCopied)
                viewModel.selectionFlow.value += 1
            }
        }

        // Suspends until all saves finish; if any save throws, awaitAll rethrows that failure
        // here.
        jobs.awaitAll()
    }
}
