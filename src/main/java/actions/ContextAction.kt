package actions

import android.content.Context
import android.content.Intent
import com.veldelix.focs.R

/**
 * A click that needs only a context. Kind 1 (the contact row's share button) shares the app's
 * store link through the system chooser.
 */
class ContextAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 1) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_the_app)))
    }
}
