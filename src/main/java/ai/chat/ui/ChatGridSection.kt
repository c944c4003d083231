/*
 * Lays out the chat items as a three-column lazy grid inside a centered, padded column. The grid
 * body is a kind-0 ChatGridAction, which adds one row per item and passes on the shared checked,
 * expanded and ui-state holders and the theme colors.
 */
package ai.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.util.ChatItem
import app.ui.modifier.responsiveSymmetricPadding
import ai.chat.viewmodel.AIChatState

class ChatGridSection(
    private val expanded: MutableState<Boolean>,
    private val checked: MutableState<Boolean>,
    private val uiState: State<AIChatState>,
    private val items: List<ChatItem>,
    private val colors: ThemeColors
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .responsiveSymmetricPadding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With Fixed(3), rows fill left to right, so seven items give three rows with one item
            // in the last. Rows are 16 dp apart, and items are spread evenly across each row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                content = remember(items, expanded, uiState, colors, checked) {
                    // This is remembered on all five inputs, so the same grid-content object is
                    // reused across recompositions until one of them changes. Checked becomes each
                    // row's flag, and expanded is passed on as the row's expanded state.
                    ChatGridAction(checked, expanded, uiState, items, colors)
                }
            )
        }
    }
}
