package home.actions

import androidx.compose.foundation.lazy.LazyItemScope as t_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.menu.ui.OptionItem
import app.menu.ui.OptionItemRow

/**
 * Item content that either renders a row of an [OptionItem] list or, for other variants,
 * runs the wrapped content.
 */
internal fun PlanOptionRows(source: Any, variant: Int): @Composable Any.(Int) -> Unit =
  { index ->
    when (variant) {
      // Only variants 0 to 2 read source as a list. Any other variant requires source to be
      // composable content with a t_2 receiver.
      0, 1, 2 -> {
        val item = (source as List<OptionItem>).get(index)
        // The third variant uses click action 3
        val onClick = remember(item) { PlanOptionAction(item, if (variant == 2) 3 else variant) }
        OptionItemRow(
          item.label,
          onClick,
          item.icon,
        )
      }
      else -> (source as @Composable t_2.() -> Unit).invoke(this as t_2)
    }
  }
