/*
 * A suspend block, run by launching it on a coroutine scope, that sends the event view model four
 * events about the chat held in the AI chat state and then hides the bottom sheet. The events go
 * out in a fixed order: start processing, open a "DELETE" dialog, add the chat's id, and archive
 * using the live chat list and the current event list.
 */
package app.aichat3

import ai.chat.viewmodel.AIChatState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ArchiveOptionsAction(
    val event_system_viewmodel: EventSystemViewModel,
    val aichatstate: MutableState<AIChatState>,
    val eventState: State<EventSystemState>,
    val bottomsheetstate: SheetState,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        event_system_viewmodel.onEvent(FocsEvent.StartEventProcess())
        event_system_viewmodel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
        // The `!!` throws when no single chat is set, so the archive event is not sent and the
        // sheet stays open.
        event_system_viewmodel.onEvent(FocsEvent.AddItem(aichatstate.value.aiChatSingle!!.id.toString()))
        event_system_viewmodel.onEvent(FocsEvent.ArchiveAIChatAll(aichatstate.value.aiChatsListLive, eventState.value.eventList))
        // `hide` suspends until the sheet's hide animation finishes, so the block ends only after
        // the sheet is closed.
        bottomsheetstate.hide()
    }
}
