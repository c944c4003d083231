package app.compose.screen

import androidx.compose.runtime.Composable
import app.ads2.InterstitialAd
import com.veldelix.focs.feature_focs.domain.model.user.User

/**
 * [InterstitialAd] driven by a signal: [interstitialAdSignal] asks for the count to be checked,
 * and a dismissed ad clears it through [onSignalChange]; [value] is the count that shows the ad.
 */
@Composable
fun InterstitialAd(user: User?, interstitialAdSignal: Boolean, onSignalChange: (Boolean) -> Unit, value: Int, key: String) =
    InterstitialAd(user = user, refresh = interstitialAdSignal, onAdDismissed = { onSignalChange(false) }, showThreshold = value, key = key)
