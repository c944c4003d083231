package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import gb.openUrl

/** Opening the app's social links. */
object NotificationCanceller {
    /** Opens [url] in the app of [packageName] when it is installed, otherwise wherever links open. */
    @JvmStatic
    fun openUrlInApp(context: Context, url: String, packageName: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName))
        } catch (e: ActivityNotFoundException) {
            openUrl(context, url)
        }
    }
}
