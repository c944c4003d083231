/*
 * Renders the join screen and reacts to changes in the join view model's state. One effect leaves
 * the screen once uiState holds a user: it navigates to the main view, or finishes the activity
 * when isAlarmApp is set. A second effect runs when a secure action completes and dispatches on
 * the recorded click id. A skip stores a flag and leaves the screen, while signUp or login sends a
 * ChangeView event. The scrollable layout shows a typewriter header built from the phase strings,
 * a small circular divider and two chips that send the same ChangeView events directly.
 */
package app.compose.focus

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import app.countries.TypewriterText
import com.veldelix.focs.R
import app.join.AuthEvent
import app.join.JoinState
import app.join.JoinViewModel
import app.navigation.routes2.ScreenViewState
import utils.findActivity
import app.icons.LocalThemeColors
import app.buttons.chip
import app.ui.modifier.limitWidth
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingAll
import app.ui.modifier.scaledWidth

@Composable
fun JoinHomeView(
    isAlarmApp: Boolean = false,
    navController: NavHostController,
    uiState: State<JoinState>,
    viewModel: JoinViewModel,
    scrollState: ScrollState
) {

    val colors = LocalThemeColors.current
    val context = LocalContext.current
    // Nullable; both finish calls use a safe call, so finishing is skipped when no activity is
    // found.
    val activity = findActivity(context)
    // Unkeyed remember reads the preference once while this composable stays in composition, so
    // toggling the theme meanwhile does not swap the header palette. An unset key counts as light.
    val isDark = remember {
        context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)
    }

    // Back presses are consumed on this screen
    BackHandler(enabled = true, onBack = {})

    // Leaves the join screen as soon as a user is available
    LaunchedEffect(uiState.value.user) {

        // The effect is keyed on the user, so it reruns whenever the user value changes, and it
        // acts only on a non-null one.
        if (uiState.value.user != null){
            if (!isAlarmApp){
                navController.navigate(ScreenViewState.MainComposeView.key){
                    // With inclusive = false the start destination stays on the back stack and
                    // everything above it is removed.
                    popUpTo(navController.graph.startDestinationId) { inclusive = false }
                }
            }else{

                activity?.finish()

            }

        }

    }

    // Keyed on the completion flag alone, so it reruns only when that flag changes value. The
    // click id is read from the state current at that moment.
    LaunchedEffect(key1 = uiState.value.performSecureActionCompleted) {

        // Both conditions must hold: the action has completed and a click id has been recorded.
        if (uiState.value.performSecureActionCompleted && uiState.value.clickID != "") {

            val clickID = uiState.value.clickID

            // Any other click id matches no branch and does nothing.
            when(clickID){

                "skip" -> {
                    // apply() commits the flag asynchronously, so navigation goes ahead without
                    // waiting for the write.
                    context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit()
                        .putBoolean("has_skipped_login", true).apply()
                    if (!isAlarmApp){

                        navController.navigate(ScreenViewState.MainComposeView.key){
                            // Unlike the user path, inclusive = true also pops the start
                            // destination, leaving the main view as the root.
                            popUpTo(navController.graph.startDestinationId) { inclusive = true }
                        }
                    }else{
                        activity?.finish()
                    }
                }
                "signUp" -> {viewModel.handleEvent(AuthEvent.ChangeView("signUp"))}
                "login" -> {viewModel.handleEvent(AuthEvent.ChangeView("login"))}
            }

        }

    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

        // The scroll position lives in the caller's ScrollState, so it is kept when this
        // composable recomposes.
        Column(
            modifier = Modifier.fillMaxWidth().limitWidth(0.dp, 800).verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.scaledHeight(150.dp))

            // Header
            Column(
                modifier = Modifier.align(Alignment.CenterHorizontally).zIndex(1f)
                    .scaledPadding(10.dp, 10.dp, 10.dp, 10.dp, 0.dp, 0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.zIndex(1f))

                // Resolved on every composition in list order; this list is the text
                // TypewriterText is given.
                val phases = listOf(
                    stringResource(R.string.phase_one),
                    stringResource(R.string.phase_two),
                    stringResource(R.string.phase_three),
                    stringResource(R.string.phase_four),
                    stringResource(R.string.phase_five),
                    stringResource(R.string.phase_six),
                    stringResource(R.string.phase_seven),
                    stringResource(R.string.phase_eight),
                    stringResource(R.string.phase_nine),
                    stringResource(R.string.phase_ten),
                    stringResource(R.string.phase_eleven),
                    stringResource(R.string.phase_twelve),
                    stringResource(R.string.phase_thirteen),
                    stringResource(R.string.phase_fourteen),
                    stringResource(R.string.phase_sixteen),
                    stringResource(R.string.phase_seventeen),
                    stringResource(R.string.phase_eighteen)
                )

                // One ten-entry palette is picked by the stored dark-theme flag and handed to
                // TypewriterText.
                val alphabetColors = if (isDark) listOf(
                    Color(0xFFFFEB3B),
                    Color(0xFFFFC107),
                    Color(0xFFFFD54F),
                    Color(0xFFFFF176),
                    Color(0xFFFFE082),
                    Color(0xFFFFF59D),
                    Color(0xFFFFD740),
                    Color(0xFFFFC400),
                    Color(0xFFFFCA28),
                    Color(0xFFFFE57F)
                ) else listOf(
                    Color(0xFF0D47A1),
                    Color(0xFF1B5E20),
                    Color(0xFF1565C0),
                    Color(0xFF2E7D32),
                    Color(0xFF0E4DA2),
                    Color(0xFF004D40),
                    Color(0xFF1E88E5),
                    Color(0xFF2E7D32),
                    Color(0xFF01579B),
                    Color(0xFF00695C)
                )

                // Every argument after the modifier is positional, so its meaning rests entirely
                // on TypewriterText's parameter order, and reordering either side silently changes
                // behavior.
                TypewriterText(
                    Modifier.align(Alignment.CenterHorizontally).zIndex(2f)
                        .scaledPadding(10.dp, 0.dp, 10.dp, 10.dp, 0.dp, 0.dp).fillMaxWidth(),
                    phases, 45, FontWeight.ExtraBold, alphabetColors, 3, null, 0, false, RoundedCornerShape(50),
                    50L, 20L, 0L, 0L, true, null
                )

            }

            Spacer(modifier = Modifier.scaledHeight(50.dp))


            // The gradient runs from the theme's primary to its secondary color. Only the sign-up
            // chip uses it.
            val darkblue = Brush.linearGradient(
                colors = listOf(colors.primary, colors.secondary),
            )

            // The Spacer has no size of its own. Its padding gives it size, and because background
            // comes before padding it fills that area, drawn as a divider-colored circle.
            Spacer(modifier = Modifier.clip(CircleShape).background(colors.divider).scaledPaddingAll(10))

            Spacer(modifier = Modifier.scaledHeight(50.dp))


            Column(
                modifier = Modifier.align(Alignment.CenterHorizontally).zIndex(1f)
                    .scaledPadding(10.dp, 10.dp, 10.dp, 10.dp, 0.dp, 0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                val text = stringResource(R.string.sign_up)
                val bgColor = colors.surface
                val textColor = colors.primary
                val loader = uiState.value.performSecureActionLoadingLogin
                // Recreated only when uiState, viewModel or context changes identity, although the
                // lambda itself uses only viewModel.
                val onClick = remember(uiState, viewModel, context) { { viewModel.handleEvent(AuthEvent.ChangeView("signUp")) } }
                chip(modifier = Modifier.scaledWidth(300.dp), text = text, backgroundColor = bgColor, enabled = true, textColor = textColor, brush = darkblue, fontSize = 22, fontWeight = FontWeight.Bold, cornerRadius = 5.dp, isLoading = loader, verticalPadding = 8.dp, onClick = onClick)

                val loginText = stringResource(R.string.login)
                val loginBgColor = colors.accent
                // The login chip shows its loading state from loginLoading, separately from the
                // sign-up chip's flag.
                val loginLoader = uiState.value.loginLoading
                val loginOnClick = remember(viewModel, uiState, context) { { viewModel.handleEvent(AuthEvent.ChangeView("login")) } }
                // Enabled, text color and brush are left out here, so this chip takes chip's
                // defaults for them.
                chip(modifier = Modifier.scaledWidth(300.dp), text = loginText, backgroundColor = loginBgColor, fontSize = 22, fontWeight = FontWeight.SemiBold, cornerRadius = 5.dp, isLoading = loginLoader, verticalPadding = 8.dp, onClick = loginOnClick)

                // Leaves empty space below the login chip at the end of the scroll.
                Spacer(modifier = Modifier.scaledHeight(100.dp))
            }


        }

    }

}
