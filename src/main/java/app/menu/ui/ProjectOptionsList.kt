/*
 * Draws one row of a lazy option list: it picks the entry at the given index and passes its title,
 * icon and lock flag to OptionItem, along with the colour from the shared state.
 */
package app.menu.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.options.DismissHost
import androidx.compose.ui.graphics.Color

public class ProjectOptionsList(
    private val items: List<DismissHost>,
    private val colors: MutableState<Color>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        OptionItem(
            text = item.title,
            onClick = remember(item) { ActionButtonComposable(item) },
            icon = item.icon,
            color = colors.value,
            locked = item.locked,
        )
    }
}
