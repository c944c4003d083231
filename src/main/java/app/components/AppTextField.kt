package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.scaleFactor

/**
 * The app's text field: the text on a rounded, optionally bordered background, a placeholder (or
 * hint) while it is empty, and an optional trailing icon, such as a password's show/hide toggle.
 * Screens name the same parts under several names (placeholder/hint, fontWeight/style ...).
 */
@Composable
fun AppTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified, fontSize: Int = 16, fontWeight: FontWeight? = null, style: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE, singleLine: Boolean = false, textAlign: TextAlign = TextAlign.Start, enabled: Boolean = true,
    contentAlignment: Alignment? = null, contentAdjust: Alignment? = null, placeholder: String? = null, hint: String? = null,
    placeholderColor: Color? = null, hintColor: Color? = null, placeholderFontSize: Int? = null, placeholderSize: Int? = null,
    placeholderFontWeight: FontWeight? = null, placeholderStyle: FontWeight? = null, hintFontWeight: FontWeight? = null,
    placeholderPadding: Number = 0, interactionSource: MutableInteractionSource? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    cursorColor: Color? = null, obscureText: Boolean = false, isShowPassword: Boolean? = null, leadingIcon: Any? = null,
    showTrailingIcon: Boolean = false, trailingIcon: Any? = null, buttonResId: Int? = null, trailingIconDescription: String? = null,
    contentDescription: String? = null, onTrailingIconClick: (() -> Unit)? = null, onClickAction: (() -> Unit)? = null,
    borderWidth: Dp = 0.dp, borderColor: Color = Color.Transparent, cornerRadius: Dp? = null, borderRadiusSize: Dp? = null,
    backgroundColor: Color = Color.Transparent, isFocused: Boolean = false, checkedState: Boolean = false,
) = FieldFrame(
    empty = value.text.isEmpty(), modifier = modifier, contentAlignment = contentAlignment ?: contentAdjust ?: Alignment.CenterStart,
    placeholder = placeholder ?: hint, placeholderColor = placeholderColor ?: hintColor ?: textColor,
    placeholderFontSize = placeholderFontSize ?: placeholderSize ?: fontSize,
    placeholderWeight = placeholderFontWeight ?: placeholderStyle ?: hintFontWeight, placeholderPadding = placeholderPadding,
    iconRes = buttonResId ?: trailingIcon as? Int, showIcon = showTrailingIcon || buttonResId != null,
    iconDescription = trailingIconDescription ?: contentDescription, onIconClick = onTrailingIconClick ?: onClickAction,
    iconTint = if (isFocused || checkedState) borderColor else textColor,
    borderWidth = borderWidth, borderColor = borderColor, corner = cornerRadius ?: borderRadiusSize ?: 0.dp,
    backgroundColor = backgroundColor,
) { fieldModifier ->
    BasicTextField(
        value = value, onValueChange = onValueChange, modifier = fieldModifier, enabled = enabled,
        textStyle = fieldStyle(textColor, fontSize, fontWeight ?: style, textAlign), keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions, singleLine = singleLine, maxLines = if (singleLine) 1 else maxLines,
        visualTransformation = hidden(obscureText, isShowPassword),
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        cursorBrush = SolidColor(cursorColor ?: textColor.takeOrElse { Color.Black }),
    )
}

