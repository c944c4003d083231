package Ya

import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/** The long press on a chat row of [project]'s page: opens the selection with the chat picked. */
class LongClickAction(
    private val project: Project,
    private val viewModel: EventSystemViewModel,
    private val selectionMode: State<Boolean>,
    private val chat: AIChat,
) : () -> Unit {
    override fun invoke() {
        val id = chat.id.toString()
        viewModel.onEvent(FocsEvent.OpenEventSignal)
        if (!viewModel.uiState.value.eventList.contains(id)) viewModel.onEvent(FocsEvent.AddItem(id))
    }
}
