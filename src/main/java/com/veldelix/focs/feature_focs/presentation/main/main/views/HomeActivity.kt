/*
 * Hosts the app's main Compose screen and schedules broadcasts to RestartBlockerService around its
 * lifecycle. onCreate fixes the night mode, sets an edge-to-edge layout, requests a permission on
 * API 31 and above, and renders AppContent with a ConsentFormController. onPause and onDestroy
 * each set an exact wake-up alarm for the same broadcast PendingIntent, 15 and 5 seconds ahead.
 * onDestroy also sends that broadcast at once when the op check passes and overlay drawing is
 * allowed. The nested NotificationSetupJob runs the consent check first, then creates the
 * notification channel and asks for notification permission.
 */
package com.veldelix.focs.feature_focs.presentation.main.main.views

import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.common.ConsentFailureResumer
import app.common.ConsentFormController
import app.common.ConsentSuccessResumer
import app.compat.AppOpsCompat
import app.compat.WindowDecorCompat
import app.home2.HiltBaseActivity
import app.screen.Api31Helper
import app.screen.LegacyHelper
import app.ui.AppContent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.RestartBlockerService
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class HomeActivity : HiltBaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        // The decor view is set up before super.onCreate, and only on API 29 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowDecorCompat.setupDecorView(window.decorView)
        }
        // Switch the shared mode to 1 and let every registered instance re-apply it
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)



        WindowCompat.setDecorFitsSystemWindows(this.window, false)



        super.onCreate(savedInstanceState)
        val sdkInt = Build.VERSION.SDK_INT
        // The permission request runs only on API level S (31) and above.
        if (sdkInt >= Build.VERSION_CODES.S) {
            (if (sdkInt >= Build.VERSION_CODES.S) Api31Helper(this) else LegacyHelper(this, 0))
                .requestPermission()
        }
        // This same controller later supplies consentRequestJob with its activity and with
        // showConsentForm.
        val consentController = ConsentFormController(this)

        setContent {
            AppContent(consentController)
        }

    }


    override fun onPause() {
        val schedulerDown = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 0 with the same explicit intent matches the PendingIntent built in
        // onDestroy, so both methods share one entry, and a later alarm set with it replaces an
        // earlier one.
        val pendingIntentDown = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, RestartBlockerService::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // RTC_WAKEUP counts wall-clock time and wakes the device; pausing at time t fires the
        // broadcast at t + 15000 ms, even in idle mode.
        schedulerDown.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 15000,
            pendingIntentDown
        )
        super.onPause()
    }


    override fun onDestroy() {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // On API 29 and above the check goes through AppOpsCompat.checkOp; below that,
        // checkOpNoThrow asks about OPSTR_GET_USAGE_STATS for this uid and package and returns a
        // mode instead of throwing.
        val forceStopMode: Int = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                AppOpsCompat.checkOp(
                    appOps,
                    Process.myUid(),
                    packageName
                )
            }

            else -> {
                appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), packageName
                )
            }
        }

        // The immediate broadcast needs both MODE_ALLOWED and the overlay permission; otherwise
        // only the delayed alarm below is set.
        if (forceStopMode == AppOpsManager.MODE_ALLOWED) {
            if (android.provider.Settings.canDrawOverlays(this)) {
                val broadcastIntent = Intent().apply {
                    action = "com.veldelix.focs.feature_focs.data.service.blocker_service.RestartBlockerService"
                    // setClass makes the broadcast explicit, so it is delivered to the
                    // RestartBlockerService component in this package.
                    setClass(this@HomeActivity, RestartBlockerService::class.java)
                }
                sendBroadcast(broadcastIntent)
            }

        }

        val schedulerDown = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntentDown = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, RestartBlockerService::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Set 5000 ms ahead, after the optional immediate broadcast; because the PendingIntent
        // matches the one from onPause, it replaces any pending 15-second alarm.
        schedulerDown.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 5000,
            pendingIntentDown
        )
        super.onDestroy()
    }

    /** The notification set-up that AppContent launches once its activity is shown. */
    class NotificationSetupJob(
        private val activity: HomeActivity,
        private val consentController: ConsentFormController,
        completion: Continuation<Unit>?
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Invoking the job delegates to notificationSetupJob on the activity the job was built
         * with, using its controller.
         */
        override suspend fun invoke(scope: CoroutineScope) = activity.notificationSetupJob(activity, consentController)
    }

    private suspend fun notificationSetupJob(
        activity: HomeActivity,
        consentController: ConsentFormController
    ) {
        // withContext suspends until the consent job finishes, so the channel and permission steps
        // always run after consent is settled.
        withContext(Dispatchers.IO) {
            consentRequestJob(consentController)
        }
        // This request code comes back with the permission result delivered to the activity.
        val requestCode = 35
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // does not fail, so this can run on every launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = activity.getString(R.string.notification_channel_name)
            val channelDescription =
                activity.getString(R.string.notification_channel_description)
            val channel: NotificationChannel = NotificationChannel("todo_reminder", channelName, NotificationManager.IMPORTANCE_HIGH).apply {
                description = channelDescription
            }
            val notificationManager =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

        }
        // Greater than S_V2 means API 33 and above, where POST_NOTIFICATIONS is a runtime
        // permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            val checkSelfPermission =
                ContextCompat.checkSelfPermission(
                    activity,
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            // Bildirim izni yoksa iste
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {

                // Any exception from the request is printed and swallowed, so the setup job still
                // returns normally.
                try {
                    // Bildirim izni iste


                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                        requestCode
                    )
                } catch (e: Exception) {
                    println("Hata: " + e.localizedMessage)
                }
            }
        }
    }


    private suspend fun consentRequestJob(consentController: ConsentFormController) {
        // suspendCoroutine bridges the callback API: the coroutine waits until one of the
        // resumers, or the null-activity branch, resumes it with a Boolean.
        val waitConsent = suspendCoroutine<Boolean> { continuation ->
            val activity = consentController.activity
            val params = ConsentRequestParameters.Builder().build()

            // Without an activity no consent update is requested, and resuming with false skips
            // the form.
            if (activity == null) {
                continuation.resume(false)

            } else {
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                // The success and failure callbacks each receive the continuation; the success one
                // also gets the consentInformation it was created from.
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    params,
                    ConsentSuccessResumer(continuation, consentInformation),
                    ConsentFailureResumer(continuation)
                )
            }
        }

        if (waitConsent) {
            // The form is shown from the main dispatcher because notificationSetupJob runs this
            // whole job on Dispatchers.IO.
            withContext(Dispatchers.Main) {
                consentController.showConsentForm()
            }


        }
    }

}
