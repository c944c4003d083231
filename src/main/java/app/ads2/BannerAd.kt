/*
 * Shows a Google Mobile Ads banner, centered in a padded column, only for a null user or a user
 * with none of the three paid flags; for any other user the composable draws nothing. The
 * AndroidView factory builds the AdView, sets its size and unit, and starts loading one request.
 */
package app.ads2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.modifier.scaledSymmetricPadding
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun BannerAd(
    user: User?,
    horizontalPadding: Float,
    verticalPadding: Float,
    adSize: AdSize = AdSize.BANNER,
) {
    // A null user counts as free, so the banner also appears while the user is still unknown.
    if (user == null || !(user.apexSubscription || user.zenithSubscription || user.lifetime)) {
        Column(
            modifier = Modifier.scaledSymmetricPadding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The factory runs only when the view is first created, not on each recomposition, so
            // a later change to adSize does not resize an existing AdView.
            AndroidView(
                factory = {
                    AdView(it).apply {
                        setAdSize(adSize)
                        setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                        loadAd(AdRequest.Builder().build())
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
