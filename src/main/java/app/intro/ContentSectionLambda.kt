package app.intro

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import blocker.BlockerToggleAction
import checks.Preconditions
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import common.ComposeCalls
import config.ConfigModel
import events.FieldSubmitAction
import form.FormController
import form.FormState
import handlers.ActionHandler
import inputs.InputFields
import kotlinx.coroutines.CoroutineScope
import nodes.NodeUpdates
import panels.MainPanels
import presets.ModifierPresets
import routing.Router
import screen.ScreenController
import sections.Sections
import sizing.ScaledModifiers
import app.icons.ThemeColors
import topbar.TopBars

/**
 * Mode 0 or 1 follows from the constructor used. Field names don't match what each mode casts them
 * to, so each constructor must keep its argument types aligned with its branch.
 */
class ContentSectionLambda private constructor(
    val mode: Int,
    val elevation: Any?,
    val shape: Any?,
    val contentAlignment: Any?,
    val backgroundColor: ThemeColors,
    val shadowElevation: MutableState<*>,
    val currentValue: CoroutineScope,
    val progress: Any?,
    val range: Context,
    val windowHeight: Any?,
    val animateToValue: Any?,
    val thumbState: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {

    constructor(
        elevation: ScreenController,
        shape: c0.t0_2,
        contentAlignment: ActionHandler,
        backgroundColor: ThemeColors,
        shadowElevation: MutableState<*>,
        currentValue: CoroutineScope,
        progress: ForegroundService,
        range: Context,
        windowHeight: Intent,
        animateToValue: ConfigModel,
        thumbState: MutableState<*>
    ) : this(
        1, elevation, shape, contentAlignment, backgroundColor, shadowElevation, currentValue,
        progress, range, windowHeight, animateToValue, thumbState
    )

    constructor(
        backgroundColor: ThemeColors,
        elevation: c0.t0_2,
        shape: v0.F_2,
        range: Context,
        contentAlignment: Router,
        progress: FormController,
        currentValue: CoroutineScope,
        windowHeight: K.L_2,
        animateToValue: ArrayList<*>,
        shadowElevation: MutableState<*>,
        thumbState: MutableState<*>
    ) : this(
        0, elevation, shape, contentAlignment, backgroundColor, shadowElevation, currentValue,
        progress, range, windowHeight, animateToValue, thumbState
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val state = elevation as c0.t0_2
                val focus = shape as v0.F_2
                val router = contentAlignment as Router
                val formController = progress as FormController
                val listState = windowHeight as K.L_2
                val items = animateToValue as ArrayList<*>
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val modifier = Modifier
                val item = androidx.compose.foundation.layout.f_2.q(modifier, null, 3)
                val measurePolicy = columnMeasurePolicy(Arrangement.c, Alignment.m, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.c_2.c(item, composer)
                val constructor = ComposeUiNode.Constructor
                // Emits the column node that hosts the input field.
                if (composer.applier == null) {
                    NodeUpdates.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                NodeUpdates.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // so an unchanged hash is not rewritten on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeCalls.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdates.set(ComposeUiNode.SetModifier, composer, materialized)
                val updateModifier = stringResource(2131886622, composer)
                val weight = backgroundColor
                val defaultIconSize = weight.fieldBackground()
                val smallPadding = weight.accent()
                val startTime = c1.B_2.s
                val fieldModifier = ScaledModifiers.scaledWidth(modifier, 300f, composer)
                val largeGap = 8f
                val smallGap = 5f
                val isError = (state.value as FormState).isError
                val stateChanged = composer.changed(state)
                val context = range
                // Using `or` instead of `||` keeps every changed call running. Short-circuiting
                // would skip some of them and shift the positions these calls read on the next
                // composition.
                val firstChanges = stateChanged or composer.changedInstance(context) or
                    composer.changedInstance(router) or composer.changedInstance(formController)
                val scope = currentValue
                val anyChanged = firstChanges or composer.changedInstance(scope) or
                    composer.changed(listState) or composer.changedInstance(items)
                var onDone = composer.rememberedValue()
                // The submit action is rebuilt when any keyed input changes or nothing is
                // remembered yet. Otherwise the same instance is passed, so the field receives no
                // new callback.
                if (anyChanged || onDone === Composer.Empty) {
                    onDone = FieldSubmitAction(
                        shadowElevation, state, context, router, formController, scope, thumbState, listState, items
                    )
                    composer.updateRememberedValue(onDone)
                }
                InputFields.inputField(
                    fieldModifier, updateModifier, defaultIconSize, true, smallPadding, focus, 22, startTime,
                    0.0f, 0.0f, smallGap, 0.0f, 0.0f, isError, false, 0, 0.0f, 0L, largeGap,
                    onDone as Function0<*>, composer, 14158848, 100663302, 252672
                )
                // Closes the column opened above; the input field is its only child.
                composer.endNode()
                return Unit
            }
            else -> {
                val controller = elevation as ScreenController
                val state = shape as State<*>
                val actionHandler = contentAlignment as ActionHandler
                val service = progress as ForegroundService
                val intent = windowHeight as Intent
                val config = animateToValue as ConfigModel
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Change bits left at 0 by the caller are filled in here: 4 when paddingValues
                // differs from last time, 2 when it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Masked with 0x13, the value equals 18 only when bit 2 (padding same) and bit 16
                // are set and bit 1 is clear. In that case the previous output is reused.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = Modifier
                    val outerModifier = modifier.padding(paddingValues)
                        .then(androidx.compose.foundation.layout.f_2.c)
                    val verticalArrangement = Arrangement.d
                    val horizontalAlignment = Alignment.n
                    val outerPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
                    val outerKeyHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerMaterialized = androidx.compose.ui.c_2.c(outerModifier, composer)
                    val constructor = ComposeUiNode.Constructor
                    // Outer column: header section above the main panel.
                    if (composer.applier == null) {
                        NodeUpdates.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdates.set(setMeasurePolicy, composer, outerPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdates.set(setLocals, composer, outerLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        ComposeCalls.updateCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdates.set(setModifier, composer, outerMaterialized)
                    // A second column nested inside the outer one. It closes at the first endNode
                    // below, before the main panel.
                    val innerModifier = ModifierPresets.columnContent(modifier)
                    val innerPolicy = columnMeasurePolicy(Arrangement.e, horizontalAlignment, composer, 54)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerMaterialized = androidx.compose.ui.c_2.c(innerModifier, composer)
                    // Inner column: top bar, dividers and the middle section.
                    if (composer.applier == null) {
                        NodeUpdates.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, innerPolicy)
                    NodeUpdates.set(setLocals, composer, innerLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        ComposeCalls.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(setModifier, composer, innerMaterialized)
                    val stateChanged = composer.changed(state)
                    val scope = currentValue
                    // The `or` chain runs every changed call each time, keeping their order stable
                    // across compositions.
                    val firstChanges = stateChanged or composer.changedInstance(scope) or
                        composer.changedInstance(actionHandler) or composer.changedInstance(service)
                    val context = range
                    val anyChanged = firstChanges or composer.changedInstance(context) or
                        composer.changedInstance(intent)
                    var onToggle = composer.rememberedValue()
                    val toggleState = shadowElevation
                    // Same rebuild rule as the submit action: any changed input or an empty slot
                    // creates a new BlockerToggleAction.
                    if (anyChanged || onToggle === Composer.Empty) {
                        onToggle = BlockerToggleAction(state, scope, toggleState, context, actionHandler, service, intent)
                        composer.updateRememberedValue(onToggle)
                    }
                    val toggleCallback = onToggle as Function1<*, *>
                    val colors = backgroundColor
                    TopBars.topBar(colors, state, toggleState, toggleCallback, composer, 384)
                    val thickness = 1f
                    val dividerBase = ScaledModifiers.scaledHeight(modifier, thickness, composer)
                    val fillWidth = androidx.compose.foundation.layout.f_2.a
                    val dividerModifier = dividerBase.then(fillWidth)
                    val dividerColor = Color.c(colors.divider(), 0.2f)
                    val rectangle = RectangleShape
                    // Top divider. The bottom divider below is built the same way, and the two
                    // should stay matching.
                    Spacer(dividerModifier.background(dividerColor, rectangle), composer)
                    val sectionModifier = androidx.compose.foundation.layout.f_2.q(modifier, null, 3)
                    val sectionPadding = 10f
                    Sections.middleSection(
                        ScaledModifiers.scaledPadding(
                            sectionModifier, sectionPadding, sectionPadding, 0.0f, 0.0f, 0.0f, 0.0f, composer, 60
                        ),
                        state, config, composer, 384
                    )
                    Spacer(
                        ScaledModifiers.scaledHeight(modifier, thickness, composer).then(fillWidth)
                            .background(Color.c(colors.divider(), 0.2f), rectangle),
                        composer
                    )
                    // Ends the inner column, so the main panel becomes its sibling inside the
                    // outer column.
                    composer.endNode()
                    val panelColor = thumbState.value as Color
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0 with fill true gives the main panel the height left over after
                    // the inner column.
                    MainPanels.mainPanel(
                        controller, panelColor, state, actionHandler, LayoutWeightElement(1.0f, true), composer, 0
                    )
                    // Ends the outer column opened at the start of this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
