package app.countries

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.compose.animation.textScale
import app.fonts.AppFonts

// The text fields of TextFieldKt2 are written against the composer by hand; these give its calls their runtime names.
internal fun Composer.i(key: Int): Composer = startRestartGroup(key)
internal fun Composer.A(value: Any?): Boolean = changedInstance(value)
internal fun Composer.L(value: Any?): Boolean = changed(value)
internal fun Composer.a(value: Boolean): Boolean = changed(value)
internal fun Composer.d(value: Int): Boolean = changed(value)
internal fun Composer.e(value: Long): Boolean = changed(value)
internal fun Composer.p(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
internal fun Composer.s0() = startDefaults()
internal fun Composer.b0(): Boolean = defaultsInvalid
internal fun Composer.V() = endDefaults()
internal fun <T> Composer.t(local: CompositionLocal<T>): T = consume(local)
internal fun Composer.y(): Any? = rememberedValue()
internal fun Composer.q(value: Any?) = updateRememberedValue(value)
internal fun Composer.E() = skipToGroupEnd()
internal fun Composer.W(): ScopeUpdateScope? = endRestartGroup()

/** The block a finished group re-runs on recomposition; it can only be set. */
internal var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

internal val KeyboardOptions.Companion.c: KeyboardOptions get() = Default
internal val KeyboardActions.Companion.b: KeyboardActions get() = Default

/** Runs composable [content] in the composer that the hand-written fields were given. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeWith(composer: Composer, content: @Composable () -> T): T =
    (content as Any as (Composer, Int) -> T)(composer, 0)

internal fun scaledSp(size: Int, composer: Composer): TextUnit =
    composeWith(composer) { app.compose.animation.scaledSp(size) }

internal fun textScale(composer: Composer): Float = composeWith(composer) { textScale() }

/** Whether the soft keyboard takes up part of the window. */
internal fun isImeVisible(composer: Composer): Boolean =
    composeWith(composer) { WindowInsets.ime.getBottom(LocalDensity.current) > 0 }

internal fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer) =
    composeWith(composer) { BackHandler(enabled, onBack) }

/** A TextAlign from its stored value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
internal fun textAlignOf(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** The fields' text style; the colour is passed as its packed value and the alignment as its stored value. */
internal fun fieldTextStyle(
    color: Long, fontSize: TextUnit, fontWeight: FontWeight, fontStyle: FontStyle?, fontFamily: FontFamily,
    textAlign: Int, lineHeight: TextUnit,
) = TextStyle(
    color = Color(color.toULong()), fontSize = fontSize, fontWeight = fontWeight, fontStyle = fontStyle,
    fontFamily = fontFamily, textAlign = textAlignOf(textAlign), lineHeight = lineHeight,
)

/**
 * A packed TextUnit with its value multiplied by [scale] and its unit kept: 20sp with a scale of
 * 1.5 becomes 30sp. Like TextUnit arithmetic, an unspecified unit throws.
 */
internal fun scaledTextUnit(packed: Long, scale: Float): TextUnit {
    val value = Float.fromBits((packed and 0xffffffffL).toInt()) * scale
    return when (packed and 0xff00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
}

/** rememberComposableLambda for a placeholder decoration box, under the compiled call's key. */
@Suppress("UNCHECKED_CAST")
internal fun rememberDecorationBox(key: Int, box: TextFieldContent, composer: Composer) =
    composableLambda(composer, key, true, @Composable { innerTextField: @Composable () -> Unit -> box(innerTextField) })
        as @Composable (@Composable () -> Unit) -> Unit

/**
 * BasicTextField as the hand-written fields call it. Null options, a null onTextLayout and a
 * minLines below 1 take the field's own defaults; the change flags of the compiled call are not
 * needed by the composable call made here.
 */
internal fun textField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier, readOnly: Boolean,
    textStyle: TextStyle, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
    maxLines: Int, minLines: Int, visualTransformation: VisualTransformation,
    onTextLayout: ((TextLayoutResult) -> Unit)?, interactionSource: MutableInteractionSource, cursorBrush: Brush,
    decorationBox: @Composable (@Composable () -> Unit) -> Unit, composer: Composer, changed: Int, changed1: Int,
    defaults: Int,
) = composeWith(composer) {
    BasicTextField(
        value = value, onValueChange = onValueChange, modifier = modifier, readOnly = readOnly, textStyle = textStyle,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default, singleLine = singleLine, maxLines = maxLines,
        minLines = minLines.coerceAtLeast(1), visualTransformation = visualTransformation,
        onTextLayout = onTextLayout ?: {}, interactionSource = interactionSource, cursorBrush = cursorBrush,
        decorationBox = decorationBox,
    )
}

/** The labelled field's row: the field and its label centred vertically, its selection in [selectionColors]. */
internal fun labeledFieldRow(
    modifier: Modifier, selectionColors: TextSelectionColors, content: LabeledTextFieldContent, composer: Composer,
) = composeWith(composer) {
    Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) { content() }
    }
}

/** The side of the field that a label stands on. */
enum class Side { START, END }

/**
 * The content of labeledTextField's row: the field with its hint while empty, then the label when
 * there is one, laid out with [arrangement].
 */
