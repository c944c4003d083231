/*
 * Acts as a three-argument composable lambda whose body is picked by kind, which is set by the
 * constructor used. Both constructors store their captured values in the same five generic fields,
 * and invoke casts them back to that constructor's types, so each kind's field-to-type mapping
 * must match between constructor and invoke. Kind 0 builds remembered actions from the
 * event-system view model and pager inputs and hands them, with the loading flag, to DrawerItems.
 * Any other kind emits a rounded, inset layout node holding PlansOptionsMenu, but only while the
 * home state shows the floating action button.
 */
package app.blocker.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose2.DrawerItems
import eventsystem.EventSystemState
import app.eventsystem.EventSystemViewModel
import home.actions.PlansOptionsMenu
import app.home.state.HomeState
import app.plans.viewmodel.PlansViewModel
import app.ui.modifier.ModifierFactory
import c0.t0_2
import kotlinx.coroutines.CoroutineScope

// Three-argument lambdas merged into one class; kind selects the body.
class BottomSheetFunction3 : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 selects the drawer body in invoke; every other value, including the 1 set by the second
     * constructor, selects the options-menu body.
     */
    val kind: Int
    /**
     * Read through value during composition, so it must hold an EventSystemState for kind 0 and a
     * HomeState otherwise.
     */
    val anchorState: State<*>
    val sheetScope: Any?
    val sheetState: Any?
    val tabs: Any?
    val viewModel: EventSystemViewModel
    val extras: Any?

    constructor(
        viewModel: EventSystemViewModel,
        pagerState: PagerState,
        scope: CoroutineScope,
        anchorState: State<*>,
        tabs: List<*>,
        extras: List<*>
    ) {
        kind = 0
        this.anchorState = anchorState
        sheetScope = pagerState
        sheetState = scope
        this.tabs = tabs
        this.viewModel = viewModel
        this.extras = extras
    }

    /**
     * Builds kind 1. The PlansViewModel goes into tabs and the t0_2 holder into extras, and invoke
     * reads them back under those casts.
     */
    constructor(
        anchorState: State<*>,
        uiState: MutableState<*>,
        sheetState: ModalBottomSheetState,
        plansViewModel: PlansViewModel,
        stateHolder: t0_2,
        viewModel: EventSystemViewModel
    ) {
        kind = 1
        this.anchorState = anchorState
        sheetScope = uiState
        this.sheetState = sheetState
        tabs = plansViewModel
        extras = stateHolder
        this.viewModel = viewModel
    }

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val pagerState = sheetScope as PagerState
                val scope = sheetState as CoroutineScope
                val tabList = tabs as List<*>
                val allLabels = extras as List<*>
                val scrollScope = p0 as AnimatedVisibilityScope
                val composer = p1 as Composer
                p2 as Int

                val state = anchorState
                val isLoading = (state.value as EventSystemState).isLoading
                // Uses the non-short-circuit or so that every changed call runs on each
                // composition; Compose matches these calls to slots in order, and skipping one
                // would shift the slots read by later calls.
                val inputsChanged = composer.changedInstance(pagerState) or composer.changed(scope) or
                    composer.changed(tabList) or composer.changedInstance(state)
                val model = viewModel
                val anyChanged = inputsChanged or composer.changed(model) or composer.changed(allLabels)
                // The first remembered slot caches the open action. It is rebuilt when any of the
                // six inputs changed, or on first composition while the slot still holds
                // Composer.Empty.
                var actions = composer.rememberedValue()
                val empty = Composer.Empty
                if (anyChanged || actions === empty) {
                    val created = SubscriptionViewModel(model, pagerState, scope, state, tabList, allLabels)
                    composer.updateRememberedValue(created)
                    actions = created
                }
                val onOpen = actions as () -> Unit
                // The dismiss and confirm actions depend only on the view model, so only its
                // change rebuilds them; their slots follow the open action's, so these reads must
                // keep this order.
                val dismissChanged = composer.changed(model)
                var dismiss = composer.rememberedValue()
                if (dismissChanged || dismiss === empty) {
                    dismiss = DismissAction(model, 0)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                val confirmChanged = composer.changed(model)
                var confirm = composer.rememberedValue()
                if (confirmChanged || confirm === empty) {
                    confirm = ConfirmAction(model, 0)
                    composer.updateRememberedValue(confirm)
                }

                // Passes the three remembered actions and the loading flag; the remaining content
                // arguments get null, false or zero.
                DrawerItems(
                    null,
                    onOpen,
                    null,
                    null,
                    null,
                    onDismiss,
                    confirm as () -> Unit,
                    false,
                    isLoading,
                    0f,
                    0L,
                    composer,
                    0,
                    1693
                )
                return Unit
            }
            else -> {
                val uiState = sheetScope as MutableState<*>
                val sheetState = sheetState as ModalBottomSheetState
                val scope = tabs as PlansViewModel
                val stateHolder = extras as t0_2
                val columnScope = p0 as ColumnScope
                val composer = p1 as Composer
                val changed = p2 as Int

                // 0x11 masks bits 0 and 4, and the test is false only when bit 4 is set and bit 0
                // is clear: 16 gives false, while 17 or 0 give true. shouldExecute then decides
                // whether the body runs or skipToGroupEnd reuses the prior output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Despite its name, this is the home state's boolean for showing the floating
                    // action button; while it is false, only an empty replace group is emitted.
                    val totalCount = (anchorState.value as HomeState).isVisibleFloatActionButton
                    if (totalCount) {
                        composer.startReplaceGroup(-961248054)
                        val inset = 10.dp
                        // Passes 10.dp to three inset slots and 0.dp to the rest, then clips to
                        // corners of the same 10.dp radius before appending the fixed layout
                        // modifier.
                        val modifier = ModifierFactory.applyInsets(
                            Modifier, 0.dp, inset, inset, inset, 0.dp, 0.dp, composer, 49
                        )
                            .clip(RoundedCornerShape(inset))
                            .then(androidx.compose.foundation.layout.f_2.a)
                        // Inlined Box: measure policy, node creation and updaters
                        val measurePolicy = I.f_2.d(o0.c_2.a_2.e, false)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materializeModifier(modifier)
                        val constructor = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        // On first insertion a new node is created from the constructor; on
                        // recomposition the existing node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written only when inserting or when it differs from the
                        // last remembered value, so an unchanged hash causes no node update.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        // Emitted between the node's start and endNode, so the menu becomes the
                        // child content of this rounded container.
                        PlansOptionsMenu(uiState, sheetState, scope, stateHolder, viewModel, composer, 64)
                        composer.endNode()
                    } else {
                        // Starting a replace group in both branches keeps the single
                        // endReplaceGroup below balanced, and the two keys keep shown and hidden
                        // contents apart.
                        composer.startReplaceGroup(-984271227)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
