/*
 * Loads a rewarded ad into remembered state and shows it once the caller sets shouldShowAd to true
 * while isReady is true. A LaunchedEffect keyed on shouldShowAd drives both paths. The show path
 * hands the same state objects to RewardAdCallback and RewardEarnedListener. loadRewardAd holds
 * the isLoading and isReady flags from the request until its callback runs.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

@Composable
fun RewardAd(
    shouldShowAd: MutableState<Boolean>,
    isReady: MutableState<Boolean>,
    onAdDismissed: () -> Unit,
    onRewardEarned: () -> Unit,
    onAdClosedWithoutReward: () -> Unit
) {
    // The cast throws ClassCastException unless LocalContext is an Activity, which both show and
    // loadRewardAd take.
    val context = LocalContext.current as Activity
    val rewardedAd = remember { mutableStateOf<RewardedAd?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val rewardEarned = remember { mutableStateOf(false) } // Track if reward was earned

    // Runs on first composition and again whenever shouldShowAd changes; the first run, with
    // false, starts the initial load.
    LaunchedEffect(shouldShowAd.value) {
        if (shouldShowAd.value && isReady.value) {
            rewardEarned.value = false // Reset flag
            rewardedAd.value?.apply {
                setFullScreenContentCallback(
                    RewardAdCallback(
                        rewardEarned,
                        onAdClosedWithoutReward,
                        rewardedAd,
                        isReady,
                        isLoading,
                        context,
                        onAdDismissed
                    )
                )

                show(
                    context,
                    RewardEarnedListener(rewardEarned, onRewardEarned, isLoading, isReady, context, rewardedAd)
                )
            }
            // Clearing the request re-keys the effect, so it runs again with false and loads the
            // next ad unless a load is already in progress.
            shouldShowAd.value = false
        } else {
            if (!isLoading.value) loadRewardAd(isLoading, isReady, context, rewardedAd)
        }
    }
}

fun loadRewardAd(
    isLoading: MutableState<Boolean>,
    isReady: MutableState<Boolean>,
    activity: Activity,
    rewardedAd: MutableState<RewardedAd?>
) {
    // Set before the request so a show request arriving mid-load falls to the else branch, where
    // the isLoading check skips a second request.
    isLoading.value = true
    isReady.value = false
    val adRequest = AdRequest.Builder().build()

    RewardedAd.load(
        activity,
        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
        adRequest,
        object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd.value = ad
                isReady.value = true
                isLoading.value = false
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                rewardedAd.value = null
                isReady.value = false
                isLoading.value = false
                Log.e("RewardAd", "Ad failed to load: ${adError.message}")
            }
        }
    )
}
