package app.resources

import app.blocker3.OverlayWindow
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchHomeIfBrowser(browserPackage: String, context: Context, overlay: OverlayWindow) {
    val browsers = listOfArrayList(
        "mark.via.gp", "com.ucturbo", "com.UCMobile.intl",
        "com.talpa.hibrowser", "com.aloha.browser", "com.heytap.browser", "com.transsion.phoenix",
    )
    // The match is exact and case-sensitive.
    if (browserPackage in browsers) {
        context.startActivity(
            Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
                // NEW_TASK is required when starting an activity from a non-Activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        withContext(Dispatchers.Main) { overlay.showPackageOverlay(browserPackage) }
    }
}
