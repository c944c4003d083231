package app.project.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.WebSocketWriter

/**
 * Dispatches on action to a fixed behaviour. The app reaches only action 2 (usage access settings);
 * actions 0, 1, 3 to 6, and 9 and above were merged here from code the app does not call, and throw.
 */
class ActionCallback(
    val target: Any?,
    val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (action) {
            2 -> {
                val context = target as Context
                val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
                // NEW_TASK is needed because the context here may not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                Unit
            }
            7 -> {
                (target as Activity?)?.finish()
                Unit
            }
            8 -> {
                (target as WebSocketWriter).closeQuietly()
                Unit
            }
            else -> throw UnsupportedOperationException("action $action")
        }
    }
}
