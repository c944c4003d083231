package ai.chat.actions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.callbacks2.ActionRunner
import app.icons.ThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.ui4.FCoinOfferContent

/** The note editor's insufficient F-coin offer, for the note's pending subscription type. */
@Composable
fun SyntaxHighlightLambda(colors: ThemeColors, context: Context, viewModel: NoteEditorViewModel, uiState: State<*>) {
    val state = viewModel.uiState.value
    val close = ActionRunner(viewModel, 5)
    FCoinOfferContent(colors, context, state.intentSubscriptionType, state.backSubscriptionStatus) { close.invoke() }
}
