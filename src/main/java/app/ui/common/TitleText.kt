package app.ui.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.icons.LocalThemeColors

/** A screen or section title: bold, 20 sp, in the theme's text colour. */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = LocalThemeColors.current.text, fontSize = 20.sp, fontWeight = FontWeight.Bold)
}
