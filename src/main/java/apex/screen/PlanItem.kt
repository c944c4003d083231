/*
 * Shows one lazy-list item: three subscription plan cards (monthly, six-month, annual) in a
 * horizontally centered column, built by hand as a ComposeUiNode. For each plan it reads the
 * shared subscription state to decide whether the card is checked, which price it shows and
 * whether it is enabled. It also remembers a click handler that passes that plan id to the view
 * model. DividerComposable calls with fixed heights separate the cards.
 */
package apex.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionViewModel
import app.buttons.InfoCard
import app.icons.ThemeColors
import app.serial.DividerComposable
import app.modifier.ModifierFactory
import app.resources.getStringResource

/**
 * All constructor values are captured when the item is built, but uiState is read on every
 * composition and inside click handlers, so both see the latest subscription state.
 */
class PlanItem(
    private val navigator: MutableState<Boolean>,
    private val uiState: State<SubscriptionState>,
    private val selectedPlan: String?,
    private val theme: ThemeColors,
    private val planSelector: SubscriptionViewModel,
    private val enabled: Boolean
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The body runs unless p3 reports unchanged inputs and the composer allows skipping; a
        // skipped call goes to skipToGroupEnd and emits no nodes.
        if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
            // Centered column holding the three plan cards
            val measurePolicy = columnMeasurePolicy(
                Arrangement.Center,
                Alignment.CenterHorizontally,
                p2,
                54
            )
            val compositeKeyHash = p2.compoundKeyHash
            val localMap = p2.currentCompositionLocalMap
            val modifier = p2.materialize(Modifier)

            val applierFactory = ComposeUiNode.Constructor
            // invalidApplier stops composition with an error when the composer is not driving a UI
            // node tree, because a ComposeUiNode can only be inserted through such an applier.
            if (p2.applier !is Applier<*>) {
                invalidApplier()
            }
            p2.startReusableNode()
            // On first composition a new node is created; on recomposition the existing node is
            // reused, so the Updater calls below only change what differs.
            if (p2.inserting) {
                p2.createNode(applierFactory)
            } else {
                p2.useNode()
            }
            Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val applierInit = ComposeUiNode.SetCompositeKeyHash
            // The key hash is kept in a remembered slot and pushed to the node only on insertion
            // or when it changes, so unchanged recompositions skip that update.
            if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                p2.updateRememberedValue(compositeKeyHash)
                p2.apply(compositeKeyHash, applierInit)
            }
            Updater<ComposeUiNode>(p2).set(modifier, ComposeUiNode.SetModifier)

            ModifierFactory.height(Modifier, 20f, p2)
                .DividerComposable(p2)

            // A case-sensitive substring test: any subscriptionType containing apex_monthly, such
            // as apex_monthly_x, marks this card as checked.
            val checked = uiState.value.subscriptionType.contains(
                other = "apex_monthly",
                ignoreCase = false
            )
            val title = 2131887253.getStringResource(p2)
            // The first product whose id contains the plan id supplies the price; with no match or
            // an empty productList the card shows the string 0.
            val price = uiState.value.productList.find { it.productId.contains("apex_monthly", false) }?.productPrice
                ?: "0"
            val desc = 2131886365.getStringResource(p2)
            // A card is enabled only when enabled is true and selectedPlan contains its id; a null
            // selectedPlan disables all three cards.
            val isSelected = selectedPlan != null && selectedPlan.contains("apex_monthly", false)
            val itemEnabled = enabled && isSelected
            val itemDesc = 2131887247.getStringResource(p2)
            val cardModifier = ModifierFactory.width(Modifier, 400f, p2)
            // Click handler is remembered and rebuilt when the state or the view model changes
            val changed = p2.changed(uiState) or p2.changedInstance(planSelector)
            // rememberedValue reads the next slot in call order, so the key hash and the three
            // handlers each hold a fixed slot; adding, removing or reordering these calls would
            // hand a handler another slot's value.
            var onClick = p2.rememberedValue()
            if (changed || onClick == Composer.Empty) {
                // uiState.value is read when the card is clicked, not when the lambda is created,
                // so selectPlan always gets the current state.
                onClick = {
                    planSelector.selectPlan(navigator, uiState.value, "apex_monthly")
                }
                p2.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            InfoCard(
                cardModifier, checked, itemEnabled, desc, title, null, 0, price, theme.priceColor(), 0,
                itemDesc, 0, theme.cardColor(), null, 0L, 14f, 0f, 0f, theme.cardColor(), 8f, 0L,
                onClick as () -> Unit, p2, 0
            )

            ModifierFactory.height(Modifier, 5f, p2)
                .DividerComposable(p2)

            val checked2 = uiState.value.subscriptionType.contains(
                other = "apex_6months",
                ignoreCase = false
            )
            val title2 = 2131887255.getStringResource(p2)
            val price2 = uiState.value.productList.find { it.productId.contains("apex_6months", false) }?.productPrice
                ?: "0"
            val desc2 = 2131886365.getStringResource(p2)
            val isSelected2 = selectedPlan != null && selectedPlan.contains("apex_6months", false)
            val itemEnabled2 = enabled && isSelected2
            val itemDesc2 = 2131887248.getStringResource(p2)
            val cardModifier2 = ModifierFactory.width(Modifier, 400f, p2)
            // Same flow as the monthly card with apex_6months; each card repeats the changed
            // checks because each handler lives in its own slot.
            val changed2 = p2.changed(uiState) or p2.changedInstance(planSelector)
            var onClick2 = p2.rememberedValue()
            if (changed2 || onClick2 == Composer.Empty) {
                onClick2 = {
                    planSelector.selectPlan(navigator, uiState.value, "apex_6months")
                }
                p2.updateRememberedValue(onClick2)
            }
            @Suppress("UNCHECKED_CAST")
            InfoCard(
                cardModifier2, checked2, itemEnabled2, desc2, title2, null, 0, price2, theme.priceColor(), 0,
                itemDesc2, 0, theme.cardColor(), null, 0L, 14f, 0f, 0f, theme.cardColor(), 8f, 0L,
                onClick2 as () -> Unit, p2, 0
            )

            ModifierFactory.height(Modifier, 5f, p2)
                .DividerComposable(p2)

            val checked3 = uiState.value.subscriptionType.contains(
                other = "apex_annual",
                ignoreCase = false
            )
            val title3 = 2131887258.getStringResource(p2)
            val price3 = uiState.value.productList.find { it.productId.contains("apex_annual", false) }?.productPrice
                ?: "0"
            val desc3 = 2131886365.getStringResource(p2)
            val isSelected3 = selectedPlan != null && selectedPlan.contains("apex_annual", false)
            val itemEnabled3 = enabled && isSelected3
            val itemDesc3 = 2131887250.getStringResource(p2)
            val cardModifier3 = ModifierFactory.width(Modifier, 400f, p2)
            val changed3 = p2.changed(uiState) or p2.changedInstance(planSelector)
            var onClick3 = p2.rememberedValue()
            if (changed3 || onClick3 == Composer.Empty) {
                onClick3 = {
                    planSelector.selectPlan(navigator, uiState.value, "apex_annual")
                }
                p2.updateRememberedValue(onClick3)
            }
            @Suppress("UNCHECKED_CAST")
            InfoCard(
                cardModifier3, checked3, itemEnabled3, desc3, title3, null, 0, price3, theme.priceColor(), 0,
                itemDesc3, 0, theme.cardColor(), null, 0L, 14f, 0f, 0f, theme.cardColor(), 8f, 0L,
                onClick3 as () -> Unit, p2, 0
            )

            // endNode closes the column opened by startReusableNode; only cards and dividers
            // emitted before it become children of the column.
            p2.endNode()
            return
        }
        p2.skipToGroupEnd()
    }
}
