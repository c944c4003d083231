/*
 * Builds one lazy-list row. The item index picks a project from projects, and
 * ConnectProjectAIChatItem draws it with the shared state, view model and connecting flag. An
 * index outside the list throws.
 */
package app.aichat.connect

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.project.Project

class  ProjectListItemContent(
    private val projects: List<Project>,
    private val uiState: State<AIChatState>,
    private val viewModel: AIChatsViewModel,
    private val connecting: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val project = projects[index]
        ConnectProjectAIChatItem(project, uiState, viewModel, connecting)
    }
}
