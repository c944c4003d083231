package app.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ThemeLocals
import com.veldelix.focs.R

/** Row action that sets [state] to true (kind 2: the accessibility row shows its notice dialog). */
class AuthResponse(private val state: MutableState<Boolean>, private val i: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

/** Opens the battery optimization settings, or this app's details page where they are missing. */
class BatterySaverActionLambda(private val context: Context, private val i: Int) : () -> Unit {
    override fun invoke() {
        try {
            context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        } catch (e: Exception) {
            openAppDetails(context)
        }
    }
}

/** Opens this app's details page, where the remaining permissions are listed. */
class MorePermissionsActionLambda(private val context: Context, private val i: Int) : () -> Unit {
    override fun invoke() = openAppDetails(context)
}

fun openAppDetails(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", context.packageName, null)
    context.startActivity(intent)
}

/** Top bar of the permission list: the heading and a back button. */
@Composable
fun PermissionTopBar() {
    val colors = ThemeLocals.colors.current
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    TopAppBar(
        title = { Text(stringResource(R.string.permission_screen_heading), color = colors.textColor()) },
        navigationIcon = {
            IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colors.textColor())
            }
        },
        backgroundColor = colors.background(),
        elevation = 0.dp
    )
}

/**
 * One permission row: its icon, the title (in the granted colour once granted) over the
 * description, and while not granted a switch. A click on the row or the switch runs the row's
 * action.
 */
@Composable
fun PermissionRow(permissionItem: DismissHost) {
    val colors = ThemeLocals.colors.current
    val isGranted = permissionItem.isGranted
    Row(
        modifier = Modifier
            .widthIn(max = 800.dp)
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 5.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { permissionItem.computeAction?.invoke() }
            .padding(start = 5.dp, top = 5.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(permissionItem.iconRes), permissionItem.title, Modifier.size(40.dp), tint = colors.contentColor())
        Column(modifier = Modifier.weight(6f).padding(horizontal = 10.dp)) {
            Text(
                permissionItem.title, fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
                color = if (isGranted) colors.grantedColor() else colors.contentColor()
            )
            Text(
                permissionItem.description, modifier = Modifier.padding(top = 5.dp), fontSize = 15.sp,
                fontWeight = FontWeight.Normal, color = colors.contentColor()
            )
        }
        if (!isGranted) {
            Switch(
                checked = permissionItem.isChecked,
                onCheckedChange = { permissionItem.computeAction?.invoke() },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colors.checkedColor(),
                    uncheckedThumbColor = colors.contentColor(),
                    checkedTrackColor = colors.toggleColor(),
                    uncheckedTrackColor = colors.toggleColor()
                )
            )
        }
    }
}
