/*
 * Maps a list index to its project and passes both to onSelect, returning whatever onSelect
 * returns.
 */
package app.aichat.connect

import app.ui.SwitchableLambda2
import com.veldelix.focs.feature_focs.domain.model.project.Project

class ProjectItemLambda(
    private val onSelect: SwitchableLambda2,
    private val projects: List<Project>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val project = projects[index]
        return onSelect(index, project)
    }
}
