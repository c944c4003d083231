/*
 * Shows the app icon centred on the theme background for 1.5 seconds. It then replaces itself with
 * the first real screen, chosen from two stored flags: whether login was skipped and whether the
 * intro was seen.
 */
package app.home2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.icons.ThemeLocals
import app.ui.modifier.adaptiveSize
import app.navigation.routes2.ScreenViewState
import com.veldelix.focs.R
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    navController: NavController
) {
    val context = LocalContext.current
    val colors = ThemeLocals.colors.current
    // Both flags are read during composition and captured by the effect below. Because the effect
    // is keyed on Unit, it does not run again if they change later.
    val sharedPrefsLogin = context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE)
    val hasSkippedLogin = sharedPrefsLogin.getBoolean("has_skipped_login", false)
    val sharedPrefsIntro = context.getSharedPreferences("intro_screen_pref",
        Context.MODE_PRIVATE
    )
    val hasSeenIntro = sharedPrefsIntro.getBoolean("has_seen_intro", false)

    LaunchedEffect(Unit) {
        // Waits 1500 ms. If the splash leaves the composition during this wait, the effect is
        // cancelled and no navigation happens.
        delay(1500)
        // The splash leaves the back stack first, so back from the next screen does not return here.
        navController.popBackStack(ScreenViewState.SplashScreenView.key, inclusive = true)
        // Skipped and seen lead to main. Seen only leads to join, which gets view = null and back
        // = true from its route defaults. Not seen leads to intro, even if login was skipped.
        if (hasSkippedLogin && hasSeenIntro) {
            // launchSingleTop avoids stacking a second copy when the target is already on top.
            navController.navigate(
                route = ScreenViewState.MainComposeView.key,
                builder = { launchSingleTop = true }
            )
        } else if (hasSeenIntro) {
            navController.navigate(
                route = ScreenViewState.JoinComposeView.key,
                builder = { launchSingleTop = true }
            )
        } else {
            navController.navigate(
                route = ScreenViewState.IntroComposeView.key,
                builder = { launchSingleTop = true }
            )
        }
    }
    Box(modifier = Modifier.background(colors.background).fillMaxSize(),
        contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.home_icon_alpha),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.adaptiveSize(100)
        )
    }

}
