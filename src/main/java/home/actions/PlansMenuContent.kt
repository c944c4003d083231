package home.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.DismissHost
import app.icons.ThemeColors
import app.menu.ui.OptionItem

/** The options of a sheet, one row each, on the theme's background. */
@Composable
fun PlansMenuContent(colors: ThemeColors, items: List<OptionItem>) {
  LazyColumn(Modifier.background(colors.background())) {
    items(items.size, contentType = ListAccessLambda(items, 0), itemContent = PinOptionRows(items, 0))
  }
}

/** The same list for options given as DismissHost entries. */
@Composable
fun AnimatedPlanListContent(colors: ThemeColors, items: List<DismissHost>) =
  PlansMenuContent(colors, items.map { OptionItem(it.hostText, it.hostIcon, it.onClick) })

/** The click of an option row: every variant runs the option's own action. */
internal class ActionButtonComposable(private val item: OptionItem, private val variant: Int) : () -> Unit {
  override fun invoke() = item.onClick()
}

internal fun PlanOptionAction(item: OptionItem, variant: Int): () -> Unit = ActionButtonComposable(item, variant)
