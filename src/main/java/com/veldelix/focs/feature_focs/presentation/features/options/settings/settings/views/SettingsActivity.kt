package com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import app.icons.ThemeLocals
import app.ui.screens.InjectableActivity
import feature.settings.contact.SettingsView

/**
 * The settings screen: the settings view in the app's theme. The dark flag starts from the stored
 * choice, and the view's theme row writes it, which recolours the screen. (The same body stands as
 * kind 2 of app/ui/screens/ScreenContentLambda.kt, which is not in the build.)
 */
class SettingsActivity : InjectableActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            val isDark = remember { mutableStateOf(getSharedPreferences("theme_pref", MODE_PRIVATE).getBoolean("is_dark", false)) }
            ThemeLocals(isDark.value) { SettingsView(isDark) }
        }
    }
}
