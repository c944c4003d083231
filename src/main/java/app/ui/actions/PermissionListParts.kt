package app.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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

private fun openAppDetails(context: Context) {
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
