package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's text field ([app.components.AppTextField]) under the defaults this package's callers expect. */
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    fontSize: Int = 16,
    fontWeight: FontWeight = FontWeight.Normal,
    style: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    contentAlignment: Alignment = Alignment.CenterStart,
    contentAdjust: Alignment? = null,
    backgroundColor: Color = Color.Transparent,
    cursorColor: Color? = null,
    placeholder: String = "",
    hint: String = placeholder,
    placeholderColor: Color = Color.Gray,
    hintColor: Color = placeholderColor,
    placeholderFontSize: Int = fontSize,
    placeholderSize: Int = placeholderFontSize,
    placeholderFontWeight: FontWeight = fontWeight,
    hintFontWeight: FontWeight = placeholderFontWeight,
    placeholderStyle: FontWeight? = null,
    placeholderPadding: Int = 0,
    leadingIcon: (@Composable () -> Unit)? = null,
    obscureText: Boolean = false,
    isShowPassword: Boolean = true,
    showTrailingIcon: Boolean = false,
    trailingIcon: Int? = null,
    buttonResId: Int? = null,
    trailingIconDescription: String? = null,
    contentDescription: String? = trailingIconDescription,
    onTrailingIconClick: () -> Unit = {},
    onClickAction: () -> Unit = onTrailingIconClick,
    isFocused: Boolean = false,
    checkedState: Boolean = isFocused,
    borderWidth: Dp = 0.dp,
    borderColor: Color = textColor,
    cornerRadius: Dp = 0.dp,
    borderRadiusSize: Dp = cornerRadius,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource? = null,
) = app.components.AppTextField(
    value = value, onValueChange = onValueChange, modifier = modifier, textColor = textColor, fontSize = fontSize,
    fontWeight = style ?: fontWeight, maxLines = maxLines, singleLine = singleLine, textAlign = textAlign, enabled = enabled,
    contentAlignment = contentAlignment, hint = hint.ifEmpty { null }, hintColor = hintColor, placeholderSize = placeholderSize,
    placeholderStyle = placeholderStyle ?: hintFontWeight, placeholderPadding = placeholderPadding,
    interactionSource = interactionSource, keyboardActions = keyboardActions, keyboardOptions = keyboardOptions,
    cursorColor = cursorColor, obscureText = obscureText, isShowPassword = isShowPassword, leadingIcon = leadingIcon,
    showTrailingIcon = showTrailingIcon, trailingIcon = trailingIcon, buttonResId = buttonResId,
    contentDescription = contentDescription, onClickAction = onClickAction, isFocused = isFocused, checkedState = checkedState,
    borderWidth = borderWidth, borderColor = borderColor, borderRadiusSize = borderRadiusSize, backgroundColor = backgroundColor,
)
