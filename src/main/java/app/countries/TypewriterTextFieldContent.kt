/*
 * Decorates a text field with a transparent box whose minimum height comes from width, holding a
 * hint while the typed text is empty. The field itself is placed by the given alignment. The hint
 * uses 18 sp and the app's primary font family, along with the weight, colour and text alignment
 * passed in.
 */
package app.countries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts.primary as appFontFamily

@Composable
private fun TypewriterTextFieldContent(
    innerTextField: @Composable () -> Unit,
    width: Float,
    text: String,
    hint: String,
    textColor: Color,
    textStyle: FontWeight,
    alignment: Alignment,
    cursorColor: TextAlign
) {
    // width feeds the minimum height, and the minimum width is left unspecified.
    Box(
        modifier = Modifier.wrapContentHeight().defaultMinSize(Dp.Unspecified, Dp(width))
            .background(Color.Transparent, RectangleShape),
        contentAlignment = alignment
    ) {
        // Hint is shown only while the field is empty
        if (text.isEmpty()) {
            // textStyle sets the hint's font weight, and cursorColor sets its text alignment.
            Text(
                text = hint,
                color = textColor,
                fontSize = 18.sp,
                fontWeight = textStyle,
                fontFamily = appFontFamily,
                textAlign = cursorColor
            )
        }
        // Drawn after the hint so the field sits above it in the Box. It is drawn every time,
        // including when the text is empty.
        innerTextField()
    }
}
