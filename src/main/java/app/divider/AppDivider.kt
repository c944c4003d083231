package app.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icons.LocalThemeColors

/** The thin line between the app's sections, in the theme's divider colour. */
@Composable
fun AppDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier, color = LocalThemeColors.current.divider)
