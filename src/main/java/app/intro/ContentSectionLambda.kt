/*
 * Renders one of two Compose layouts, chosen by mode, when called with a scope or padding, a
 * Composer and change flags. Mode 0 draws a column holding one button whose click handler is a
 * remembered FieldSubmitAction built from the form state, router, form controller, list state and
 * items. Mode 1 fills the padded area with a header column (title field, two thin dividers, the
 * middle section) above a main panel that takes the remaining height. Fields are untyped, and each
 * mode casts them back to the types its constructor stored. Click and toggle handlers are kept in
 * composer slots and rebuilt only when a captured input changes.
 */
package app.intro

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.blocker9.BlockerViewModel
import app.blocker9.NBlockerState
import app.ui.buttons.AppButton
import androidx.compose.ui.res.stringResource
import app.countries.BlockerServiceLambda as BlockerToggleAction
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import app.bottomsheet.AccessController as ConfigModel
import app.callbacks2.AgreementActionHandler as FieldSubmitAction
import intro.viewmodel.IntroViewModel as FormController
import app.intro.IntroUiState as FormState
import app.blocker9.BlockerViewModel as ActionHandler
import kotlinx.coroutines.CoroutineScope
import panels.MainPanels
import androidx.navigation.NavController as Router
import app.blocker.viewmodel.StatusViewModel as ScreenController
import sections.Sections
import app.ui.modifier.ModifierFactory as ScaledModifiers
import app.icons.ThemeColors
import app.notes.ui.NoteTitleField

