/*
 * Produces the spacer items of a lazy list. The index fixed at construction picks the gap, and the
 * instance is invoked as a composable inside an item.
 */
package app.blocker.ui5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notch.NotchHeight as NotchHeightSpacer
import app.util.height
import app.util.width

// Content of the list's spacer items; index selects which one.
class ListItemContent(private val index: Int) {
    @Composable
    operator fun invoke(
        items: LazyItemScope
    ) {
        // Index 0 gives the notch spacer plus 75.dp. Index 1 gives 120.dp and index 2 gives 10.dp,
        // all vertical. Any other index gives a 30.dp horizontal gap instead.
        when (index) {
            0 -> {
                // Emitted before the 75.dp spacer, so its height adds on top of that gap.
                NotchHeightSpacer()
                Spacer(
                    modifier = height(Modifier, 75.dp).fillMaxWidth()
                )
            }
            1 -> {
                Spacer(
                    modifier = height(Modifier, 120.dp).fillMaxWidth()
                )
            }

            2 ->
                Spacer(modifier = height(Modifier, 10.dp))
            else ->
                Spacer(modifier = width(Modifier, 30.dp))
        }
    }
}
