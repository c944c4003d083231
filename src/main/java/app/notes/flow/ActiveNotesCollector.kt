/*
 * Filters each list of notes down to those neither archived nor cleaned, then forwards Success
 * with them, or Error when none remain.
 */
package app.notes.flow

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import app.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class ActiveNotesCollector(
    private val collector: FlowCollector<Resource<List<Note>>>
) : FlowCollector<List<Note>> {
    /**
     * For example, three notes with one archived give Success with two, while an empty list or all
     * archived gives Error.
     */
    override suspend fun emit(value: List<Note>) {
        val notes: MutableList<Note> = mutableListOf()
        value.forEach { note ->
            if (!note.archive && !note.cleaned) notes += note
        }
        if (notes.isNotEmpty()) {
            collector.emit(value = Resource.Success(data = notes))
        } else {
            collector.emit(value = Resource.Error(message = "Notes list is empty", ))
        }
    }
}
