package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.modifier.responsiveHeight as heightResponsive
import app.ui.modifier.responsivePadding as paddingResponsive

/** The theme's dark flag and the responsive sizes under the names the project page uses. */
@Composable
fun isDarkTheme(): Boolean = uikit.isDarkTheme()

fun Modifier.responsiveHeight(height: Float): Modifier = heightResponsive(height)

fun Modifier.responsivePadding(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    paddingResponsive(start = start, top = top, end = end, bottom = bottom)
