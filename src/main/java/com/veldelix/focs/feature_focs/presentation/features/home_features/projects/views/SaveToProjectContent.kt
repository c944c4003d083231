package com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.icons.ThemeLocals
import app.projects.ui.ProjectContentLambda

/** The share screen in the saved light or dark theme: imports the shared items into projects. */
@Composable
fun SaveToProjectContent(uris: List<Parcelable>, activity: SaveToProjectActivity) {
    val isDark = remember { activity.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false) }
    ThemeLocals(isDark) {
        ProjectContentLambda(uris, 4)()
    }
}
