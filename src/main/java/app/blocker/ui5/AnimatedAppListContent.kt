/*
 * Implements a composable lambda taking an AnimatedVisibilityScope: the kind field picks one of
 * two bodies, and each body casts the four untyped fields to the types it needs. Kind 0 reads a
 * BlockerSettingsState, keeps three callbacks in remembered slots and passes them with the
 * isSelecting flag to SelectionBar.show. Every other kind emits one layout node sized through
 * ResponsiveModifiers and hands MenuContent, built from its four fields, to an
 * androidx.compose.animation call inside that node. If a field holds the wrong type for the chosen
 * kind, invoke throws ClassCastException.
 */
package app.blocker.ui5

import actions.SettingsCommand
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import components.SelectionAction
import dimens.ResponsiveModifiers
import kotlinx.coroutines.CoroutineScope
import menu.MenuContent
import settings.BlockerSettings
import settings.BlockerSettingsState
import theme.AppColors
import toolbar.SelectionBar

/**
 * The four fields are read in order: kind 0 expects state, scope, list and settings, and any other
 * kind expects list, menu flag, colors and tap flag.
 */
class AnimatedAppListContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        flags: Int,
    ) {
        when (kind) {
            0 -> {
                val state = first as State<BlockerSettingsState>
                val scope = second as CoroutineScope
                val items = third as List<Any?>
                val settings = fourth as BlockerSettings
                val filter = state.value.isSelecting
                // The non-short-circuit or makes every changed check run on each call. The
                // callback is rebuilt when any of the four inputs changed or when the slot is
                // still Composer.Empty on first composition; otherwise the remembered instance is
                // reused.
                var selectionController = composer.changedInstance(scope) or composer.changedInstance(items) or
                    composer.changed(state) or composer.changedInstance(settings)
                var selectionControllerRule = composer.rememberedValue()
                if (selectionController || selectionControllerRule == Composer.Empty) {
                    selectionControllerRule = SelectionAction(scope, items, state, settings, 1)
                    composer.updateRememberedValue(selectionControllerRule)
                }
                val clearSelection = selectionControllerRule as () -> Unit
                // The second and third callbacks are keyed only on settings, so a new scope, list
                // or state leaves them as they were.
                selectionController = composer.changedInstance(settings)
                selectionControllerRule = composer.rememberedValue()
                if (selectionController || selectionControllerRule == Composer.Empty) {
                    selectionControllerRule = SettingsAction(settings, 0)
                    composer.updateRememberedValue(selectionControllerRule)
                }
                val selectionEditEnabled = selectionControllerRule as () -> Unit
                selectionController = composer.changedInstance(settings)
                selectionControllerRule = composer.rememberedValue()
                if (selectionController || selectionControllerRule == Composer.Empty) {
                    selectionControllerRule = SettingsCommand(settings, 1)
                    composer.updateRememberedValue(selectionControllerRule)
                }
                val deleteSelected = selectionControllerRule as () -> Unit
                // Arguments are positional: clearSelection, selectionEditEnabled and
                // deleteSelected fill the second, sixth and seventh slots and filter the ninth, so
                // they must follow SelectionBar.show's parameter order.
                SelectionBar.show(
                    null,
                    clearSelection,
                    null,
                    null,
                    null,
                    selectionEditEnabled,
                    deleteSelected,
                    false,
                    filter,
                    0f,
                    0L,
                    composer,
                    0,
                    1693,
                )
            }
            else -> {
                // The ArrayList cast here is narrower than kind 0's List cast, so a list in first
                // that is not an ArrayList fails in this branch.
                val items = first as ArrayList<Any?>
                val showMenu = second as MutableState<Boolean>
                val colors = third as AppColors
                val tapToUnblockEnabled = fourth as MutableState<Boolean>
                val modifier = ResponsiveModifiers.size(Modifier, 40f, composer)
                val measurePolicy = I.f_2.d(o0.c_2.a_2.a, false)
                // Emit the box node that wraps the animated content
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.c_2.c(modifier, composer)
                if (composer.applier == null) {
                    Ae.e_2.x()
                }
                // On first insertion a new node is created with ComposeUiNode.Constructor; on
                // recomposition the existing node is reused, and the setters below update it in
                // place.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Ae.e_2.J(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                Ae.e_2.J(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when the node is new or the remembered hash
                // differs, so an unchanged recomposition skips that update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    A.q0_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Ae.e_2.J(ComposeUiNode.SetModifier, composer, materialized)
                androidx.compose.animation.d_2.b(
                    true,
                    null,
                    A.N_2.c(
                        B.n_2.d(500, 0, null, 6),
                        14,
                    ),
                    A.N_2.j(
                        B.n_2.d(500, 0, null, 6),
                        14,
                    ),
                    null,
                    k0.c_2.b(
                        -315501437,
                        MenuContent(items, showMenu, colors, tapToUnblockEnabled),
                        composer,
                    ),
                    composer,
                    200070,
                    18,
                )
                // Closes the node opened by startReusableNode, which makes the content composed
                // above its child.
                composer.endNode()
            }
        }
    }
}
