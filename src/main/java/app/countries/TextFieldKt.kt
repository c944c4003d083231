/*
 * Two composables wrap a Compose BasicTextField in a rounded, bordered box and link it to the
 * platform autofill service. Each call builds an AutofillNode. The node's onFill sends filled text
 * to the caller's onvalueChange, and the node is registered in the autofill tree. Its bounding box
 * follows the box's window position, and autofill is requested or cancelled as focus changes.
 * Edits return only through onvalueChange, after a line-count check against maxLines, so the
 * caller owns the TextFieldValue and must pass the new one back as text. decoratedTextField adds
 * optional icons, password masking and an error border, while plainTextField takes explicit font
 * sizes and an optional caller-supplied size modifier.
 */
@file:JvmName("TextFieldKt")

package app.countries

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.scaledBorder
import app.ui.modifier.adaptivePadding as scaledEdgePadding
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.compose.animation.scaledSp
import app.ui.modifier.scaledWidthIn
import app.fonts.AppFonts.primary as appFontFamily
import app.icons.LocalThemeColors as LocalAppColors

/**
 * The border colour shows state in a fixed order. When highlighted, borderColor is used at full
 * alpha. Otherwise isError gives the theme's error colour, and the fallback is borderColor at half
 * alpha. So isHighlighted true hides an error border. Width and the paddings go through scaled
 * modifiers, while cornerRadius and hintPadding are used as plain dp.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun decoratedTextField(
    text: TextFieldValue, onvalueChange: (TextFieldValue) -> Unit, modifier: Modifier, width: Float = 300f,
    textColor: Color, maxLines: Int, hintAlignment: Alignment = Alignment.CenterStart, hintPadding: Float = 0f,
    fontWeight: FontWeight, hintFontWeight: FontWeight, textAlign: TextAlign = TextAlign.Start,
    interactionSource: MutableInteractionSource = MutableInteractionSource(), hint: String, hintColor: Color,
    hintTextAlign: TextAlign = TextAlign.Start, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default, isPassword: Boolean = false, isError: Boolean = false,
    iconAlignment: Alignment = Alignment.CenterEnd, showIcon: Boolean = false, iconDescription: String = "",
    iconRes: Int = 0, cornerRadius: Float = 8f, horizontalPadding: Float = 14f, bottomPadding: Float = 10f,
    isHighlighted: Boolean, isNumber: Boolean = false,
    cursorColor: Color = LocalAppColors.current.primary,
    iconTint: Color = LocalAppColors.current.primary,
    borderColor: Color = LocalAppColors.current.border,
    autofillTypes: List<AutofillType> = emptyList(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onIconClick: (() -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    // isPassword wins. While it is true, any visualTransformation the caller passed is ignored in
    // favour of password masking.
    val fieldVisualTransformation = if (isPassword) PasswordVisualTransformation() else visualTransformation
    // Remembered, so both icons share one interaction state that survives recomposition. With
    // indication set to null, a tap on an icon shows no ripple.
    val iconInteractionSource = remember { MutableInteractionSource() }
    // This can be null where no autofill service is available. The focus handler below then does
    // nothing, because of the safe call.
    val autofill = LocalAutofill.current
    // onFill replaces the whole value with a new TextFieldValue built from the filled string
    // alone. Its selection is therefore the default zero range, and any earlier composition or
    // selection is lost.
    val autofillNode = AutofillNode(
        autofillTypes = autofillTypes,
        onFill = { onvalueChange(TextFieldValue(it)) },
    )
    // The node is added before the effect below is set up. That effect removes the same node by id
    // when it is disposed.
    LocalAutofillTree.current += autofillNode
    // Each composition builds a new node; the one it replaces leaves the tree, as does the last
    // when the field leaves the composition.
    val autofillTree = LocalAutofillTree.current
    // autofillTree is captured from this composition, so removal targets the tree this node was
    // added to.
    DisposableEffect(autofillNode.id) { onDispose { autofillTree.children.remove(autofillNode.id) } }
    // isNumber replaces the caller's keyboardOptions entirely rather than merging with them. For
    // example, an ImeAction passed in keyboardOptions is dropped when isNumber is true.
    val fieldKeyboardOptions = if (isNumber) KeyboardOptions(keyboardType = KeyboardType.Number) else keyboardOptions
    // Modifier order matters here. The width cap and the outer bottom padding come before the
    // border, so they lie outside it. The horizontal padding comes after it, so the text is kept
    // away from the border. The position callback follows that padding, so autofill gets the
    // padded inner area.
    Box(
        modifier = modifier
            .scaledWidthIn(0f, width)
            .scaledEdgePadding(0f, 0f, bottomPadding, bottomPadding, 0f, 0f)
            .wrapContentHeight()
            .scaledBorder(
                1,
                if (isHighlighted) borderColor else if (isError) colors.error else borderColor.copy(alpha = 0.5f),
                RoundedCornerShape(cornerRadius.dp),
            )
            .scaledPadding(horizontalPadding, 0f)
            .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
            .onFocusChanged { focusState ->
                autofill?.run {
                    // Gaining focus asks the autofill service to offer values for this node.
                    // Losing focus cancels any pending request.
                    if (focusState.isFocused) requestAutofillForNode(autofillNode) else cancelAutofillForNode(autofillNode)
                }
            },
    ) {
        Row(modifier = Modifier.wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
            // Only CenterStart and CenterEnd place the icon. With any other Alignment, showIcon
            // true still draws no icon.
            if (iconAlignment == Alignment.CenterStart && showIcon) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = iconDescription,
                    modifier = Modifier
                        .scaledSize(20)
                        .clickable(interactionSource = iconInteractionSource, indication = null) { onIconClick?.invoke() },
                    tint = iconTint,
                )
            }
            // The font size is fixed at a scaled 18 here. Unlike plainTextField, this function
            // takes no size parameter.
            val textStyle = TextStyle(
                color = textColor,
                fontSize = scaledSp(18),
                fontWeight = fontWeight,
                fontFamily = appFontFamily,
                textAlign = textAlign,
            )
            // The field scrolls and limits its visible height to maxLines, and the wrapper also
            // limits the content. lines() splits on line breaks, so "a\nb" counts 2. With maxLines
            // 1, typing Enter in "a" is dropped and the field keeps its old value. An empty string
            // counts as one line.
            BasicTextField(
                value = text,
                onValueChange = remember(onvalueChange) {
                    { value: TextFieldValue ->
                        // Reject input that would exceed the allowed number of lines
                        if (value.text.lines().size <= maxLines) onvalueChange(value)
                    }
                },
                modifier = Modifier.weight(1f),
                textStyle = textStyle,
                keyboardOptions = fieldKeyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = false,
                maxLines = maxLines,
                visualTransformation = fieldVisualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(cursorColor),
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier.padding(start = hintPadding.dp), contentAlignment = hintAlignment) {
                        // The hint depends on the value passed in, not on the edit in progress. It
                        // sits in the same Box as the input and so shares hintAlignment and
                        // hintPadding.
                        if (text.text.isEmpty()) {
                            Text(
                                text = hint,
                                color = hintColor,
                                fontWeight = hintFontWeight,
                                textAlign = hintTextAlign,
                            )
                        }
                        // BasicTextField expects the decoration box to call innerTextField exactly
                        // once. Calling it after the hint draws the input and cursor above the
                        // hint.
                        innerTextField()
                    }
                },
            )
            // The text field before this takes weight(1f), so this icon is pushed to the row's
            // end.
            if (iconAlignment == Alignment.CenterEnd && showIcon) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = iconDescription,
                    modifier = Modifier
                        .scaledSize(20)
                        .clickable(interactionSource = iconInteractionSource, indication = null) { onIconClick?.invoke() },
                    tint = iconTint,
                )
            }
        }
    }
}


/**
 * This field has the same autofill registration, focus handling and line limit as
 * decoratedTextField. It has no icons, no error state and no password flag. Its border is drawn
 * with the standard border modifier, and the cursor always uses the theme's primary colour.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun plainTextField(
    text: TextFieldValue, onvalueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    width: Float = 300f,
    useSizeModifier: Boolean,
    wrapWidth: Boolean = false,
    sizeModifier: Modifier,
    textColor: Color,
    fontSize: Int,
    maxLines: Int,
    hintAlignment: Alignment = Alignment.CenterStart,
    hintPadding: Float = 0f,
    fontWeight: FontWeight,
    hintFontWeight: FontWeight,
    textAlign: TextAlign = TextAlign.Start,
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    hint: String,
    hintColor: Color,
    hintFontSize: Int,
    hintTextAlign: TextAlign = TextAlign.Start,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    iconAlignment: Alignment = Alignment.CenterEnd,
    iconDescription: String = "",
    cornerRadius: Float = 8f,
    horizontalPadding: Float,
    endPadding: Float,
    bottomPadding: Float,
    isHighlighted: Boolean,
    isNumber: Boolean = false,
    borderColor: Color = LocalAppColors.current.border,
    autofillTypes: List<AutofillType> = emptyList(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    val colors = LocalAppColors.current
    val iconInteractionSource = remember { MutableInteractionSource() }
    val autofill = LocalAutofill.current
    val autofillNode = AutofillNode(
        autofillTypes = autofillTypes,
        onFill = { onvalueChange(TextFieldValue(it)) },
    )
    LocalAutofillTree.current += autofillNode
    // Each composition builds a new node; the one it replaces leaves the tree, as does the last
    // when the field leaves the composition.
    val autofillTree = LocalAutofillTree.current
    DisposableEffect(autofillNode.id) { onDispose { autofillTree.children.remove(autofillNode.id) } }
    val fieldKeyboardOptions = if (isNumber) KeyboardOptions(keyboardType = KeyboardType.Number) else keyboardOptions
    // When useSizeModifier is true, sizeModifier replaces the width cap entirely, and width is
    // ignored.
    val sizeModifierToUse = if (useSizeModifier) {
        sizeModifier
    } else {
        Modifier.scaledWidthIn(0f, width)
    }
    // When not highlighted, the theme border colour at half alpha is used, not the borderColor
    // parameter. So a custom borderColor shows only while highlighted.
    val fieldBorderColor = if (isHighlighted) borderColor else colors.border.copy(alpha = 0.5f)
    Box(
        modifier = modifier
            .then(sizeModifierToUse)
            .scaledEdgePadding(0f, 0f, endPadding, bottomPadding, 0f, 0f)
            .wrapContentHeight()
            .border(1.dp, fieldBorderColor, RoundedCornerShape(cornerRadius.dp))
            .scaledPadding(horizontalPadding, 0f)
            .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
            .onFocusChanged { focusState ->
                autofill?.run {
                    if (focusState.isFocused) requestAutofillForNode(autofillNode) else cancelAutofillForNode(autofillNode)
                }
            },
    ) {
        Row(modifier = Modifier.wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
            val textStyle = TextStyle(
                color = textColor,
                fontSize = fontSize.sp,
                fontWeight = fontWeight,
                fontFamily = appFontFamily,
                textAlign = textAlign,
            )
            // With wrapWidth, the field is as wide as its content. Otherwise weight(1f) makes it
            // fill the rest of the row.
            val fieldModifier = if (wrapWidth) {
                Modifier.wrapContentWidth()
            } else {
                Modifier.weight(1f)
            }
            BasicTextField(
                value = text,
                onValueChange = remember(onvalueChange) {
                    { value: TextFieldValue ->
                        // Reject input that would exceed the allowed number of lines
                        if (value.text.lines().size <= maxLines) onvalueChange(value)
                    }
                },
                modifier = fieldModifier,
                textStyle = textStyle,
                keyboardOptions = fieldKeyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = false,
                maxLines = maxLines,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(colors.primary),
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier.padding(start = hintPadding.dp), contentAlignment = hintAlignment) {
                        // The hint uses hintFontSize in plain sp, while the input uses fontSize,
                        // so the two can differ in size.
                        if (text.text.isEmpty()) {
                            Text(
                                text = hint,
                                color = hintColor,
                                fontSize = hintFontSize.sp,
                                fontWeight = hintFontWeight,
                                textAlign = hintTextAlign,
                            )
                        }
                        innerTextField()
                    }
                },
            )
        }
    }
}
