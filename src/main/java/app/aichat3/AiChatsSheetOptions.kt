package app.aichat3

import ai.chat.viewmodel.AIChatState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One option of the chat sheet, in the form that the sheets' option lists draw. */
fun DismissHost(text: String, iconRes: Int, onClickDismiss: () -> Unit): app.archive.menu.DismissHost =
    app.archive.menu.DismissHost(text, iconRes, onClickDismiss)

/** The sheet's delete option: asks to delete the selected chat, then hides the sheet. */
fun DispatchDeleteBlock(
    scope: CoroutineScope,
    eventSystemViewModel: EventSystemViewModel,
    state: MutableState<AIChatState>,
    modalSheetState: SheetState
): () -> Unit = { scope.launch(block = DeleteOptionsAction(eventSystemViewModel, state, modalSheetState, null)) }

