/*
 * Bundles three two-argument callbacks in one Function2, selected by kind, with captured objects
 * kept in untyped slots and cast back on each call. Kind 0 is a lifecycle observer. On each
 * ON_RESUME it re-reads five permission states into the MutableState holders it was given: overlay
 * drawing, usage stats, notification listener, the app's accessibility service and device admin.
 * Kind 1 and every other kind are composable bodies that call ProjectOptionsMenu or
 * ProvideStartScreen with the Composer received in p1.
 */
package app.ui.actions

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import ai.chat.viewmodel.AIChatsViewModel
import app.home.state.HomeViewModel
import app.home2.ProvideStartScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.projects.importing.ProjectState
import eventsystem.EventSystemState
import app.menu.ui.ProjectOptionsMenu
import app.notes.viewmodel.NoteEditorViewModel
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel
import app.util2.PermissionChecks
import com.veldelix.focs.feature_focs.data.service.admin_receiver.FocsDeviceAdminReceiver
import com.veldelix.focs.feature_focs.data.service.blocker_service.AccessibilityService
import eventsystem.EventSystemViewModel
import androidx.compose.material3.SheetState

/**
 * overlayState is filled by both constructors; in kind 1 the same slot is read back as
 * State<ProjectState>.
 */
class PermissionStateLambda private constructor(private val kind: Int, private val first: Any, private val overlayState: MutableState<Boolean>, private val second: Any, private val third: Any, private val fourth: Any, private val fifth: Any): Function2<Any?, Any?, Any?> {

    /**
     * Builds the kind 0 observer; p2 of each call must then be a Lifecycle.Event.
     */
    constructor(context: Context, overlayState: MutableState<Boolean>, hasUsage: MutableState<Boolean>, hasNotif: MutableState<Boolean>, hasA11y: MutableState<Boolean>, isAdmin: MutableState<Boolean>) : this(0, context, overlayState, hasUsage, hasNotif, hasA11y, isAdmin)

    /**
     * Takes kind straight from the last argument; changed is not stored.
     */
    constructor(overlayState: MutableState<Boolean>, first: Any, second: ViewModel, third: ViewModel, fourth: Any, fifth: ViewModel, changed: Int, kind: Int) : this(kind, first, overlayState, second, third, fourth, fifth)

    override fun invoke(p1: Any?, p2: Any?): Any? { return when (kind) { 0 -> {
        val context = first as Context
        val hasUsage = second as MutableState<Boolean>
        val hasNotif = third as MutableState<Boolean>
        val hasA11y  = fourth as MutableState<Boolean>
        val isAdmin  = fifth as MutableState<Boolean>

        // Only ON_RESUME refreshes the flags; every other event leaves them unchanged.
        when (p2 as Lifecycle.Event) {
            Lifecycle.Event.ON_RESUME -> {
                overlayState.value = Settings.canDrawOverlays(context)
                hasUsage.value     = PermissionChecks.hasUsageStatsAccess(context)
                hasNotif.value     = PermissionChecks.isNotificationListenerEnabled(context)

                // Accessibility service check
                val enabled = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )
                // The setting is a colon-separated list of package/class entries. The substring
                // test looks for this app's package followed by the AccessibilityService class
                // name, and a null setting gives false.
                hasA11y.value = enabled?.contains("${context.packageName}/${AccessibilityService::class.java.name}") == true

                // Device admin check
                val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE)
                    as DevicePolicyManager
                // Device admin is checked against the FocsDeviceAdminReceiver component of this
                // package.
                isAdmin.value = dpm.isAdminActive(
                    ComponentName(
                        context,
                        FocsDeviceAdminReceiver::class.java
                    )
                )
            }
            else -> {}
        }
        Unit }

// The composable lambda is invoked directly with the Composer from p1 and 0 as its changed flags,
// and p2 is ignored; every kind other than 0 and 1 takes the same route with ProvideStartScreen.
1 -> { (@Composable { ProjectOptionsMenu(overlayState as State<ProjectState>, first as androidx.compose.material.ModalBottomSheetState, second as HomeViewModel, third as ProjectListViewModel, fourth as State<EventSystemState>, fifth as EventSystemViewModel) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
Unit }

else -> { (@Composable { ProvideStartScreen(overlayState, first as HomeViewModel, second as ProjectListViewModel, third as NoteEditorViewModel, fourth as PlansViewModel, fifth as AIChatsViewModel) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
Unit } } } }
