/*
 * Fills a lazy list with four items in order: a leading divider lambda, the plans header, the
 * PlanItem cards and a trailing divider lambda. The constructor values are passed on unchanged to
 * the header and the cards.
 */
package apex.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionViewModel
import app.icons.ThemeColors

class PlansListContent(
    private val navigator: MutableState<Boolean>,
    private val uiState: State<SubscriptionState>,
    private val selectedPlan: String,
    private val theme: ThemeColors,
    private val planSelector: SubscriptionViewModel,
    private val enabled: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // Reuses a prebuilt lambda held in ComposableSingletons$DividerKt instead of creating a
        // new one on each call.
        p1.item(
            content = `ComposableSingletons$DividerKt`.`lambda-1`
        )
        // The header receives only navigator and theme; the fixed key keeps this lambda's identity
        // stable across recompositions.
        p1.item(
            content = composableLambdaInstance(
                -56510110,
                true
            ) { _: LazyItemScope, composer: Composer, changed: Int ->
                PlansHeader(navigator, theme, composer, changed)
            }
        )
        // selectedPlan is non-null here, although PlanItem also accepts null.
        p1.item(
            content = composableLambdaInstance(
                996526657,
                true,
                PlanItem(
                    navigator = navigator,
                    uiState = uiState,
                    selectedPlan = selectedPlan,
                    theme = theme,
                    planSelector = planSelector,
                    enabled = enabled
                )
            )
        )
        p1.item(
            content = `ComposableSingletons$DividerKt`.`lambda-2`
        )
    }
}
