package contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.veldelix.focs.R
import java.util.Locale

/**
 * The contact row's e-mail button: starts an e-mail to the app's support address; a device that
 * names a region says it in the subject.
 */
class RegionAwareContactAction(private val context: Context, private val isCountryEmpty: Boolean) : () -> Unit {
    override fun invoke() {
        val appName = context.getString(R.string.app_name)
        val subject = if (isCountryEmpty) appName else "$appName (${Locale.getDefault().country})"
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@app.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.contact_by_email)))
    }
}
