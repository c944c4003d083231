package ai.chat.ui

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.aichat.connect.ProjectListItemContent
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * The rows of the connect-project list: one [ProjectListItemContent] row for each project held in
 * [projectList]. Every row shares the chat state, the view model and the [connecting] flag.
 */
class ChatListItems(
    private val projectList: MutableState<*>,
    private val uiState: State<*>,
    private val viewModel: AIChatsViewModel,
    private val connecting: MutableState<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val projects = projectList.value as List<Project>
        val rowContent = ProjectListItemContent(
            projects,
            uiState as State<AIChatState>,
            viewModel,
            connecting as MutableState<Boolean>
        )
        scope.items(projects.size) { index -> rowContent(this, index) }
    }
}
