/*
 * Shows a rewarded-ad screen. RewardAd is driven by two remembered boolean states. An earned
 * reward is reported to the view model, and closing the ad without a reward finishes the hosting
 * activity. The scaffold body is built from the same states, and a dialog is layered over it while
 * the UI state reports no network.
 */
package app.selravio.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads2.RewardAd
import app.icons.ThemeLocals
import app.rewardads.viewmodel.PlanListViewModel
import app.ui.dialog2.SettingsDialogs
import androidx.compose.runtime.currentComposer

@Composable
fun RewardScreen(viewModel: PlanListViewModel = hiltViewModel()) {
    val home = viewModel.uiState
    val activity = LocalContext.current as Activity
    val color = ThemeLocals.current
    var adLoaded = remember { mutableStateOf(false) }
    var adLoading = remember { mutableStateOf(false) }
    // Re-created whenever the rules object changes, so the value follows new rules; with null
    // rules it starts at 0.
    val adReward = remember(home.value.rules) { mutableIntStateOf(home.value.rules?.adReward ?: 0) }
    RewardAd(
        shouldShowAd = adLoaded,
        isReady = adLoading,
        onAdDismissed = { },
        onRewardEarned = { viewModel.onRewardAdLoaded() },
        onAdClosedWithoutReward = { activity.finish() }
    )
    Box(modifier = Modifier.background(color.background).fillMaxSize()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { RewardTopBar(color) },
            backgroundColor = color.background
        ) {
            WalletContentLambda(color, adLoading, home, adReward, activity, adLoaded)(it)
        }

        // Drawn after the Scaffold inside the Box, so the dialog sits on top of the screen
        // content.
        if (!home.value.networkStatus){
            SettingsDialogs.SettingsDialogPreview(0, currentComposer)
        }
    }
}
