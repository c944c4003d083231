package app.countries

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * The hint shown in an empty phone number field; fontSize is in sp.
 */
@Composable
fun PhoneNumberPlaceholder(
    text: String,
    fontSize: Int,
    fontWeight: FontWeight?,
    color: Color,
    textAlign: TextAlign
) {
    Text(text = text, color = color, fontSize = fontSize.sp, fontWeight = fontWeight, textAlign = textAlign)
}
