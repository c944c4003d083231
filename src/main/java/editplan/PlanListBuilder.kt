/*
 * Builds a lazy list's content as a callable object: a header, one PlanItem per plan, at most one
 * trailing block, and then a bottom spacer. The trailing block is EmptyPlansItem when the state
 * reports isEmpty. Otherwise it is the animated no-plans item when the state is editable, and it
 * is absent when neither holds.
 */
package editplan

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import app.icons.ThemeColors
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel

class PlanListBuilder(
    private val plans: List<Plan>,
    private val screenState: State<PlanState>,
    private val planActions: PlansViewModel,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val heightState: MutableState<Float>,
    private val visibleState: MutableState<Dp>,
    private val navigator: ThemeColors
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { HeaderItem(screenState) }

        // Keys use id!!, so every plan needs a non-null id, and ids must be unique because a lazy
        // list does not accept duplicate keys.
        lazyListScope.items(plans, key = { it.id!! }) { plan ->
            PlanItem(plan, screenState, planActions, expandedState, selectedState)
        }

        when {
            screenState.value.isEmpty -> lazyListScope.item {
                EmptyPlansItem(heightState)
            }
            screenState.value.editable -> lazyListScope.item(key = "insert_plan") {
                EmptyOrPlanItem(plans, visibleState, navigator, planActions, screenState, selectedState)
            }
        }

        lazyListScope.item { SpacerItem(0) }
    }
}
