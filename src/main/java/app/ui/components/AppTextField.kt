package app.ui.components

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
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
 * The app's text field: [fontSize] is in design sp like [AppText]'s. The placeholder (also named
 * hint) shows while the text is empty; [obscureText] or a false [isShowPassword] hides the text as
 * a password; a trailing icon ([trailingIcon] or [buttonResId]) runs [onTrailingIconClick] or
 * [onClickAction]. The border takes [borderColor] while focused and [textColor] at a third
 * otherwise.
 */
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
) {
    val scale = scaleFactor()
    val shape = RoundedCornerShape(borderRadiusSize)
    val hidden = obscureText || !isShowPassword
    val iconRes = buttonResId ?: trailingIcon.takeIf { showTrailingIcon }
    val borderModifier = if (borderWidth > 0.dp || checkedState && borderColor != Color.Unspecified) {
        Modifier.border(
            if (borderWidth > 0.dp) borderWidth * scale else 1.dp,
            if (checkedState) borderColor else textColor.copy(alpha = 0.3f),
            shape
        )
    } else Modifier
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.then(borderModifier).background(backgroundColor, shape),
        enabled = enabled,
        textStyle = TextStyle(
            color = textColor,
            fontSize = (fontSize * scale).sp,
            fontWeight = style ?: fontWeight,
            textAlign = textAlign,
        ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        cursorBrush = SolidColor(cursorColor ?: textColor.takeOrElse { Color.Black }),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                leadingIcon?.invoke()
                Box(Modifier.weight(1f).padding(horizontal = 4.dp), contentAlignment = contentAlignment) {
                    if (value.text.isEmpty() && hint.isNotEmpty()) {
                        AppText(
                            text = hint,
                            modifier = Modifier.padding(start = placeholderPadding.dp),
                            fontSize = placeholderSize,
                            fontWeight = placeholderStyle ?: hintFontWeight,
                            color = hintColor,
                            textAlign = textAlign,
                            maxLines = if (singleLine) 1 else maxLines,
                        )
                    }
                    innerTextField()
                }
                if (iconRes != null) {
                    Box(contentAlignment = contentAdjust ?: Alignment.CenterEnd) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = contentDescription,
                            tint = textColor,
                            modifier = Modifier.size(24.dp * scale).clickable(onClick = onClickAction),
                        )
                    }
                }
            }
        },
    )
}
