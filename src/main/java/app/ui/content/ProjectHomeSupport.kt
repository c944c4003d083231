package app.ui.content

import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.ui.scaleFactor
import app.util2.PermissionChecks
import com.veldelix.focs.R

fun Context.findActivity(): Activity? = utils.findActivity(this)

/** The blocker service needs usage access, drawing over other apps and the notification listener. */
fun hasBlockerPermissions(context: Context): Boolean =
    PermissionChecks.hasUsageStatsAccess(context) &&
        Settings.canDrawOverlays(context) &&
        PermissionChecks.isNotificationListenerEnabled(context)

/** widthIn with both bounds scaled to the screen, as the other adaptive modifiers are. */
fun Modifier.adaptiveWidthIn(min: Float, max: Float): Modifier =
    composed { widthIn((min * scaleFactor()).dp, (max * scaleFactor()).dp) }

/** The folder menu's tags: the "all" label first, then each project category once. */
fun buildFolderTags(context: Context, categories: List<String>): List<String> =
    listOf(context.getString(R.string.folders_all)) + categories.filter { it != context.getString(R.string.folders_all) }
