/*
 * Draws a divider at the top of a lazy list, and id chooses between two layouts. itemsState.value
 * is cast differently in each branch, so the type it holds must match the id or a
 * ClassCastException follows.
 */
package app.ai.chatlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.notch.NotchHeight as NotchHeightSpacer
import app.notes.viewmodel.NoteState
import app.serial.DividerComposable
import app.ui.modifier.responsiveHeight

class ListDividerItem(
    private val id: Int,
    private val itemsState: MutableState<*>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        when (id) {
            // Draws the 10 dp transparent divider only when the state holds a non-empty
            // collection; an empty collection emits nothing.
            0 ->
                if ((itemsState.value as Collection<*>).isNotEmpty()) {
                    DividerComposable(
                        Modifier
                            .responsiveHeight(10.dp)
                            .fillMaxWidth()
                            .background(Color.Transparent, RectangleShape)
                    )
                }

            else ->
                Column {
                    NotchHeightSpacer()
                    // The height is the edit top-bar padding plus 25 dp, so a padding of 40 gives
                    // a 65 dp gap below the notch spacer.
                    DividerComposable(Modifier.height(((itemsState.value as NoteState).topBarPaddingEdit.value + 25).dp))
                }
        }

    }
}
