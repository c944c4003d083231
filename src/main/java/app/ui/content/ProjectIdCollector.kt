/*
 * Appends to ids each project id, as a string, that has no matching blocker-list entry. An empty
 * or null blocker list adds every project, and entries already in ids stay and may repeat.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectState
import com.veldelix.focs.feature_focs.domain.model.project.Project

suspend fun ProjectIdCollector(
    projects: List<Project>,
    projectState: MutableState<ProjectState>,
    ids: ArrayList<String>
) {
    for (i in projects) {
        var hasData = false
        if (projectState.value.blockerList?.isNotEmpty() == true)
            for (l in projectState.value.blockerList!!) {
                if (l.id == i.id.toString()) hasData = true
            }
        if (!hasData) ids.add(i.id.toString())
    }
}
