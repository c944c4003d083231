/*
 * Supplies the root composable of the permission-settings activity and a lifecycle callback for
 * the blocker screen. The composable reads the "direction" extra from the activity's intent and
 * passes it, with the dialog flag, to showPermissionList on a themed full-screen Surface. The
 * callback writes a "true" or "false" string into shared state each time the owner resumes.
 */
package app.ui.actions

import android.provider.Settings
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix
import app.icons.ThemeLocals
import com.veldelix.focs.feature_focs.presentation.features.options.permission.views.PermissionSettingsActivity
import app.util2.PermissionChecks.hasUsageStatsAccess
import app.util2.PermissionChecks.isNotificationListenerEnabled

/**
 * Content of [PermissionSettingsActivity]; the list shown depends on the "direction" extra.
 */
@Composable
fun PermissionSettingsContent(
    activity: PermissionSettingsActivity,
    state: MutableState<Boolean>,
) {
    val colorsLocal = ThemeLocals.colors.current
    val intent = activity.intent
    var direction = ""
    if (intent != null) {
        // A missing extra makes getStringExtra return null, and toString() turns that into the
        // text "null". Like the "" kept for a null intent, that value falls to the default branch
        // of showPermissionList, which shows every row.
        direction = intent.getStringExtra("direction").toString()
    }
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = colorsLocal.background()
    ) {
        showPermissionList(direction, state)
    }
}

/**
 * Sets [state] to "true" on resume when usage access, notification listener and overlay
 * permissions are all granted, otherwise to "false".
 */
class BlockerScreenCallback(
    private val blocker: EditLanreLix,
    private val state: MutableState<String>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The three checks run left to right and stop at the first one that fails. The
                // state holds the strings "true" or "false", not a Boolean. Any other lifecycle
                // event leaves the state as it was.
                state.value = if (
                    hasUsageStatsAccess(blocker) &&
                    isNotificationListenerEnabled(blocker) &&
                    Settings.canDrawOverlays(blocker)
                )
                    "true"
                else
                    "false"
            }
            else -> {}
        }
    }
}
