package app.ui.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The save step that InsertProjectSubmitAction launches once the form is valid: after a short
 * pause it inserts a new project from the name, category and colour fields, or, in edit mode,
 * writes them into the edited project and sends it as an update.
 */
class SaveProjectEffect(
    private val uiState: State<ProjectState>,
    private val name: MutableState<TextFieldValue>,
    private val color: MutableState<RandomColor?>,
    private val category: MutableState<TextFieldValue>,
    private val projectViewModel: ProjectListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        if (!uiState.value.editSignal) {
            projectViewModel.onEvent(
                UiEvent.Insert(
                    Project(
                        projectName = name.value.text.trim(), trash = false, archive = false, done = false, pin = false,
                        unTick = 0, instantTaskNumber = 0, tick = 0, todoListTableName = null,
                        category = category.value.text.trim(),
                        colorRandom = color.value,
                        timeStamp = System.currentTimeMillis()
                    )
                )
            )
        } else {
            val project = uiState.value.projectLive
            project.projectName = name.value.text.trim()
            project.category = category.value.text.trim()
            project.colorRandom = color.value
            project.todoListTableName = null
            projectViewModel.onEvent(UiEvent.Update(project))
        }
    }
}