/** [AppTextField] on plain text. */
@Composable
fun AppTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified, fontSize: Int = 16, fontWeight: FontWeight? = null, style: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE, singleLine: Boolean = false, textAlign: TextAlign = TextAlign.Start, enabled: Boolean = true,
    contentAlignment: Alignment? = null, contentAdjust: Alignment? = null, placeholder: String? = null, hint: String? = null,
    placeholderColor: Color? = null, hintColor: Color? = null, placeholderFontSize: Int? = null, placeholderSize: Int? = null,
    placeholderFontWeight: FontWeight? = null, placeholderStyle: FontWeight? = null, hintFontWeight: FontWeight? = null,
    placeholderPadding: Number = 0, interactionSource: MutableInteractionSource? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    cursorColor: Color? = null, obscureText: Boolean = false, isShowPassword: Boolean? = null, leadingIcon: Any? = null,
    showTrailingIcon: Boolean = false, trailingIcon: Any? = null, buttonResId: Int? = null, trailingIconDescription: String? = null,
    contentDescription: String? = null, onTrailingIconClick: (() -> Unit)? = null, onClickAction: (() -> Unit)? = null,
    borderWidth: Dp = 0.dp, borderColor: Color = Color.Transparent, cornerRadius: Dp? = null, borderRadiusSize: Dp? = null,
    backgroundColor: Color = Color.Transparent, isFocused: Boolean = false, checkedState: Boolean = false,
) = FieldFrame(
    empty = value.isEmpty(), modifier = modifier, contentAlignment = contentAlignment ?: contentAdjust ?: Alignment.CenterStart,
    placeholder = placeholder ?: hint, placeholderColor = placeholderColor ?: hintColor ?: textColor,
    placeholderFontSize = placeholderFontSize ?: placeholderSize ?: fontSize,
    placeholderWeight = placeholderFontWeight ?: placeholderStyle ?: hintFontWeight, placeholderPadding = placeholderPadding,
    iconRes = buttonResId ?: trailingIcon as? Int, showIcon = showTrailingIcon || buttonResId != null,
    iconDescription = trailingIconDescription ?: contentDescription, onIconClick = onTrailingIconClick ?: onClickAction,
    iconTint = if (isFocused || checkedState) borderColor else textColor,
    borderWidth = borderWidth, borderColor = borderColor, corner = cornerRadius ?: borderRadiusSize ?: 0.dp,
    backgroundColor = backgroundColor,
) { fieldModifier ->
    BasicTextField(
        value = value, onValueChange = onValueChange, modifier = fieldModifier, enabled = enabled,
        textStyle = fieldStyle(textColor, fontSize, fontWeight ?: style, textAlign), keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions, singleLine = singleLine, maxLines = if (singleLine) 1 else maxLines,
        visualTransformation = hidden(obscureText, isShowPassword),
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        cursorBrush = SolidColor(cursorColor ?: textColor.takeOrElse { Color.Black }),
    )
}

@Composable
private fun fieldStyle(color: Color, fontSize: Int, weight: FontWeight?, align: TextAlign) =
    TextStyle(color = color, fontSize = (fontSize * scaleFactor()).sp, fontWeight = weight, textAlign = align)

/** Hidden when the field is a password that is not shown. */
private fun hidden(obscureText: Boolean, isShowPassword: Boolean?): VisualTransformation =
    if (obscureText || isShowPassword == false) PasswordVisualTransformation() else VisualTransformation.None

@Composable
private fun FieldFrame(
    empty: Boolean, modifier: Modifier, contentAlignment: Alignment, placeholder: String?, placeholderColor: Color,
    placeholderFontSize: Int, placeholderWeight: FontWeight?, placeholderPadding: Number, iconRes: Int?, showIcon: Boolean,
    iconDescription: String?, onIconClick: (() -> Unit)?, iconTint: Color, borderWidth: Dp, borderColor: Color, corner: Dp,
    backgroundColor: Color, field: @Composable (Modifier) -> Unit,
) {
    val shape = RoundedCornerShape(corner)
    Row(
        modifier = modifier.background(backgroundColor, shape).border(borderWidth, borderColor, shape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f), contentAlignment = contentAlignment) {
            if (empty && placeholder != null) {
                Text(
                    placeholder, Modifier.padding(start = placeholderPadding.toFloat().dp), color = placeholderColor,
                    fontSize = (placeholderFontSize * scaleFactor()).sp, fontWeight = placeholderWeight,
                )
            }
            field(Modifier)
        }
        if (showIcon && iconRes != null) {
            Image(
                painterResource(iconRes), iconDescription,
                Modifier.size(24.dp).clickable(enabled = onIconClick != null) { onIconClick?.invoke() },
                colorFilter = if (iconTint == Color.Unspecified) null else ColorFilter.tint(iconTint),
            )
        }
    }
}
