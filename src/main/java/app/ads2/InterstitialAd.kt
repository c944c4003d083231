/*
 * Decides when to show a full-screen interstitial by using a per-key counter kept in the
 * "ad_prefs" SharedPreferences, and skips the ad for users with any paid flag. Each time refresh
 * becomes true, the LaunchedEffect does one of three things: it shows a loaded ad once the count
 * reaches showThreshold, it starts a load when no ad is ready, or it raises the count. loadAd
 * fetches the ad and installs a FullScreenContentCallback. That callback writes the shared holders
 * (ad, isLoaded, isShowing), resets the stored count when the ad shows, and starts a new load
 * after dismissal.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd as GoogleInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

@Composable
fun InterstitialAd(
    user: User?,
    refresh: Boolean,
    onAdDismissed: () -> Unit,
    showThreshold: Int,
    key: String,
) {

    val context = LocalContext.current

    val sharedPref = context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE)

    // The count is reread from preferences each time refresh changes. For example, with
    // showThreshold 3 and a loaded ad, three refreshes move the count from 0 to 3, and the fourth
    // refresh shows the ad.
    val adCount = remember(refresh) { mutableIntStateOf(sharedPref.getInt(key, 0)) }

    // Written by loadAd's callbacks. It stays null until a load succeeds, and becomes null again
    // after the ad is dismissed or fails to show.
    val mInterstitialAd: MutableState<GoogleInterstitialAd?> =
        remember { mutableStateOf(null) }

    val isLoaded = remember { mutableStateOf(false) }

    val isShowing = remember { mutableStateOf(false) }

    // Keyed on refresh, so the body runs on first composition and each time refresh flips. It acts
    // only when refresh is true, so two true values in a row trigger it once.
    LaunchedEffect(refresh) {

        Log.d("InterstitialAd", "Count: ${adCount.intValue}")

        if (refresh) {

            // Paid users skip all counting and loading, and the caller's action continues at once.
            if (user != null && (user.apexSubscription || user.zenithSubscription || user.lifetime)) {
                onAdDismissed()
            } else if (adCount.intValue >= showThreshold && isLoaded.value) {
                if (context is Activity) {
                    // onAdDismissed is not called here directly; the ad's callbacks call it when
                    // the ad shows and when it records an impression.
                    mInterstitialAd.value?.show(context)

                    // This resets only the stored count. adCount in memory keeps its value until
                    // refresh changes and the count is reread.
                    sharedPref.edit().putInt(key, 0).apply()
                }
            } else if (!isLoaded.value) {
                // This refresh only starts a load. The count is not raised, and onAdDismissed is
                // called at once, so the action goes on while no ad is loaded.
                loadAd(
                    onAdDismissed,
                    context,
                    sharedPref,
                    isLoaded,
                    mInterstitialAd,
                    isShowing,
                    user,
                    key
                )
                onAdDismissed()
            } else {
                // Counting happens only while an ad is loaded. The stored and in-memory counts
                // rise together; for example, 2 becomes 3, which meets a showThreshold of 3 on the
                // next refresh.
                sharedPref.edit().putInt(key, adCount.intValue + 1).apply()

                adCount.intValue += 1

                onAdDismissed()
            }
        }
    }
}

/**
 * Starts one interstitial request for a free user when no ad is loaded. The result arrives later
 * in the load callback, which fills mInterstitialAd and isLoaded for the composable to read on a
 * later refresh.
 */
fun loadAd(
    onAdDismissed: () -> Unit,
    context: Context,
    sharedPref: SharedPreferences,
    isLoaded: MutableState<Boolean>,
    mInterstitialAd: MutableState<GoogleInterstitialAd?>,
    isShowing: MutableState<Boolean>,
    user: User?,
    key: String
) {
    if (user == null || !(user.apexSubscription || user.zenithSubscription || user.lifetime)) {
        // Load an interstitial ad
        if (!isLoaded.value) {
            var adRequest = AdRequest.Builder().build()

            GoogleInterstitialAd.load(context,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",

                adRequest,
                object : InterstitialAdLoadCallback() {
                    // After a failed load isLoaded stays false, so a later refresh that reaches
                    // the not-loaded branch starts another load.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd.value = null

                        isLoaded.value = false
                    }

                    override fun onAdLoaded(interstitialAd: GoogleInterstitialAd) {
                        Log.d("InterstitialAd", "Ad loaded")

                        mInterstitialAd.value = interstitialAd

                        isLoaded.value = true

                        // The callback is attached as soon as the ad loads, before it can be
                        // shown, so every show outcome reports back through it.
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    mInterstitialAd.value = null

                                    isLoaded.value = false

                                    isShowing.value = false

                                    // dismiss the ad

                                    onAdDismissed()

                                    // A new load starts right after dismissal with the same
                                    // holders, so an ad can be ready when the count next reaches
                                    // the threshold.
                                    loadAd(
                                        onAdDismissed,
                                        context,
                                        sharedPref,
                                        isLoaded,
                                        mInterstitialAd,
                                        isShowing,
                                        user,
                                        key
                                    )
                                }

                                // A failed show clears the ad but starts no new load; the next
                                // load comes from the not-loaded branch on a later refresh.
                                override fun onAdFailedToShowFullScreenContent(
                                    adError: AdError
                                ) {
                                    Log.d("InterstitialAd", "Ad failed to show")

                                    mInterstitialAd.value = null

                                    isLoaded.value = false

                                    isShowing.value = false

                                    // dismiss the ad

                                    onAdDismissed()

                                }

                                override fun onAdImpression() {
                                    Log.d("InterstitialAd", "Ad impression")

                                    // dismiss the ad

                                    onAdDismissed()
                                }

                                // The stored count is set to 0 again here, once the ad has
                                // actually appeared.
                                override fun onAdShowedFullScreenContent() {
                                    isShowing.value = true

                                    sharedPref.edit().putInt(key, 0).apply()

                                    Log.d("InterstitialAd", "Ad showed")

                                    onAdDismissed()
                                }
                            }
                    }
                })
        }
    }
}
