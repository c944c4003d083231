/*
 * Builds the authentication screen from a JoinViewModel scoped to the back-stack entry, driven by
 * that model's uiState. Each change of view is reported back to the model. Back presses become
 * GoBackScreen events on some views. The screen stacks a cropped background image, a
 * theme-coloured gradient that fades out toward the bottom, and a transparent Scaffold holding
 * AuthScreenContent. When the network status is false off the join view, a confirm dialog is drawn
 * on top.
 */
package app.compose.focus

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.confirm.ConfirmDialogs
import app.icons.ThemeLocals
import app.join.AuthEvent
import app.join.JoinViewModel
import app.settings.WindowAppearanceEffects
import app.ui.AuthScreenContent
import app.ui.modifier.animatedItem as animatedEntrance

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun JoinView(navController: NavHostController, backStackEntry: NavBackStackEntry) {

    // Passing backStackEntry scopes the view model to that navigation entry rather than to the
    // Activity, so it lives as long as the entry does.
    val viewModel: JoinViewModel = hiltViewModel(backStackEntry)

    val appTheme = ThemeLocals.LocalThemeColors.current
    val context = LocalContext.current
    val stateVMJoin = viewModel.uiState
    // Read the saved theme choice once
    val isDarkTheme = remember { (context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)) }
    val isImeVisible = WindowInsets.isImeVisible

    // Record every screen except the fixed "join" screen
    LaunchedEffect(stateVMJoin.value.view) {
        // Because the effect is keyed on view, it reruns on first composition and on every change.
        // For example, join → verifyEmail → join sends AddScreen("verifyEmail") once, and the two
        // join passes send nothing.
        if (stateVMJoin.value.view != "join") {
            viewModel.handleEvent(AuthEvent.AddScreen(stateVMJoin.value.view))
        }
    }

    // The BackHandler exists only while the view is neither join nor verifyEmail and back is true.
    // When any of these stops holding, it leaves composition and back presses fall through to the
    // default handling.
    if (stateVMJoin.value.view != "join" && stateVMJoin.value.view != "verifyEmail") {
        if (stateVMJoin.value.back) {
            BackHandler {
                viewModel.handleEvent(AuthEvent.GoBackScreen)
            }
        }
    }

    // Remembered at screen level so the scroll position persists across recompositions of the
    // form, which receives it.
    val scrollState = rememberScrollState()

    // Box children draw in declaration order. The image is at the bottom, then the gradient, then
    // the form, and the dialog sits last so it covers everything.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center),
        contentAlignment = Alignment.Center
    ) {

        WindowAppearanceEffects.setStatusBarAppearance(true, currentComposer, 0)

        // Decorative backdrop, so it has no content description. Crop fills the whole screen at
        // the cost of trimming edges.
        Image(
            painter = painterResource(id = 2131231268),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The gradient is fully opaque down to 40% of the height, then its alpha drops: 0.9 at
        // 55%, 0.5 at 80%, 0.1 at 98%, and transparent at the bottom. The image therefore shows
        // through mainly in the lower part. Setting endY to infinity stretches the gradient over
        // the full box height.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0F to appTheme.backgroundColor(),
                        0.2f to appTheme.backgroundColor(),
                        0.4f to appTheme.backgroundColor(),
                        0.55f to appTheme.backgroundColor().copy(alpha = 0.9f),
                        0.7f to appTheme.backgroundColor().copy(alpha = 0.7f),
                        0.8f to appTheme.backgroundColor().copy(alpha = 0.5f),
                        0.9f to appTheme.backgroundColor().copy(alpha = 0.3f),
                        0.94f to appTheme.backgroundColor().copy(alpha = 0.2f),
                        0.98f to appTheme.backgroundColor().copy(alpha = 0.1f),
                        1f to Color.Transparent,
                        endY = Float.POSITIVE_INFINITY
                    )
                )
        )

        // A transparent Scaffold keeps the image and gradient visible behind the form. Its inner
        // padding goes to the form.
        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .animatedEntrance(durationMillis = 800),
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent
        ) { padding: PaddingValues ->
            AuthScreenContent(
                stateVMJoin,
                viewModel,
                navController,
                scrollState
            )(padding, currentComposer, 0)
        }

        // The dialog appears only when networkStatus equals false and the view is not join, and it
        // is composed after the Scaffold so it draws above the form.
        if (stateVMJoin.value.networkStatus == false) {
            if (stateVMJoin.value.view != "join") {
                ConfirmDialogs.ShowConfirmDialog(
                    viewModel, currentComposer, 0
                )
            }
        }
    }

}
