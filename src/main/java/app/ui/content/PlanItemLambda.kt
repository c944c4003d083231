/*
 * Supplies four kinds of item content, chosen by mode. Each branch casts the three untyped
 * constructor values to the types it needs. Mode 0 shows a permission control bar in a lazy-list
 * item, mode 1 shows the details screen in an animated scope, and mode 2 shows an elite coin-limit
 * card in a grid item. Any other mode shows an item list section wired to remembered callbacks.
 * Callbacks are kept in composer slots and rebuilt only when the instances they capture change, so
 * the order in which slots are read must stay fixed.
 */
package app.ui.content

import C.A0_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.billing.FCoinMarketState
import app.billing.FCoinMarketViewModel
import app.blocker.ui2.MultiActionTask
import app.buttons.CoinLimitCard
import app.callbacks.ItemListSection
import app.common.ViewModelAction
import app.details.DetailsViewModel
import app.details.screen.DetailsScreenKt
import app.format.LimitFormatter
import app.forms.PermissionControlBarKt
import app.icons.ThemeColors
import app.navigation.Navigator
import app.responsive.ResponsiveModifiers
import app.stepedit.PlanStepCallback
import app.steps.PlanStepAction
import app.stepstate.PlanStepStateAction
import app.toggles.MutableStateAction
import c1.B_2
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import kotlin.jvm.functions.Function3

/**
 * Item content for list, grid and animated-visibility scopes; [mode] selects which one.
 */
class PlanItemLambda(
    private val state: Any,
    private val mode: Int,
    private val section: Any,
    private val handler: Any
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Stores expanded as state, task as section and step as handler, with mode 3, which matches
     * the casts in the final branch.
     */
    constructor(task: MultiActionTask, step: StepBigPlan, expanded: MutableState<Boolean>) :
        this(expanded, 3, task, step)

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val permState = state as MutableState<Boolean>
                val showState = section as State<Boolean>
                val dialogState = handler as MutableState<Boolean>
                scope as LazyItemScope
                // The body is skipped only when bit 16 is set and bit 0 is clear. For example,
                // changed = 16 gives 16 and skips, while changed = 0 or 17 runs the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val showBar = showState.value
                    PermissionControlBarKt.PermissionControlBar(permState, showBar, dialogState, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val viewModel = state as DetailsViewModel
                val navigator = section as Navigator
                val screenState = handler as A0_2
                scope as AnimatedVisibilityScope
                // This branch has no skip check, so the details screen is called on every
                // invocation. It receives both the view model's state and the view model itself.
                DetailsScreenKt.DetailsScreen(false, navigator, viewModel.state, viewModel, screenState, composer, 0, 1)
            }
            2 -> {
                val marketState = state as State<FCoinMarketState>
                val palette = section as ThemeColors
                val vm = handler as FCoinMarketViewModel
                scope as LazyGridItemScope
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The card counts as owned when screenHistory contains "elite_package". The
                    // product below is matched by any productId that contains the same text, and
                    // the first match in the list wins.
                    val isOwned = "elite_package" in marketState.value.screenHistory
                    val rules = marketState.value.rules
                    // A null rules object is formatted as a limit of 0, and a missing product
                    // shows a price of "0".
                    val limit = LimitFormatter.format(rules?.eliteLimit ?: 0)
                    val prod = marketState.value.productList.find { it.productId.contains("elite_package") }
                    val price = prod?.productPrice ?: "0"
                    val modifier = ResponsiveModifiers.scaledWidth(Modifier, 400f, composer)
                    val spacing = 8f
                    val accent = palette.accentColor()
                    val card = palette.cardColor()
                    val weight = B_2.g
                    val cardBackground = palette.cardColor()
                    // The click action is rebuilt whenever a different view model instance
                    // arrives, so it captures the current view model.
                    val vmChanged = composer.changedInstance(vm)
                    var onClick = composer.rememberedValue()
                    if (vmChanged || onClick === Composer.Empty) {
                        onClick = ViewModelAction(vm, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    CoinLimitCard.coinLimitRow(
                        modifier, isOwned, "Elite", null, 0, price, null, cardBackground, 0, 0, limit, weight, 0,
                        card, 0L, spacing, 0f, 0f, spacing, accent, 0L, onClick as () -> Unit, composer, 384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val prodDetail = section as MultiActionTask
                val step = handler as StepBigPlan
                val reel = state as MutableState<Boolean>
                scope as AnimatedVisibilityScope
                val modifier = ResponsiveModifiers.scaledHeight(Modifier, 150f, composer)
                val empty = Composer.Empty
                var onToggle = composer.rememberedValue()
                // The toggle callback is created once for this slot and is not rebuilt later, even
                // if reel changes.
                if (onToggle === empty) {
                    onToggle = MutableStateAction(5, reel)
                    composer.updateRememberedValue(onToggle)
                }
                val toggleAction = onToggle as () -> Unit
                // Each changedInstance call compares against its own slot. So each of the three
                // step callbacks tracks task and step on its own, and each is rebuilt when either
                // instance changes.
                val firstChanged = composer.changedInstance(prodDetail) or composer.changedInstance(step)
                var onStep = composer.rememberedValue()
                if (firstChanged || onStep === empty) {
                    onStep = PlanStepAction(10, prodDetail, step)
                    composer.updateRememberedValue(onStep)
                }
                val stepAction = onStep as () -> Unit
                val secondChanged = composer.changedInstance(prodDetail) or composer.changedInstance(step)
                var onStepCallback = composer.rememberedValue()
                if (secondChanged || onStepCallback === empty) {
                    onStepCallback = PlanStepCallback(6, prodDetail, step)
                    composer.updateRememberedValue(onStepCallback)
                }
                val stepCallback = onStepCallback as () -> Unit
                val thirdChanged = composer.changedInstance(prodDetail) or composer.changedInstance(step)
                var onStepState = composer.rememberedValue()
                if (thirdChanged || onStepState === empty) {
                    // Unlike the other two step callbacks, this one also captures the expanded
                    // state.
                    onStepState = PlanStepStateAction(prodDetail, step, reel, 6)
                    composer.updateRememberedValue(onStepState)
                }
                ItemListSection.showItemList(
                    modifier,
                    toggleAction, stepAction, stepCallback, onStepState as () -> Unit,
                    composer,
                    48
                )
            }
        }
    }
}
