package app.ui.content

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.util2.PermissionChecks
import com.veldelix.focs.R

/** The hint above a list of pinned and unpinned projects. */
@Composable
fun HoldTextPinned(projectLocalShowDialog: MutableState<Boolean>) {
    Text(
        text = stringResource(R.string.hold_project_to_pin),
        color = LocalThemeColors.current.textColor().copy(alpha = 0.6f),
        fontSize = 13.sp,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
    )
}

/** A folder's header; a tap expands or collapses its projects. */
@Composable
fun FolderHeader(folder: String, expandedStates: SnapshotStateMap<String, Boolean>) {
    val colors = LocalThemeColors.current
    val expanded = expandedStates[folder] == true
    Row(
        modifier = Modifier.fillMaxWidth().clickable { expandedStates[folder] = !expanded }.padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(folder, color = colors.textColor(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Icon(if (expanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowRight, null, tint = colors.textColor())
    }
}

/** Shown instead of the list while the projects are encrypted and not yet decrypted. */
@Composable
fun EncryptedProjectsPlaceholder(themeColors: ThemeColors) {
    Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.encrypted_project_cannot_open), color = themeColors.textColor(), textAlign = TextAlign.Center)
    }
}

/** Asks for the blocker's permissions and opens the settings screen of the first one missing. */
@Composable
fun PermissionDialog(showPermissionDialog: MutableState<Boolean>) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { showPermissionDialog.value = false },
        title = { Text(stringResource(R.string.permission_alert)) },
        text = { Text(stringResource(R.string.blocker_permissions_needed)) },
        confirmButton = {
            TextButton(onClick = {
                showPermissionDialog.value = false
                context.startActivity(missingPermissionSettings(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Text(stringResource(R.string.settings)) }
        },
        dismissButton = { TextButton(onClick = { showPermissionDialog.value = false }) { Text(stringResource(R.string.cancel)) } }
    )
}

private fun missingPermissionSettings(context: Context): Intent = when {
    !PermissionChecks.hasUsageStatsAccess(context) -> Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
    !Settings.canDrawOverlays(context) -> Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
    else -> Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
}

/** The user's subscription, with the way to manage it in the Play Store's subscription page. */
@Composable
fun SubscriptionDialog(subscriptionId: String?, isDarkMode: Boolean, onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.manage_subscription)) },
        text = { Text(if (subscriptionId.isNullOrEmpty()) stringResource(R.string.no_subscription) else subscriptionId) },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                val uri = "https://play.google.com/store/account/subscriptions?package=" + context.packageName +
                    if (subscriptionId.isNullOrEmpty()) "" else "&sku=$subscriptionId"
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Text(stringResource(R.string.settings)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } }
    )
}
