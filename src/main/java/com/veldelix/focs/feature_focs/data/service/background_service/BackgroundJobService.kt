/*
 * Runs as a foreground service that processes queued file-backed tasks one at a time and deletes
 * content URIs on request. Each start intent carrying taskType and fileName has its file read on
 * the IO scope, then its task is appended to taskQueue on the main thread. Only the first queued
 * task starts NextTaskCoroutine directly. deleteFileAndRestart removes the finished task's part
 * files, drops the queue head and starts the next run. totalFiles, processedFiles and the current
 * file name feed a custom notification layout refreshed through updateNotification, and the static
 * running flag is true between onCreate and onDestroy.
 */
package com.veldelix.focs.feature_focs.data.service.background_service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import focs.di.dependencies.ArchiveDependencies
import app.background.queue.BackgroundTask as Task
import app.background.queue.InjectedService
import app.background.queue.NextTaskCoroutine
import com.veldelix.focs.R
import app.di2.ServiceContainer
import app.icons.IconResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.IntentToAssetFileDescriptorMapper
import app.alarm.plans.PlanAlarmCanceller
import java.util.LinkedList

class BackgroundJobService : InjectedService() {

    // Bildirim kimlikleri ve yapılandırmaları
    private lateinit var notificationBuilder: NotificationCompat.Builder
    /**
     * Assigned only in the API 26+ branch of onCreate, and updateNotification reads both.
     */
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationLayout: RemoteViews

    // Dosya işleme işlemleri için gerekli değişkenler
    var totalFiles = 0
    var processedFiles = 0
    /**
     * With a SupervisorJob, one failing child coroutine doesn't cancel its siblings; cancelling
     * this job in onDestroy stops them all.
     */
    private val job = SupervisorJob()
    @JvmField internal val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * The head is the task being run; it leaves the queue only through deleteFileAndStartNext.
     */
    val taskQueue = LinkedList<Task>()
    lateinit var serviceContainer: ServiceContainer
    lateinit var archiveDependencies: ArchiveDependencies
    lateinit var planAlarmCanceller: PlanAlarmCanceller

    // Aktif görev dosyasının adı
    private var activeTaskFileName = ""
    var currentFileName: String
        get() = activeTaskFileName
        set(value) { activeTaskFileName = value }
    /**
     * Read-only aliases over the lateinit dependencies; reading one before injection throws.
     */
    val projectsBackgroundTask get() = planAlarmCanceller
    val trashBackgroundTask get() = serviceContainer
    val archiveBackgroundTask get() = archiveDependencies

    companion object {
        /**
         * Volatile so other threads see the latest value; only onCreate and onDestroy change it.
         */
        @Volatile
        var running = false
            private set

        /**
         * Static wrappers let a caller holding the service reach its private members.
         */
        fun updateNotification(service: BackgroundJobService) = service.updateNotification()

        fun deleteFileAndRestart(service: BackgroundJobService, fileName: String) = service.deleteFileAndStartNext(fileName)
    }

    // Bu servis bağlantı alamaz
    override fun onBind(intent: Intent?): IBinder {
        // Any bind attempt throws, so the service works only through start intents.
        throw UnsupportedOperationException("")
    }

    override fun onCreate() {
        super.onCreate()
        running = true
        // Bildirim düzenini yükle
        notificationLayout = RemoteViews(packageName, R.layout.service_notification_layout)

        // Android 8.0 ve üzerindeki cihazlar için bildirim kanalı oluştur
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.service_channel_id)
            val description = getString(R.string.service_channel_description)
            // setOnlyAlertOnce below keeps repeated updates on this high-importance channel from
            // alerting again.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, description, importance)
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            // Bildirim içeriğini ayarla ve ön plan hizmetini başlat
            val title = getString(R.string.service_title)
            notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setContentTitle(title)
                .setContent(notificationLayout)
                .setSmallIcon(IconResource.AppLogo.resId)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOnlyAlertOnce(true)

