package M9

import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/**
 * The tap on a chat row of the project page: while items are picked ([selectionMode]) it adds the
 * chat to the selection or takes it out; otherwise it opens the chat. [kind] names the row kind.
 */
class ClickAction(
    private val selectionMode: State<Boolean>,
    private val viewModel: EventSystemViewModel,
    private val chat: AIChat,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.uiState.value
        if (state.transactionActive) return
        val id = chat.id.toString()
        if (selectionMode.value) {
            viewModel.onEvent(if (state.eventList.contains(id)) FocsEvent.RemoveItem(id) else FocsEvent.AddItem(id))
        } else if (!state.eventList.contains(id)) {
            context.startActivity(Intent(context, AIChatActivity::class.java).putExtra("aiChat", chat))
        }
    }
}
