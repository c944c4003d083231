package ui

import android.content.Context
import android.content.Intent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import java.util.Locale

/**
 * The contact row's website button: opens the app's site in the in-app browser; a device that
 * names a region gets the site for that region.
 */
class RegionAwareLinkAction(private val context: Context, private val isCountryEmpty: Boolean) : () -> Unit {
    override fun invoke() {
        val url = if (isCountryEmpty) "https://app.example/"
            else "https://app.example/?region=${Locale.getDefault().country.lowercase(Locale.ROOT)}"
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", context.getString(R.string.visit_website))
        intent.putExtra("url", url)
        context.startActivity(intent)
    }
}
