/*
 * Once the intro is completed, stores the agreement choice and a seen-intro flag in shared
 * preferences, then navigates to the join view.
 */
package app.intro

import android.content.Context
import androidx.navigation.NavHostController
import app.blocker.timelimit.NavigationLambda
import androidx.compose.runtime.MutableState
import intro.viewmodel.IntroUiState
import app.navigation.routes2.ScreenViewState

suspend fun IntroPrefsSaver(
    observer: MutableState<IntroUiState>,
    context: Context,
    intro: MutableState<Boolean>,
    navController: NavHostController
) {
    if (observer.value.isCompleted) {
        val hasAcceptedAgreement = intro.value

        // Mode 0 is MODE_PRIVATE, and apply writes in the background.
        context.getSharedPreferences("agreement_pref", 0).edit()
            .putBoolean("has_accepted_agreement", hasAcceptedAgreement).apply()

        // Set even when the agreement was declined, so the intro counts as seen either way.
        context.getSharedPreferences("intro_screen_pref", 0).edit().putBoolean("has_seen_intro", true).apply()

        navController.navigate("${ScreenViewState.JoinComposeView.key}?view=join&back=false") { NavigationLambda(2)(this) }
    }
}
