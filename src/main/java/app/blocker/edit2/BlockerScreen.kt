/*
 * Shows the blocker screen: it reads the view model's current page and UI state and picks one of
 * three bodies, with a modal bottom sheet of blocker settings drawn over them. Page 0 shows
 * NavigationIcon, which gets a dark-theme toggle and navigation callbacks. Page 1 shows
 * SuggestApps. Any other page shows the dashboard. The dark flag is read once from the
 * "theme_pref" preferences under "is_dark", and the toggle writes it back. While the sheet is
 * visible, the back key hides it instead of leaving the screen.
 */
package app.blocker.edit2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.edit
import androidx.hilt.navigation.compose.hiltViewModel
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.bottomsheet.ModalBottomSheet
import app.bottomsheet.ModalBottomSheetState
import app.icons.LocalThemeColors as LocalThemeHolder
import app.blocker.ui5.MainScreen as GBlockerScreenDashboard
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.launch

@Composable
public fun BlockerScreen(
    viewModel: GBlockerViewModel = hiltViewModel(),
) {

    val context = LocalContext.current
    val service = ForegroundService()
    val intent = Intent(context, ForegroundService::class.java)
    // uiState is a state holder, not a snapshot, so the lambdas below read uiState.value when they
    // run and see the latest state.
    val uiState = viewModel.uiState
    val theme = LocalThemeHolder.current
    val scope = rememberCoroutineScope()

    // 本地 UI 状态
    val isDark = remember {
        // The flag is read only on first composition and stays remembered; if the key is missing
        // it falls back to false (light).
        mutableStateOf(
            context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                .getBoolean("is_dark", false)
        )
    }
    // The remember is keyed on theme.lightBackground, so a new light color recomputes this from
    // the current isDark; for example, isDark true picks darkBackground.
    val backgroundColor = remember(theme.lightBackground) {
        mutableStateOf(
            if (isDark.value) theme.darkBackground else theme.lightBackground
        )
    }

    // BottomSheet 显示状态（默认关闭）
    val showComposeSheet = remember { mutableStateOf(false) }

    // Remembered so that visibility survives recomposition; both the back key and the sheet's
    // dismiss callback close it through hide().
    val sheetState = remember { ModalBottomSheetState() }

    // 底部弹窗可见时，返回键用于关闭弹窗
    if (sheetState.isVisible()) {
        // The handler is in composition only while the sheet is visible, so at other times back
        // presses go to whatever else handles them.
        BackHandler {
            // Runs in the screen's remembered coroutine scope, which is cancelled when
            // BlockerScreen leaves composition.
            scope.launch { sheetState.hide() }
        }
    }


    var isLoading by remember { mutableStateOf(true) }

    var showInstalledAppsNotFound = remember { mutableStateOf(true) }

    LaunchedEffect(uiState.value.user) {
    }


    // The sheet comes after the Scaffold in this Box, so it is drawn on top and pinned to the
    // bottom center.
    Box(
        modifier = Modifier
            .background(theme.background)
            .fillMaxSize(),
        content = {

            Scaffold(
                modifier = Modifier.systemBarsPadding().fillMaxSize(),
                backgroundColor = theme.background,
                contentColor = theme.background,
                content = {


                    when (viewModel.currentPage.intValue) {
                        0 -> {
                            NavigationIcon(
                                theme,
                                {
                                    // The order matters: flip the flag first, then derive the
                                    // color from the new value, then save it. For example, false
                                    // becomes true, which gives darkBackground and saves true.
                                    isDark.value = !isDark.value
                                    backgroundColor.value = if (isDark.value) {
                                        theme.darkBackground
                                    } else {
                                        theme.lightBackground
                                    }
                                    // The core-ktx edit block applies the change without an
                                    // explicit commit.
                                    context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                                        .edit { putBoolean("is_dark", isDark.value) }
                                },
                                {
                                    // This is the only callback in this group that sends an
                                    // action; the empty lambdas after it do nothing when invoked.
                                    viewModel.onAction(BlockerAction.NavigateToInstalledApps)

                                },
                                {

                                },
                                {

                                },
                                {

                                },
                                {

                                },
                                {

                                },
                                showInstalledAppsNotFound.value,
                                {
                                    // Flips the flag passed just above, so NavigationIcon gets the
                                    // new value when it recomposes.
                                    showInstalledAppsNotFound.value = !showInstalledAppsNotFound.value
                                }
                            )
                        }

                        1 -> {
                            SuggestApps(
                                theme,
                                {
                                    // When rules are disabled, the lambda returns early and no
                                    // suggested update is sent.
                                    if (!uiState.value.isRulesEnabled) {
                                        return@SuggestApps
                                    }
                                    viewModel.onAction(BlockerAction.ApplySuggestedUpdate)
                                },
                                {
                                    // Navigating back is left to the view model, which changes
                                    // currentPage.
                                    viewModel.onAction(BlockerAction.NavigateBack)

                                },
                                uiState.value.rules
                            )
                        }

                        else -> {

                            // Any page index other than 0 or 1, negatives included, lands here.
                            GBlockerScreenDashboard(viewModel)
                        }
                    }
                }
            )

            ModalBottomSheet(
                Modifier.align(Alignment.BottomCenter),
                sheetState,
                { scope.launch { sheetState.hide() } },
                false,
                content = {
                    BlockerSettings(sheetState, viewModel, uiState.value, isDark.value)
                }
            )
        }
    )
}