class LabeledTextFieldContent(
    private val maxLines: Int, private val color: Long, private val fontWeight: FontWeight,
    private val cursorColor: Long, private val modifier: Modifier, private val text: TextFieldValue,
    private val onValueChange: (TextFieldValue) -> Unit, private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions, private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource, private val singleLine: Boolean,
    private val alignment: Alignment, private val hint: String, private val hintColor: Long,
    private val hintFontWeight: FontWeight, private val textAlign: Int, private val arrangement: Arrangement.Horizontal,
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        Row(horizontalArrangement = arrangement, verticalAlignment = Alignment.CenterVertically) {
            BasicTextField(
                value = text, onValueChange = onValueChange, modifier = modifier,
                textStyle = fieldTextStyle(
                    color, TextUnit.Unspecified, fontWeight, null, AppFonts.primary, textAlign, TextUnit.Unspecified
                ),
                keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine,
                maxLines = maxLines, visualTransformation = visualTransformation,
                interactionSource = interactionSource, cursorBrush = SolidColor(Color(cursorColor.toULong())),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = alignment) {
                        if (text.text.isEmpty()) {
                            Text(hint, color = Color(hintColor.toULong()), fontWeight = hintFontWeight, textAlign = textAlignOf(textAlign))
                        }
                        innerTextField()
                    }
                },
            )
            if (label.isNotEmpty()) Text(label, color = Color(color.toULong()), fontWeight = fontWeight)
        }
    }
}

/** Re-runs decoratedTextField with the caller's flags when its group recomposes. */
class DecoratedFieldRestart(
    private val text: TextFieldValue, private val onValueChange: (TextFieldValue) -> Unit, private val modifier: Modifier,
    private val color: Long, private val fontSize: Int, private val singleLine: Boolean, private val maxLines: Int,
    private val contentAlignment: Alignment, private val fontWeight: FontWeight, private val hintFontWeight: FontWeight,
    private val textAlign: Int, private val interactionSource: MutableInteractionSource, private val hint: String,
    private val hintColor: Long, private val hintFontSize: Int, private val hintTextAlign: Int,
    private val keyboardOptions: KeyboardOptions, private val keyboardActions: KeyboardActions,
    private val cursorColor: Long, private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = decoratedTextField(
        text, onValueChange, modifier, color, fontSize, singleLine, maxLines, contentAlignment, fontWeight,
        hintFontWeight, textAlign, interactionSource, hint, hintColor, hintFontSize, hintTextAlign, keyboardOptions,
        keyboardActions, cursorColor, composer, changed or 1, changed1, defaults
    )
}

/** Re-runs basicTextField with the caller's flags when its group recomposes. */
class BasicFieldRestart(
    private val text: TextFieldValue, private val onValueChange: (TextFieldValue) -> Unit, private val modifier: Modifier,
    private val color: Long, private val fontSize: Int, private val fontStyle: Int, private val maxLines: Int,
    private val fontWeight: FontWeight, private val textAlign: Int, private val interactionSource: MutableInteractionSource,
    private val onTextLayout: ((TextLayoutResult) -> Unit)?, private val lineHeight: Long,
    private val visualTransformation: VisualTransformation,
    private val decorationBox: @Composable (@Composable () -> Unit) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = basicTextField(
        text, onValueChange, modifier, color, fontSize, fontStyle, maxLines, fontWeight, textAlign, interactionSource,
        onTextLayout, lineHeight, visualTransformation, decorationBox, composer, changed or 1
    )
}

/** Re-runs labeledTextField with the caller's flags when its group recomposes. */
class LabeledFieldRestart(
    private val text: TextFieldValue, private val onValueChange: (TextFieldValue) -> Unit, private val modifier: Modifier,
    private val rowModifier: Modifier, private val color: Long, private val maxLines: Int, private val alignment: Alignment,
    private val fontWeight: FontWeight, private val hintFontWeight: FontWeight,
    private val interactionSource: MutableInteractionSource, private val hint: String, private val hintColor: Long,
    private val label: String, private val arrangement: Arrangement.Horizontal, private val textAlign: Int,
    private val keyboardOptions: KeyboardOptions, private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean, private val cursorColor: Long, private val labelColor: Long,
    private val spacing: Float, private val showTrailing: Boolean, private val labelSide: Side,
    private val contentPadding: PaddingValues, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = labeledTextField(
        text, onValueChange, modifier, rowModifier, color, maxLines, alignment, fontWeight, hintFontWeight,
        interactionSource, hint, hintColor, label, arrangement, textAlign, keyboardOptions, keyboardActions, singleLine,
        cursorColor, labelColor, spacing, showTrailing, labelSide, contentPadding, composer, changed or 1
    )
}

/** Re-runs textFieldWithHint with the caller's flags when its group recomposes. */
class HintFieldRestart(
    private val text: TextFieldValue, private val onValueChange: (TextFieldValue) -> Unit, private val modifier: Modifier,
    private val color: Long, private val fontSize: Int, private val maxLines: Int, private val contentAlignment: Alignment,
    private val fontWeight: FontWeight, private val hintFontWeight: FontWeight, private val textAlign: Int,
    private val interactionSource: MutableInteractionSource, private val hint: String, private val hintColor: Long,
    private val hintFontSize: Int, private val hintTextAlign: Int, private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions, private val changed: Int, private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = textFieldWithHint(
        text, onValueChange, modifier, color, fontSize, maxLines, contentAlignment, fontWeight, hintFontWeight,
        textAlign, interactionSource, hint, hintColor, hintFontSize, hintTextAlign, keyboardOptions, keyboardActions,
        composer, changed or 1, changed1, defaults
    )
}
