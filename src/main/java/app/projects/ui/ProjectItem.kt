package app.projects.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.project.Project

/** What a tap on a project row of the chooser does: it gets the project's id and the project. */
typealias ProjectItemHandler = (projectId: Int, project: Project) -> Unit

/** One row of the project chooser (OptionsListLambda): the project's name, which hands the project to [itemHandler] when tapped. */
@Composable
fun ProjectItem(project: Project, selectionState: State<*>, itemHandler: ProjectItemHandler, itemState: MutableState<*>) =
    app.ui.projects.ProjectItem(project, itemHandler)
