/*
 * Builds the permission-management screen. Granted states are held in remembered flags that a
 * lifecycle observer refreshes. Each permission becomes a DismissHost row carrying a title, an
 * icon, a description, a granted flag and a click action, and the direction string picks which
 * rows appear and in what order. The chosen rows render in a LazyColumn under PermissionTopBar
 * inside a Scaffold. The accessibility row's action receives a flag which, once true, composes
 * LanreLixDialog over the list. Because each row reads a flag's value during composition, a change
 * to any flag recomposes the function and rebuilds every row with fresh values.
 */
package app.ui.actions

import com.veldelix.focs.R
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.blocker.ui3.LanreLixDialog
import app.ui.actions.PermissionRow as PermissionItem
import app.icons.ThemeLocals
import app.icons.IconResource.PermissionManagerAutoStarter
import app.icons.IconResource.PermissionManagerBatterySaver
import app.icons.IconResource.PermissionManagerDetectStarterApp
import app.icons.IconResource.PermissionManagerManageNotifications
import app.icons.IconResource.PermissionManagerOverlayAppWindow
import app.icons.IconResource.PermissionManagerAccessibility
import app.icons.IconResource.DeviceAdmin
import app.icons.IconResource.PreventAppPause
import app.icons.IconResource.MoreHorizontal
import app.resources.AppUtils
import app.actions.UiActions
import app.project.ui.ActionCallback
import app.selravio.ui.ClickActionLambda
import app.ui.util.OnLifecycleEvent as ObserveEffect
import app.ui.actions.PermissionStateLambda as PermissionStateObserver
import com.veldelix.focs.feature_focs.data.service.admin_receiver.FocsDeviceAdminReceiver

/**
 * Builds the permission rows for the screen named by direction: "appblocker", "accesibility" and
 * "alarm" each get their own subset, and any other value, including "" or "null", gets every row.
 * showBackdip is only read as the visibility of LanreLixDialog.
 */
