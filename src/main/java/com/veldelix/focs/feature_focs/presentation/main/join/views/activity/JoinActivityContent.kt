package com.veldelix.focs.feature_focs.presentation.main.join.views.activity

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.compose.focus.JoinView
import app.icons.ThemeLocals
import app.navigation.routes2.ScreenViewState

/** The join route alone, in the theme saved in "theme_pref", starting at the given view. */
fun joinActivityContent(activity: Activity, view: String, back: Boolean): @Composable () -> Unit = {
    val isDark = activity.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false)
    ThemeLocals(isDark) {
        val navController = rememberNavController()
        val route = "${ScreenViewState.JoinComposeView.key}?view={view}&back={back}"
        NavHost(navController = navController, startDestination = route) {
            composable(
                route = route,
                arguments = listOf(
                    navArgument("view") { type = NavType.StringType; defaultValue = view },
                    navArgument("back") { type = NavType.BoolType; defaultValue = back }
                )
            ) { JoinView(navController, it) }
        }
    }
}
