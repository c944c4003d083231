/*
 * Copies the name of the single selected project into projectNameState when the selection is a
 * one-item DELETE or ARCHIVE event. It reads the selection and the live project list once per run
 * and leaves projectNameState as it is on any other event.
 */
package app.projects.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import eventsystem.EventSystemState
import app.projects.importing.ProjectState
import kotlinx.coroutines.CoroutineScope

class LoadProjectNameCoroutine(
    val selectionState: State<EventSystemState>,
    val projectsState: MutableState<ProjectState>,
    val projectNameState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (selectionState.value.eventList.size == 1 &&
            (selectionState.value.eventType == "DELETE" || selectionState.value.eventType == "ARCHIVE") &&
            selectionState.value.eventList.isNotEmpty()
        ) {
            val projects = projectsState.value.projectListLive
            // Selection entries are strings, so each project id is compared by its string form.
            val match = projects.filter { it.id.toString() == selectionState.value.eventList[0] }
            val name = match[0].projectName!!
            // Long names are cut to their first 25 characters
            projectNameState.value = if (name.length >= 25) {
                // IntRange(0, 24) is inclusive and gives 25 characters: a 30-character name keeps
                // its first 25, and a name of exactly 25 comes back unchanged.
                name.substring(IntRange(0, 24))
            } else {
                name
            }
        }
    }
}