/**
 * The meaning of every Any? field depends on mode, and the public constructors fix mode together
 * with the field types; a field holding the other mode's type would throw ClassCastException on
 * the casts in invoke.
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

    /**
     * Builds the mode 1 instance: elevation holds the ScreenController, shape the blocker state,
     * progress the service, windowHeight an Intent and animateToValue the ConfigModel.
     */
    constructor(
        elevation: ScreenController,
        shape: State<NBlockerState>,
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

    /**
     * Builds the mode 0 instance: elevation holds the form state, contentAlignment the router,
     * progress the form controller, windowHeight the list state and animateToValue the item list.
     */
    constructor(
        backgroundColor: ThemeColors,
        elevation: State<FormState>,
        shape: Shape,
        range: Context,
        contentAlignment: Router,
        progress: FormController,
        currentValue: CoroutineScope,
        windowHeight: LazyListState,
        animateToValue: ArrayList<*>,
        shadowElevation: MutableState<*>,
        thumbState: MutableState<*>
    ) : this(
        0, elevation, shape, contentAlignment, backgroundColor, shadowElevation, currentValue,
        progress, range, windowHeight, animateToValue, thumbState
    )

    /**
     * p1 is the content scope in mode 0 and the PaddingValues in mode 1, p2 the Composer, p3 the
     * change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val state = elevation as State<FormState>
                val focus = shape as Shape
                val router = contentAlignment as Router
                val formController = progress as FormController
                val listState = windowHeight as LazyListState
                val items = animateToValue as ArrayList<*>
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // Mode 0 reads no change flags and has no skip branch, so its body runs on every
                // call.
                p3 as Int
                val modifier = Modifier
                val item = modifier.wrapContentSize()
                // The column that hosts the input field.
                (@Composable { Column(item, Arrangement.Top, Alignment.Start) {
                val updateModifier = stringResource(2131886622)
                val weight = backgroundColor
                val defaultIconSize = weight.fieldBackground
                val smallPadding = weight.accent()
                val startTime = FontWeight.Bold
                // The button's width is 300 scaled units from ScaledModifiers.
                val fieldModifier = ScaledModifiers.scaledWidth(modifier, 300f, composer)
                val largeGap = 8f
                val smallGap = 5f
                // Reading state.value here means a flip of isError recomposes the button with the
                // other color.
                val isError = (state.value as FormState).isError
                val stateChanged = composer.changed(state)
                val context = range
                // The check ORs together every value the submit handler captures, so a new
                // instance or a changed state for any of them rebuilds the handler.
                val firstChanges = stateChanged or composer.changedInstance(context) or
                    composer.changedInstance(router) or composer.changedInstance(formController)
                val scope = currentValue
                val anyChanged = firstChanges or composer.changedInstance(scope) or
                    composer.changed(listState) or composer.changedInstance(items)
                var onDone = composer.rememberedValue()
                // Composer.Empty marks the first composition, when the slot holds nothing yet.
                // shadowElevation and thumbState are captured but not compared, so swapping those
                // state objects alone keeps the old handler.
                if (anyChanged || onDone === Composer.Empty) {
                    onDone = FieldSubmitAction(
                        shadowElevation as MutableState<Boolean>, state, context, router, formController, scope, thumbState, listState, items
                    )
                    composer.updateRememberedValue(onDone)
                }
                // The button gets the error color while isError is true and fieldBackground
                // otherwise, plus 8 dp vertical padding and a 5 dp corner radius.
                AppButton(
                    fieldModifier, updateModifier, if (isError) weight.error else defaultIconSize, true, smallPadding, 22, startTime,
                    verticalPadding = largeGap.dp, cornerRadius = smallGap.dp, onClick = onDone as () -> Unit
                )
                } } as (Composer, Int) -> Unit)(composer, 0)
                return Unit
            }
            else -> {
                val controller = elevation as ScreenController
                val state = shape as State<NBlockerState>
                val actionHandler = contentAlignment as ActionHandler
                val service = progress as ForegroundService
                val intent = windowHeight as Intent
                val config = animateToValue as ConfigModel
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 6 of changed are 0, the caller said nothing about paddingValues, so it
                // is compared here: 4 marks it changed, 2 marks it equal.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // (changed and 0x13) equals 18 only when bit 2 is set, bit 16 is set and bit 1 is
                // clear. Example: changed 0 with equal padding becomes 2, and 2 and 0x13 = 2,
                // which is not 18, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val modifier = Modifier
                    // Padding is applied before fillMaxSize, so the column fills only the area
                    // inside the incoming padding.
                    val outerModifier = modifier.padding(paddingValues)
                        .then(Modifier.fillMaxSize())
                    val verticalArrangement = Arrangement.Bottom
                    val horizontalAlignment = Alignment.CenterHorizontally
                    // Outer column: header section above the main panel.
                    (@Composable { Column(outerModifier, verticalArrangement, horizontalAlignment) {
                    // A second column nested inside the outer one, before the main panel.
                    val innerModifier = modifier.fillMaxWidth()
                    // Inner column: top bar, dividers and the middle section.
                    Column(innerModifier, Arrangement.Center, horizontalAlignment) {
                    // This is the same remember pattern as mode 0: the toggle handler is rebuilt
                    // when the blocker state, scope, action handler, service, context or intent
                    // changes.
                    val stateChanged = composer.changed(state)
                    val scope = currentValue
                    val firstChanges = stateChanged or composer.changedInstance(scope) or
                        composer.changedInstance(actionHandler) or composer.changedInstance(service)
                    val context = range
                    val anyChanged = firstChanges or composer.changedInstance(context) or
                        composer.changedInstance(intent)
                    var onToggle = composer.rememberedValue()
                    // The same Boolean state goes to both NoteTitleField and the toggle handler,
                    // so both see one value.
                    val toggleState = shadowElevation as MutableState<Boolean>
                    if (anyChanged || onToggle === Composer.Empty) {
                        onToggle = BlockerToggleAction(state, scope, toggleState, context, actionHandler, service, intent)
                        composer.updateRememberedValue(onToggle)
                    }
                    val toggleCallback = onToggle as (String) -> Unit
                    val colors = backgroundColor
                    NoteTitleField(colors, state, toggleState, toggleCallback)
                    val thickness = 1f
                    // The divider is 1 scaled unit high and full width, in the divider color at
                    // 20% alpha. The same divider is drawn again below the middle section.
                    val dividerBase = ScaledModifiers.scaledHeight(modifier, thickness, composer)
                    val fillWidth = Modifier.fillMaxWidth()
                    val dividerModifier = dividerBase.then(fillWidth)
                    val dividerColor = colors.divider().copy(alpha = 0.2f)
                    val rectangle = RectangleShape
                    Spacer(dividerModifier.background(dividerColor, rectangle))
                    val sectionModifier = modifier.wrapContentSize()
                    val sectionPadding = 10f
                    Sections.middleSection(
                        ScaledModifiers.scaledPadding(
                            sectionModifier, sectionPadding, sectionPadding, 0.0f, 0.0f, 0.0f, 0.0f, composer, 60
                        ),
                        state, config
                    )
                    Spacer(
                        ScaledModifiers.scaledHeight(modifier, thickness, composer).then(fillWidth)
                            .background(colors.divider().copy(alpha = 0.2f), rectangle)
                    )
                    }
                    // thumbState must hold a Color here, or the cast throws.
                    val panelColor = thumbState.value as Color
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // weight(1f, true) lets the main panel fill whatever height the header column
                    // leaves in the outer column.
                    MainPanels.mainPanel(
                        controller, panelColor, state, actionHandler, Modifier.weight(1.0f, true)
                    )
                    } } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    // This branch reuses the previous output when the flags show nothing changed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
