package home.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.menu.ui.OptionItem
import app.menu.ui.OptionItemRow

/**
 * Item content for a lazy list of [OptionItem]s, one row per option.
 */
internal fun PinOptionRows(items: List<OptionItem>, variant: Int): @Composable LazyItemScope.(Int) -> Unit =
  { index ->
    val item = items[index]
    // Variants other than 0 and 1 use the third click action
    val actionVariant = if (variant == 0 || variant == 1) variant else 2
    val onClick = remember(item) { ActionButtonComposable(item, actionVariant) }
    OptionItemRow(
              item.label,
              onClick,
              item.icon,
            )
  }
