/*
 * Emits a top spacer item whose height follows the screen's top-bar padding. Id 0 expects
 * projectsState to hold an AI chat state and any other id a blocker state; a mismatched state
 * fails the cast.
 */
package app.ai.chatlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ai.chat.viewmodel.AIChatState
import app.blocker9.NBlockerState
import app.notch.NotchHeight as NotchHeightSpacer
import app.serial.DividerComposable
import app.ui.modifier.responsiveHeight

class ListSpacerItem(
    private val projectsState: State<*>,
    private val id: Int
) {
    // itemScope is a list item scope for id 0 and a grid item scope otherwise
    @Composable
    operator fun invoke(itemScope: Any) {
        when (id) {
            0 ->
                Column {
                    NotchHeightSpacer()
                    // Both branches add 20 dp to the padding value, so a padding of 30 gives a 50
                    // dp divider.
                    DividerComposable(Modifier.height((((projectsState.value as AIChatState).topBarPadding.value) + 20).dp))
                }
            else -> {
                // Unlike id 0, these two composables are not wrapped in a Column and go straight
                // into the caller's layout.
                NotchHeightSpacer()
                DividerComposable(
                    Modifier
                        .responsiveHeight((((projectsState.value as NBlockerState).listBlockerTopPadding.value) + 20).dp)
                        .fillMaxWidth()
                )
            }
        }

    }
}
