package app.ui.content

import A.q0_2
import Ri.K_2
import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.activity.ActivityAction
import app.ai.chat.AIChatsSectionKt
import ai.chat.viewmodel.AIChatsViewModel
import app.common.ScreenModifiers
import app.content.VisibilityContent
import app.countries.LinkTextKt
import app.flags.StateFlagAction
import app.icons.IconResource
import app.icons.ThemeColors
import app.projects.importing.ProjectListUiState
import app.projects.importing.ProjectListViewModel
import app.ui.modifier.ModifierFactory as ResponsiveModifiers
import app.serial.DividerComposable
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function3

/**
 * Animated content blocks of the project list screen; [tag] selects which one.
 */
class PlanScreenLambda(
    private val tag: Int,
    private val state: MutableState<*>,
    private val palette: Any,
    private val modifier: Any
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Tag 0 builds the animated project list item from the screen state, palette and view model.
     */
    constructor(state: MutableState<*>, palette: ThemeColors, viewModel: ProjectListViewModel) :
        this(0, state, palette, viewModel)

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (tag) {
            0 -> {
                val pal = palette as ThemeColors
                val im = modifier as ProjectListViewModel
                scope as LazyItemScope
                // Skips only when the flag bits report no change and bit 0 does not force a run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    androidx.compose.animation.d_2.b(
                        (state.value as ProjectListUiState).visible,
                        null,
                        A.N_2.c(B.n_2.d(500, 0, null, 6), 14),
                        A.N_2.j(B.n_2.d(500, 0, null, 6), 14),
                        null,
                        k0.c_2.b(1408147682, VisibilityContent(2, im, pal), composer),
                        composer,
                        200064,
                        18
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val theme = palette as State<Boolean>
                val plansVm = modifier as AIChatsViewModel
                scope as AnimatedVisibilityScope
                // No skip check here, so the chats section is recomposed on every invocation. The
                // state value must be a Boolean.
                AIChatsSectionKt.AIChatsSection(0, composer, theme, plansVm, state.value as Boolean)
            }
            else -> {
                val colors = palette as ThemeColors
                val ctx = modifier as Activity
                scope as AnimatedVisibilityScope
                val companion = Modifier
                // Builds a root box, then a column, then a row holding two buttons split by a
                // weighted spacer. Each node is opened here and must be closed by a matching
                // endNode.
                val wrapped = androidx.compose.foundation.layout.f_2.q(ScreenModifiers.withScreenDefaults(companion), null, 3)
                val fillMaxWidth = androidx.compose.foundation.layout.f_2.a
                val rootModifier = wrapped.then(fillMaxWidth)
                val boxPolicy = I.f_2.d(o0.c_2.a_2.b, false)
                val rootHash = composer.compoundKeyHash
                val rootLocals = composer.currentCompositionLocalMap
                val rootMaterialized = androidx.compose.ui.c_2.c(rootModifier, composer)
                val constructor = ComposeUiNode.Constructor
                // Root box node
                if (composer.applier == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // A new node is created on first composition; later passes reuse the existing one.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Ae.e_2.J(setMeasurePolicy, composer, boxPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Ae.e_2.J(setLocals, composer, rootLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when it differs from the stored one,
                // which avoids a redundant write on each pass.
                if (composer.inserting || composer.rememberedValue() != rootHash) {
                    q0_2.q(rootHash, composer, rootHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Ae.e_2.J(setModifier, composer, rootMaterialized)

                // Column node
                val columnModifier = ResponsiveModifiers.scaledPadding(
                    androidx.compose.foundation.layout.f_2.r(companion, null, 3),
                    15f, 0f, 0f, 0f, 0f, 0f, composer, 62
                ).then(fillMaxWidth)
                val arrangement = I.b_2.e
                val columnPolicy = I.n_2.a(arrangement, o0.c_2.a_2.n, composer, 54)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = androidx.compose.ui.c_2.c(columnModifier, composer)
                if (composer.applier == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Ae.e_2.J(setMeasurePolicy, composer, columnPolicy)
                Ae.e_2.J(setLocals, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    q0_2.q(columnHash, composer, columnHash, setKeyHash)
                }
                Ae.e_2.J(setModifier, composer, columnMaterialized)

                // Row node
                val verticalAlignment = o0.c_2.a_2.k
                val rowPolicy = I.Q_2.a(arrangement, verticalAlignment, composer, 54)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = androidx.compose.ui.c_2.c(companion, composer)
                if (composer.applier == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Ae.e_2.J(setMeasurePolicy, composer, rowPolicy)
                Ae.e_2.J(setLocals, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    q0_2.q(rowHash, composer, rowHash, setKeyHash)
                }
                Ae.e_2.J(setModifier, composer, rowMaterialized)

                // Left button, closes the activity-bound action
                val rowChild = androidx.compose.foundation.layout.f_2.r(companion, null, 3)
                val edge = 20f
                val backModifier = K_2.e(
                    ResponsiveModifiers.scaledPadding(rowChild, 0f, 0f, edge, 0f, 0f, 0f, composer, 59),
                    R.f_2.a
                )
                // The interaction source is read from the next remembered slot. The slot order of
                // the two buttons must not be swapped.
                val rememberedSource = composer.rememberedValue()
                val empty = Composer.Empty
                val backInteraction = (if (rememberedSource === empty) C.z_2.f(composer) else rememberedSource) as G.i_2
                val backRipple = X.o1_2.a(0f, 2, colors.rippleColor(), true)
                val activityChanged = composer.changedInstance(ctx)
                var onBack = composer.rememberedValue()
                // The back action is rebuilt only when a different activity instance is passed in.
                if (activityChanged || onBack === empty) {
                    onBack = ActivityAction(ctx, 7)
                    composer.updateRememberedValue(onBack)
                }
                val backButton = ResponsiveModifiers.scaledSymmetricPadding(
                    androidx.compose.foundation.e_2.a(backModifier, backInteraction, backRipple, false, null, onBack as () -> Unit, 28),
                    2f, 0f, composer, 48, 6
                )
                val backPolicy = I.Q_2.a(arrangement, verticalAlignment, composer, 54)
                val backHash = composer.compoundKeyHash
                val backLocals = composer.currentCompositionLocalMap
                val backMaterialized = androidx.compose.ui.c_2.c(backButton, composer)
                if (composer.applier == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Ae.e_2.J(setMeasurePolicy, composer, backPolicy)
                Ae.e_2.J(setLocals, composer, backLocals)
                if (composer.inserting || composer.rememberedValue() != backHash) {
                    q0_2.q(backHash, composer, backHash, setKeyHash)
                }
                Ae.e_2.J(setModifier, composer, backMaterialized)
                val backIcon = T0.b_2.a(IconResource.NavigationIcon.resId, 0, composer)
                val backTint = colors.contentColor()
                X.v0_2.a(
                    backIcon, Bh.c_2.F(2131886258, composer),
                    ResponsiveModifiers.scaledSize(companion, 25f, composer, 54), backTint, composer, 0, 0
                )
                // Closes the back button node. The icon is its only child.
                composer.endNode()
                // With the fixed weight 1.0 this check never fires. A weight must stay greater
                // than zero.
                if (!(1.0f > 0.0)) {
                    J.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill takes all remaining row width, pushing the two buttons
                // to opposite edges.
                DividerComposable.invoke(LayoutWeightElement(1.0f, true), composer)

                // Right button, toggles the screen state
                val actionModifier = K_2.e(
                    ResponsiveModifiers.scaledPadding(
                        androidx.compose.foundation.layout.f_2.r(companion, null, 3),
                        0f, 0f, 0f, edge, 0f, 0f, composer, 55
                    ),
                    R.f_2.a(10)
                )
                val rememberedActionSource = composer.rememberedValue()
                val actionInteraction =
                    (if (rememberedActionSource === empty) C.z_2.f(composer) else rememberedActionSource) as G.i_2
                val actionRipple = X.o1_2.a(0f, 2, colors.rippleColor(), true)
                var onAction = composer.rememberedValue()
                // The action is built once and kept, with no key.
                if (onAction === empty) {
                    onAction = StateFlagAction(4, state)
                    composer.updateRememberedValue(onAction)
                }
                val actionClickable = androidx.compose.foundation.e_2.a(
                    actionModifier, actionInteraction, actionRipple, false, null, onAction as () -> Unit, 28
                )
                val gap = 5f
                val actionButton = ResponsiveModifiers.scaledSymmetricPadding(actionClickable, gap, 0f, composer, 48, 6)
                val actionPolicy = I.Q_2.a(arrangement, verticalAlignment, composer, 54)
                val actionHash = composer.compoundKeyHash
                val actionLocals = composer.currentCompositionLocalMap
                val actionMaterialized = androidx.compose.ui.c_2.c(actionButton, composer)
                if (composer.applier == null) {
                    Ae.e_2.x()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Ae.e_2.J(setMeasurePolicy, composer, actionPolicy)
                Ae.e_2.J(setLocals, composer, actionLocals)
                if (composer.inserting || composer.rememberedValue() != actionHash) {
                    q0_2.q(actionHash, composer, actionHash, setKeyHash)
                }
                Ae.e_2.J(setModifier, composer, actionMaterialized)
                val actionIcon = T0.b_2.a(IconResource.ActionIcon.resId, 0, composer)
                val actionTint = colors.contentColor()
                X.v0_2.a(
                    actionIcon, Bh.c_2.F(2131887140, composer),
                    ResponsiveModifiers.scaledSize(companion, 20f, composer, 54), actionTint, composer, 0, 0
                )
                // The label reuses the same string resource as the icon's description.
                val label = Bh.c_2.F(2131887140, composer)
                val labelWeight = FontWeight.Bold
                val labelColor = colors.contentColor()
                LinkTextKt.styledText(
                    androidx.compose.foundation.layout.f_2.r(
                        ResponsiveModifiers.scaledPadding(companion, 0f, 0f, gap, 0f, 0f, 0f, composer, 59),
                        null, 3
                    ),
                    label, null, 14, labelWeight, labelColor, 5, 0, null, 0, false, 0L, null,
                    composer, 27648, 0, 16260
                )
                // Closes, in order, the action button, the row, the column and the root box opened
                // above.
                composer.endNode()
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
        }
    }
}
