package intents

import android.content.Context
import android.content.Intent

/** Builders of the intents that open the app's own screens. */
object IntentUtils {
    /** An intent for [cls] that carries [value] under [key]. */
    @JvmStatic
    fun newIntent(context: Context, cls: Class<*>, key: String, value: String?): Intent =
        Intent(context, cls).putExtra(key, value)
}
