/*
 * Reads projects at the index, throwing when out of range, and always returns null.
 */
package app.aichat.connect

import com.veldelix.focs.feature_focs.domain.model.project.Project

class ProjectKeyLambda(
    private val projects: List<Project>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        projects[index]
        return null
    }
}
