package home

import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.domain.model.project.Project

/** The project-list events of the to-do page, under the names its project rows send them. */
object HomeEvent {

    /** Picks [project] as the project the to-dos move to; null clears the pick. */
    fun SelectProject(project: Project?): TodoViewAction = TodoViewAction.MoveSingleProject(project)
}
