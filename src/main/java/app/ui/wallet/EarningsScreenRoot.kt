package app.ui.wallet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icons.LocalThemeColors

/** The earnings center's root (PlanLambdas 5): its screen on a full-size surface in the theme's background colour. */
val earningsScreenRoot: @Composable () -> Unit = {
    Surface(Modifier.fillMaxSize(), color = LocalThemeColors.current.background, content = ThemeProviders.primaryProvider as @Composable () -> Unit)
}