@Composable
fun showPermissionList(direction: String, showBackdip: MutableState<Boolean>) {

    val appContext = LocalContext.current
    val colorsLocal = ThemeLocals.colors.current
    val devicePolicyManager =
        appContext.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    // This names the app's device-admin receiver component. The admin row's ClickActionLambda
    // receives it as third, together with the context and the admin state.
    val componentName = ComponentName(appContext, FocsDeviceAdminReceiver::class.java)

    // These four flags start as true, so their rows show as granted until PermissionStateObserver
    // writes the real values. Admin alone starts as false.
    val overlayEnabled = remember { mutableStateOf(true) }
    val starterAppEnabled = remember { mutableStateOf(true) }
    val notification = remember { mutableStateOf(true) }
    val accesibility = remember { mutableStateOf(true) }
    val admin = remember { mutableStateOf(false) }
    // The accessibility row's AuthResponse receives this state; when it becomes true, the
    // LanreLixDialog is composed at the bottom of the screen.
    var showBlockerDialog = remember { mutableStateOf(false) }

    // The list is a plain local and is not remembered. It is recreated and refilled on every
    // recomposition, so its rows always carry the current flag values read below.
    val permissionItems = arrayListOf<DismissHost>()
    // Refreshes the granted state of each permission on lifecycle events
    ObserveEffect(
        PermissionStateObserver(
            appContext,
            overlayEnabled,
            starterAppEnabled,
            notification,
            accesibility,
            admin
        )::invoke
    )
    // Reading accesibility.value here subscribes this composable to that state, so a change from
    // the observer rebuilds the whole list. Every row passes isDialog and isLoading as false and
    // null as its last argument.
    val accesibilityItem = DismissHost(
        AppUtils.getStringResource(R.string.accesibility_service),
        PermissionManagerAccessibility.resId,
        AppUtils.getStringResource(R.string.enable_this_service_to_detect_blocked_apps),
        accesibility.value,
        isDialog = false,
        isLoading = false,
        computeAction = AuthResponse(state = showBlockerDialog, i = 2),
        null
    )

    // The admin row gives its own admin state to ClickActionLambda with variant 2. The same state
    // object is therefore both shown as this row's status and handed to its click action.
    val adminItem = DismissHost(
        AppUtils.getStringResource(R.string.lockDevice_title_Desc),
        DeviceAdmin.resId,
        AppUtils.getStringResource(R.string.lockDevice_description),
        admin.value,
        isDialog = false,
        isLoading = false,
        computeAction = ClickActionLambda(
            variant = 2,
            state = admin,
            second = appContext,
            third = componentName
        ),
        null
    )

    // Here the action is passed by position, in the same slot the other rows fill through the
    // named computeAction argument.
    val overlayAppWindowItem = DismissHost(
        AppUtils.getStringResource(R.string.overlayAppWindow),
        PermissionManagerOverlayAppWindow.resId,
        AppUtils.getStringResource(R.string.overlayAppWindow_desc),
        overlayEnabled.value,
        isDialog = false,
        isLoading = false,
        OverlayPermissionAction(appContext, 0),
        null
    )

    val notificationItem = DismissHost(
        AppUtils.getStringResource(R.string.permission_grant_notification),
        PermissionManagerManageNotifications.resId,
        AppUtils.getStringResource(R.string.permission_grant_notification_desc),
        notification.value,
        isDialog = false,
        isLoading = false,
        computeAction = NotificationListenerAction(appContext, 0),
        null
    )
    // The starter-app row shows starterAppEnabled, which the lifecycle observer also receives.
    val starterAppItem = DismissHost(
        AppUtils.getStringResource(R.string.starterApp),
        PermissionManagerDetectStarterApp.resId,
        AppUtils.getStringResource(R.string.starterApp_desc),
        starterAppEnabled.value,
        isDialog = false,
        isLoading = false,
        computeAction = ActionCallback(appContext, 2),
        null
    )

    // This row and the three after it pass a fixed false as their status, so they never show as
    // granted. Only the first five rows track remembered flags.
    val pauseApps = DismissHost(
        AppUtils.getStringResource(R.string.prevent_app_from_pausing),
        PreventAppPause.resId,
        AppUtils.getStringResource(R.string.prevent_app_from_pausing_desc),
        false,
        isDialog = false,
        isLoading = false,
        computeAction = UiActions(appContext, 1),
        null
    )
    val batterySaver = DismissHost(
        AppUtils.getStringResource(R.string.batterySaver),
        PermissionManagerBatterySaver.resId,
        AppUtils.getStringResource(R.string.batterySaver_desc),
        false,
        isDialog = false,
        isLoading = false,
        computeAction = BatterySaverActionLambda(context = appContext, i = 0),
        null
    )

    // The auto-start row appears in every branch, always just before the "more" row.
    val autoStarterApp = DismissHost(
        AppUtils.getStringResource(R.string.autoStarterApp),
        PermissionManagerAutoStarter.resId,
        AppUtils.getStringResource(R.string.autoStarterApp_desc),
        false,
        isDialog = false,
        isLoading = false,
        computeAction = AppSettingsOrSubscriptionAction(appContext, 0),
        null
    )
    // The "more" row is added last in every branch, so it always ends the list.
    val moreID = DismissHost(
        AppUtils.getStringResource(R.string.more),
        MoreHorizontal.resId,
        AppUtils.getStringResource(R.string.morePermissionDes),
        false,
        isDialog = false,
        isLoading = false,
        computeAction = MorePermissionsActionLambda(context = appContext, i = 0),
        null
    )

    // Example: direction "alarm" yields overlay, app pausing, battery saver, auto start and more.
    // That is five rows on Android 13 and later, and four below it because the pausing row is
    // skipped.
    when (direction) {
        "appblocker" -> {
            permissionItems.add(overlayAppWindowItem)
            permissionItems.add(notificationItem)
            permissionItems.add(starterAppItem)
            // Every branch adds the app-pausing row only on API 33 (TIRAMISU) and later. It always
            // comes after the permission rows and before the admin row, or before battery saver in
            // the "alarm" branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionItems.add(pauseApps)
            }
            permissionItems.add(adminItem)
            permissionItems.add(batterySaver)
            permissionItems.add(autoStarterApp)
            permissionItems.add(moreID)
        }

        "accesibility" -> {
            // This is the only named branch with the accessibility row. It omits the overlay,
            // notification, starter-app and battery-saver rows.
            permissionItems.add(accesibilityItem)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionItems.add(pauseApps)
            }
            permissionItems.add(adminItem)
            permissionItems.add(autoStarterApp)
            permissionItems.add(moreID)
        }

        "alarm" -> {
            permissionItems.add(overlayAppWindowItem)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionItems.add(pauseApps)
            }
            permissionItems.add(batterySaver)
            permissionItems.add(autoStarterApp)
            permissionItems.add(moreID)
        }

        else -> {
            // The default list holds every row, with accessibility first. That makes nine rows on
            // API 33 and later, and eight below.
            permissionItems.add(accesibilityItem)
            permissionItems.add(overlayAppWindowItem)
            permissionItems.add(notificationItem)
            permissionItems.add(starterAppItem)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionItems.add(pauseApps)
            }
            permissionItems.add(adminItem)
            permissionItems.add(batterySaver)
            permissionItems.add(autoStarterApp)
            permissionItems.add(moreID)
        }
    }

    // The outer Box lets the dialog be composed after the Scaffold as a later sibling, so it draws
    // on top of the list.
    Box(
        modifier = Modifier
            .background(colorsLocal.background())
            .fillMaxSize()
    ) {
        // systemBarsPadding keeps the Scaffold clear of the status and navigation bars, while the
        // Box behind it paints the background under them.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = { PermissionTopBar() },
            backgroundColor = colorsLocal.background(),
            contentColor = colorsLocal.background()
        ) {
            LazyColumn {
                // Each row sits in a full-width Box, and wrapContentSize centers the row's
                // measured content horizontally within that space.
                items(permissionItems) { item ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.Center),
                        contentAlignment = Alignment.TopStart
                    ) {
                        PermissionItem(item)
                    }
                }
            }
        }
        // The dialog is composed only while showBlockerDialog is true. LanreLixDialog also
        // receives that same state object as dialog, while visible comes from the caller's flag.
        if (showBlockerDialog.value) {
            LanreLixDialog(visible = showBackdip.value, dialog = showBlockerDialog)
        }
    }
}
