package aichat.bars

import ai.chat.viewmodel.AIChatState as AIChatUiState
import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.icons.ThemeColors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body of the top bar's clean-chat confirm, as the Java click handler launches it
 * ([cleanChat]). The trailing continuation is the one the launch hands in, always null here.
 */
class CleanChatEffect(
    private val uiState: State<AIChatUiState>,
    private val activity: Activity,
    private val viewModel: AIChatViewModel,
    private val flag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cleanChat(uiState, activity, viewModel, flag)
}

/** The coroutine body of the top bar's create-shortcut entry ([pinShortcut]), as the Java click handler launches it. */
class PinShortcutEffect(
    private val pinned: MutableState<Boolean>,
    private val state: State<AIChatUiState>,
    private val activity: Activity,
    private val color: MutableState<Color>,
    private val colors: ThemeColors,
    private val pinInProgress: MutableState<Boolean>,
    private val notPinned: MutableState<Boolean>,
    private val pendingFlag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        pinShortcut(pinned, state, activity, color, colors, pinInProgress, notPinned, pendingFlag)
}
