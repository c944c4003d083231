package app.project.sheet

import android.content.Context
import androidx.compose.runtime.State
import app.projects.importing.ProjectState
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import eventsystem.EventSystemState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.projects.importing.ProjectListViewModel
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel

/**
 * A tap on a project card: in selection mode it selects or deselects the project, otherwise it
 * opens it (asking for the password of an encrypted one), as ProjectSelectAction does.
 */
class ProjectItemClickAction(
    private val focusState: State<EventSystemState>,
    private val viewModel: EventSystemViewModel,
    private val project: Project,
    private val context: Context,
    private val doneState: MutableState<ProjectState>,
    private val itemActions: ProjectListViewModel,
    private val pinState: MutableState<Boolean>,
    private val deleteState: MutableState<RandomColor?>,
) : () -> Unit {
    override fun invoke() {
        ProjectSelectAction(
            viewModel.uiState, viewModel, project, context, itemActions.uiState, itemActions,
            mutableStateOf(itemActions.uiState.value.isLoading), mutableStateOf(project.colorRandom)
        ).invoke()
    }
}
