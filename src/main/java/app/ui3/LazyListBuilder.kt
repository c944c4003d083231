/*
 * Builds the nine rows of the market list in a fixed order: spacers at the top and bottom, a coin
 * count, then screen, plan, action, tactic and summary rows that share one state, theme colors and
 * view model.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.icons.ThemeColors
import app.billing.FCoinMarketViewModel
import app.billing.FCoinMarketState
import app.ui.content.PlanItem

class LazyListBuilder(private val count : Int, private val callback : ThemeColors, private val snapshot : State<FCoinMarketState>,
                   private val viewModel : FCoinMarketViewModel) : (LazyListScope) -> Unit {

    /**
     * No item has a key, so each row is identified by its position, and adding or moving a call
     * here shifts the identity of every row after it.
     */
    override fun invoke(scope: LazyListScope) {

        with(scope) {
            item(content = DayListItem)
            item {
                CoinCountItem(count, callback)
            }
            item(content = TimeListItem)
            item {
                ScreenRow(snapshot, callback, viewModel)
            }

            item {
                PlanItem(snapshot, callback, viewModel)
            }
            item {
                ActionButtonComposable(snapshot, callback, viewModel)
            }
            item {
                TacticItemLambda(snapshot, callback, viewModel)
            }
            item {
                SummaryItem(snapshot, callback, viewModel)
            }
            item(content = DaySpacerItem)
        }
    }
}
