/*
 * A suspend block, launched by the options click handler for id 0, that opens a "DELETE" event
 * dialog, adds the current chat's id to the event items, and then hides the bottom sheet.
 */
package app.aichat3

import ai.chat.viewmodel.AIChatState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteOptionsAction(
    val event_system_viewmodel: EventSystemViewModel,
    val aichatstate: MutableState<AIChatState>,
    val bottomsheetstate: SheetState,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        event_system_viewmodel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
        // The `!!` throws when no chat is set; the dialog event has already gone out, and the
        // sheet is not hidden.
        event_system_viewmodel.onEvent(FocsEvent.AddItem(aichatstate.value.aiChatSingle!!.id.toString()))
        bottomsheetstate.hide()
    }
}
