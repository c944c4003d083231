/*
 * Keeps a sticky foreground service alive and starts runTimerRun in a coroutine on each start
 * command. On Android O and later, each start registers a notification channel and builds an
 * ongoing notification. Tapping that notification opens HomeActivity on top of its parent back
 * stack. Older versions pass an empty Notification instead. Every coroutine runs in a scope tied
 * to one SupervisorJob, which onDestroy cancels.
 */
package com.veldelix.focs.feature_focs.data.service.blocker_service

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.blocker3.BaseForegroundService
import app.blocker3.OverlayWindow
import app.blocker3.runTimerRun
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.icons.IconResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.usecase2.LoadListUseCase
import app.util2.DeviceAppUtils

@AndroidEntryPoint
class ForegroundService : BaseForegroundService() {
    /**
     * Parent of every coroutine launched from scope. Because it is a SupervisorJob, one failing
     * child does not cancel the others.
     */
    private val job = SupervisorJob()

    @Inject
    lateinit var settings: LoadListUseCase

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    val pollIntervalMillis: Long = 500L

    /**
     * Built during field initialization with this service as its argument, so this happens before
     * onCreate runs.
     */
    val starter = OverlayWindow(this)

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    fun startBlocking(context: Context, intent: Intent) {
        // Each startService call runs onStartCommand again, which launches another timer
        // coroutine. The running check prevents that while an instance exists.
        if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java)) context.startService(intent)
    }

    fun stopBlocking(context: Context, intent: Intent) {
        if (DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java)) context.stopService(intent)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Throwing here means clients must start the service with startService; binding is not
        // supported.
        throw UnsupportedOperationException("")
    }

    override fun onDestroy() {
        // Cancelling the job stops the runTimerRun coroutine along with any others launched from
        // scope.
        job.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.foreground_service_notification_channel_id)
            val channel =
                NotificationChannel(
                    channelId,
                    getString(R.string.foreground_service_notification_channel_name), NotificationManager.IMPORTANCE_HIGH
                )
                    .apply {
                        setShowBadge(true)
                    }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists with the same id does not duplicate it, so
            // repeating this on every start is harmless.
            notificationManager.createNotificationChannel(channel)

            val pendingIntent: PendingIntent? =
                Intent(this, HomeActivity::class.java).let { notificationIntent ->
                    TaskStackBuilder.create(this).run {
                        addNextIntentWithParentStack(notificationIntent)
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                        // starts. Android 12 and later require the explicit FLAG_IMMUTABLE.
                        getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    }
                }
            val notification = NotificationCompat.Builder(this@ForegroundService, channelId).run {
                val title = getString(R.string.focs_service_running)
                setOngoing(true)
                setContentTitle(title)
                setSmallIcon(IconResource.Service2.resId)
                setPriority(NotificationCompat.PRIORITY_MIN)
                setCategory(NotificationCompat.CATEGORY_SERVICE)
                setContentIntent(pendingIntent)
                build()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The system may refuse a foreground start while the app is in the background
                try {
                    // The notification id must be nonzero for startForeground to accept it.
                    startForeground(2, notification)
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    // Returning START_NOT_STICKY stops the system from recreating the service. It
                    // also skips the overlay and timer setup below.
                    stopSelf()
                    return START_NOT_STICKY
                }
            } else {
                startForeground(2, notification)
            }
        } else startForeground(1, Notification())
        starter.initWindowParams()
        scope.launch { runTimerRun(this@ForegroundService) }
        // START_STICKY has the system recreate the service after it is killed. The recreated
        // service gets a null intent, which this method never reads.
        return START_STICKY
    }

}
