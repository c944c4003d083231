/*
 * Picks one of several spacer styles by kind, each drawn through DividerComposable; the scope
 * argument is ignored.
 */
package app.datacontrol2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.serial.DividerComposable
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledSize
import androidx.compose.ui.graphics.Color

class ItemContent(val kind: Int) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        // Kind 0 gives a full-width scaledHeight 50 gap, kinds 1 and 2 give the same transparent
        // scaledHeight 30 band, and any other value gives a scaledSize 15 square; for example,
        // kind 7 falls through to the square.
        when (kind) {
            0 -> DividerComposable(
                Modifier.scaledHeight(50).fillMaxWidth()
            )

            1 -> DividerComposable(
                Modifier.scaledHeight(30).background(Color.Transparent, RectangleShape)
            )

            2 -> DividerComposable(
                Modifier.scaledHeight(30).background(Color.Transparent, RectangleShape)
            )

            else -> DividerComposable(
                Modifier.scaledSize(15)
            )
        }
    }
}
