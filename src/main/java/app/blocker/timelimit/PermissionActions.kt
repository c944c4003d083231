/*
 * No-argument callbacks chosen by kind, each acting on the two values captured at construction.
 * They step a pair of integer states by -1, start a file import, resend a verification code or
 * assign a string state. The fallback records that the alarm permission alert was handled, opens
 * the permission settings screen for alarms and then runs a follow-up callback.
 */
package app.blocker.timelimit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.home.state.PhoneVerificationViewModel
import app.home.state.PhoneVerificationEvent
import androidx.activity.result.ActivityResultLauncher
import com.veldelix.focs.feature_focs.presentation.features.options.permission.views.PermissionSettingsActivity

class PermissionActions(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
 ) : Function0<Any?> {

    override fun invoke() : Any? {
when (kind) {
    0 -> {
                                                                // Passes both integer states to adjustTime with a
                                                                // step of -1.
                                                                adjustTime(arg1 as
                                                                    MutableIntState, arg2 as MutableIntState, -1)
                                                                return Unit
                                                            }
    // The import method is set to device before the file picker opens, and the picker is limited
    // to the application/octet-stream type.
    1 -> {
                        (arg1 as ProjectListViewModel).onEvent(UiEvent.ImportMethodChange("device"))
                                                        (arg2 as ActivityResultLauncher<Array<String>>).launch(arrayOf("application/octet-stream"))
                                                        return Unit
                                                    }
    // The resend event carries the activity held in arg2.
    2 -> {
                                                      (arg1 as PhoneVerificationViewModel).onEvent(PhoneVerificationEvent.ResendCode(arg2
                                                            as Activity))
                                                        return Unit
                                                    }
    // Assigns the captured string to the captured state, so every click of the same instance
    // writes the same value.
    3 -> {  (arg1 as MutableState<String>).value = arg2 as String
                                                        return Unit}
    else -> {val context = arg1 as Context
                                                       // The flag is written with apply, which updates the
                                                       // in-memory preferences at once and writes to disk
                                                       // in the background, before the settings screen is
                                                       // started.
                                                       val callback= arg2 as Function0<*>

                            // Remember that the alarm permission alert was handled
                            context.getSharedPreferences("alarm_permission_alert_pref", Context.MODE_PRIVATE)
                                                               .edit()
                                                               .putBoolean("has_alarm_permission_alert", true)
                                                               .apply()

                            // Open the permission settings screen for alarms
                            val intent = Intent(context, PermissionSettingsActivity::class.java).apply {
                                putExtra("direction", "alarm")
                            }
                            // startActivity runs on the captured context, and the callback runs
                            // only after this call returns, not after the settings screen closes.
                            context.startActivity(intent)

                            // Then run the callback
                            callback()
                            return Unit}
}

    }
}
