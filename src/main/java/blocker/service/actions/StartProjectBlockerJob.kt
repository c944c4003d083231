/*
 * Starts a project's blocker from the bar's click. It checks that the project has steps and at
 * least one app or website, then copies the UI settings into the project object. When websites are
 * listed it also requires the accessibility service. Finally it sends the project to the view
 * model and starts the foreground service if that is not already running.
 */
package blocker.service.actions

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.State
import app.util2.DeviceAppUtils
import app.common.JsonConverters
import block.project.BlockProjectState
import block.project.BlockProjectViewModel
import block.project.BlockProjectEvent
import com.veldelix.focs.feature_focs.data.service.blocker_service.AccessibilityService
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import com.veldelix.focs.feature_focs.presentation.features.options.permission.views.PermissionSettingsActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

suspend fun StartProjectBlockerJob(uIState: State<BlockProjectState>,vm: BlockProjectViewModel,
                           activity: Activity,
                           foregroundService: ForegroundService,
                           stopIntent : Intent) {
    // A step number of 0 takes priority over empty lists, so with no steps and nothing to block
    // only the first toast appears.
    if (uIState.value.stepNumber == 0 || (uIState.value.blackAppListLive.isEmpty() && uIState.value.blackWebListLive.isEmpty())) {
        if (uIState.value.stepNumber == 0) {
            Toast.makeText(activity, activity.getString(2131886136), Toast.LENGTH_LONG).show()
        }
        else if (uIState.value.blackAppListLive.isEmpty() && uIState.value.blackWebListLive.isEmpty()) {
            Toast.makeText(activity, activity.getString(2131886919), Toast.LENGTH_LONG).show()
        }
    } else {
        // The live project object is changed in place; its generic fields carry the blocker
        // settings, and the app and website lists are stored as JSON strings.
        uIState.value.blockProjectLive.apply {
            completed = true
            pinned = true
            archived = uIState.value.taskTickLimit
            deleted = uIState.value.taskTickLimit
            note = uIState.value.stepNumber.toString()
            priority = uIState.value.timeLimit
            position = uIState.value.timeLimit
            starred = uIState.value.notificationLimit
            color = JsonConverters.fromList(uIState.value.blackAppListLive)
            summary = JsonConverters.fromList(uIState.value.blackWebListLive)
            description = "Project_Blocker"
            if (uIState.value.taskTickLimit) {
                // The start time, in yyyy/MM/dd HH:mm form and the default locale, is stamped only
                // when the task tick limit is on.
                val currentDateTime = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date())
                location = currentDateTime
            }
        }
        // Web blocking needs the accessibility service to be enabled
        if (uIState.value.blackWebListLive.isNotEmpty()) {
            val enabledServices = Settings.Secure.getString(
                activity.contentResolver,
                "enabled_accessibility_services"
            )
            // The secure setting lists enabled services by package and class name; a null value is
            // treated as not enabled.
            if (enabledServices == null || !enabledServices.contains("${activity.packageName}/${AccessibilityService::class.java.name}")) {
                // The fields set above stay changed, but pinned is reset and no update event is
                // sent, so the view model never receives this attempt.
                uIState.value.blockProjectLive.pinned = false
                Toast.makeText(activity, activity.getString(2131886113), Toast.LENGTH_LONG).show()
                val intent = Intent(activity, PermissionSettingsActivity::class.java)
                intent.putExtra("direction", "accesibility")
                activity.startActivity(intent)
                return
            }
        }

        vm.handleEvent(BlockProjectEvent.UpdateBlocker(uIState.value.blockProjectLive))
        delay(100)
        // The service is started only when it is not already running, so a second start does not
        // call startService again.
        if (!DeviceAppUtils.isServiceRunning(activity, ForegroundService::class.java)) {
            activity.startService(stopIntent)
        }
    }
}