            // Durdurma butonu için PendingIntent oluştur
            val stopIntent = Intent(this, BackgroundJobService::class.java).apply {
                action = "ACTION_STOP_SERVICE"
            }

            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // Tapping the stop button sends ACTION_STOP_SERVICE back to onStartCommand; request
            // code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent.
            val stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, flags)
            val iconColor = ContextCompat.getColor(this, R.color.text_secondary)

            // İlerleme çubuğunu ve butonu yapılandır
            notificationLayout.setInt(R.id.stopButton, "setColorFilter", iconColor)
            // Both counters are still 0 here, so the bar starts empty.
            notificationLayout.setProgressBar(R.id.progressBar, totalFiles, processedFiles, false)
            notificationLayout.setOnClickPendingIntent(R.id.stopButton, stopPendingIntent)
            // The same id 4 is passed to notify in updateNotification, so updates replace this
            // foreground notification.
            val notificationId = 4
            startForeground(notificationId, notificationBuilder.build())
        } else {
            // Eski sürümler için sadece ön plan hizmetini başlat
            val notificationId = 3
            startForeground(notificationId, Notification())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
        // Cancels every queued-task and deletion coroutine still running in scope.
        job.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Durdurma eylemini kontrol et
        if (intent?.action == "ACTION_STOP_SERVICE") {
            // Hizmeti durdur
            stopSelf(startId)
            // stopSelf(startId) stops only if this is the latest start request; NOT_STICKY keeps
            // this stop from being redelivered.
            return START_NOT_STICKY
        }

        // Görev verilerini parse et
        val taskType = intent?.getStringExtra("taskType")
        val fileName = intent?.getStringExtra("fileName")

        // Dosya işleme işlemini başlat
        if (taskType != null && fileName != null) {
            // The file is read off the main thread; the queue is then touched only on Main.
            scope.launch(Dispatchers.IO) {
                val fileProcessing = IntentToAssetFileDescriptorMapper(applicationContext)
                val fileLines = fileProcessing.readFileAsync(this, fileName).await()
                withContext(Dispatchers.Main) {
                    // A task is queued only after its file has been fully read: with two quick
                    // intents, the first add makes size 1 and starts work, the second makes size 2
                    // and waits until the first is polled.
                    taskQueue.add(Task(taskType, fileLines, fileName))

                    // Kuyruktaki ilk dosya ise işleme başlat
                    if (taskQueue.size == 1) {
                        startNextTask()
                    }
                }
            }
        }

        // Dosya silme işlemini başlat
        if (intent != null && intent.action == "ACTION_DELETE_FILES") {
            val fileUris: List<Uri> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra("fileUris", Uri::class.java) ?: emptyList()
                } else {
                    intent.getParcelableArrayListExtra<Uri>("fileUris") ?: emptyList()
                }

            scope.launch(Dispatchers.IO) {
                fileUris.forEach { uri ->
                    contentResolver.delete(uri, null, null)
                }
            }
        }
        // STICKY lets the system recreate the service with a null intent, which skips both
        // branches above.
        return START_STICKY
    }

    // Sayaçları sıfırla ve kuyruktaki sıradaki görevi işlemeye başla
    private fun startNextTask() {
        totalFiles = 0
        processedFiles = 0
        // Inside launch, this is the new coroutine's scope, which is handed to NextTaskCoroutine
        // along with the service.
        scope.launch {
            NextTaskCoroutine(this@BackgroundJobService)(this)
        }
    }

    // Tamamlanan görev dosyasını sil ve sıradaki göreve geç
    private fun deleteFileAndStartNext(fileName: String) {
        // The task was written as numbered parts (writeFileParts), so each part goes.
        applicationContext.fileList().filter { it.startsWith("$fileName-part-") }.forEach { applicationContext.deleteFile(it) }
        // poll returns null on an empty queue instead of throwing.
        taskQueue.poll()
        startNextTask()
    }

    // Bildirimdeki dosya adını ve ilerlemeyi güncelle
    private fun updateNotification() {
        notificationLayout.setTextViewText(R.id.fileNameText, activeTaskFileName)
        // For example, 3 processed out of 10 shows "3/10".
        val progressText = "$processedFiles/$totalFiles"
        notificationLayout.setTextViewText(R.id.progressText, progressText)
        notificationLayout.setProgressBar(R.id.progressBar, totalFiles, processedFiles, false)
        notificationBuilder.setContent(notificationLayout)
        notificationManager.notify(4, notificationBuilder.build())
    }

}
