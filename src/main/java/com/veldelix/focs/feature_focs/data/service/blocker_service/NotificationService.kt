/*
 * Watches posted notifications and decides for each one whether to cancel it and keep a copy
 * through the save use case. Every notification becomes a SaveNotificationModel on an IO
 * coroutine. It then goes first to processNBlockers, which counts notifications per app against a
 * daily limit and writes the counts back. It goes next to processBlockers, which applies the
 * project, time-window, weekly-plan and usage-limit rules of pinned blockers. Only the counter
 * step runs under a mutex, because it reads, changes and rewrites stored counts.
 */
package com.veldelix.focs.feature_focs.data.service.blocker_service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import app.blocker3.BaseNotificationService

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.service.notification.StatusBarNotification
import android.util.Log

import app.blockers.BlockersUseCase
import app.common.JsonConverters
import app.notifications.insert.RepositoryUseCase
import app.resources.AppUtils
import app.todo.domain.RunRepositoryRequestUseCase
import app.usecase2.LoadListUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import model.notification.SaveNotificationModel

import java.util.Calendar

/**
 * Hilt fills the lateinit fields when the service is created, and reading one before that throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class NotificationService : BaseNotificationService() {

    @Inject
    lateinit var settings: LoadListUseCase

    @Inject
    lateinit var blockersUseCase: BlockersUseCase

    @Inject
    lateinit var saveNotificationUseCase : RepositoryUseCase

    @Inject
    lateinit var runRequestUseCase: RunRepositoryRequestUseCase

    // The injector (app/di3/ServiceInjector) sets the fields above; the rules below read them by these names.
    val getAllBlockersUseCase get() = settings
    val getAllNBlockersUseCase get() = blockersUseCase
    val insertSavenUseCase get() = saveNotificationUseCase
    val updateNBlockerUseCase get() = runRequestUseCase

    /**
     * Null until onCreate runs; the useRules branch dereferences it with !!, so processBlockers is
     * expected only after creation.
     */
    var appContext: Context? = null

    /**
     * One lock for all notification coroutines, so two close notifications cannot both read the
     * same count and lose an increment.
     */
    private val nBlockerMutex = Mutex()

    /**
     * The helpers take the service as an argument and reach the use cases and cancelNotification
     * through it rather than through this.
     */
    companion object{

        /**
         * Pinned blockers are checked in list order, and the first rule that cancels the
         * notification ends the scan. Loop and use rules stop at the first plan entry for today
         * that matches; when this package is not in that blocker's list, the scan moves on to
         * the next blocker.
         */
        suspend fun processBlockers(
            notificationService: NotificationService,
            sbn: StatusBarNotification,
            formattedNotification: SaveNotificationModel
        ) {
            // 1. Verileri al ve işlem gerçekleştir
            val blockers = notificationService.getAllBlockersUseCase.load().data
                ?.filter { it.pinned }
                ?: emptyList()

            val sbnPackageName = sbn.packageName

            // A null data list becomes empty, so no blocker is checked and the notification is
            // left alone.
            for (bl in blockers) {

                // A null color gives an empty list, so that blocker never matches; the parsed
                // strings are compared with the posting package name.
                val blockersList = bl.color?.let { JsonConverters.jsonToStringList(it) }
                    ?: emptyList()

                // Proje Bloker işlemi
                if (bl.description == "Project_Blocker" &&
                    blockersList.contains(sbnPackageName) &&
                    bl.starred!!) {

                    // The copy is saved before the cancel removes the notification from the status
                    // bar.
                    notificationService.insertSavenUseCase.execute(formattedNotification)
                    notificationService.cancelNotification(sbn.key)
                    // break leaves only the blocker loop, and since nothing follows it the
                    // function ends.
                    break
                }

                // Global Bloker işlemi
                else if (bl.description == "Global_Blocker") {
                    // Zaman Kurallarını işleme
                    if (bl.repeatRule == "timeRules") {
                        // repeatType must be set for timeRules blockers; AppUtils.isTimeInRange
                        // decides whether now lies between its two bounds.
                        val isTimeInRange = AppUtils.isTimeInRange(bl.repeatType!!.startTime, bl.repeatType!!.endTime)

                        if (isTimeInRange && blockersList.contains(sbnPackageName) && bl.starred!!) {
                            notificationService.insertSavenUseCase.execute(formattedNotification)
                            notificationService.cancelNotification(sbn.key)
                            break
                        }
                    }
                    // Döngü Kurallarını işleme
                    else if (bl.repeatRule == "loopRules") {
                        val since = bl.owner?.let { JsonConverters.jsonToPlanList(it) } ?: emptyList()

                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a plan entry
                        // meant for Monday needs dayCalendarIndex 2.
                        val currentDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                        for (sin in since) {
                            // Each plan entry has two day windows; the second is tried only when
                            // the first is not on time.
                            val isOnTime = sin.dayCalendarIndex == currentDayIndex &&
                                    sin.active == true &&
                                    AppUtils.isTimeInRange(sin.dayStartTime, sin.dayEndTime)

                            if (isOnTime) {
                                if (blockersList.contains(sbnPackageName) && bl.starred!!) {
                                    notificationService.insertSavenUseCase.execute(formattedNotification)
                                    notificationService.cancelNotification(sbn.key)
                                    // return rather than break, because break would leave only the
                                    // plan loop and let later blockers act again.
                                    return
                                } else {
                                    // Inside the time window but not listed, so this blocker is
                                    // done and the next one is checked.
                                    break
                                }
                            } else if (sin.dayCalendarIndexTwo == currentDayIndex &&
                                sin.activeTwo == true &&
                                AppUtils.isTimeInRange(sin.dayStartTimeTwo, sin.dayEndTimeTwo)
                            ) {
                                if (blockersList.contains(sbnPackageName) && bl.starred!!) {
                                    notificationService.insertSavenUseCase.execute(formattedNotification)
                                    notificationService.cancelNotification(sbn.key)
                                    return
                                } else {
                                    break
                                }
                            }
                        }

                    }
                    // Kullanım Kurallarını işleme
                    else if (bl.repeatRule == "useRules") {
                        val usesOwner = bl.owner?.let { JsonConverters.jsonToPlanList(it) } ?: emptyList()
                        val currentDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                        for (uses in usesOwner) {
                            // An entry counts only if it is for today, active and has a limit;
                            // with a limit of 60, reading 75 foreground minutes meets it and 45
                            // does not.
                            val limit = uses.minutesDayLimit
                            // Uygulamanın bugünkü kullanım süresinin günlük limite ulaşıp ulaşmadığını kontrol et
                            if ((uses.dayCalendarIndex == currentDayIndex && uses.active == true && limit != null) &&
                                (AppUtils.getForegroundMinutes(
                                    notificationService.appContext!!,
                                    sbnPackageName
                                ) >= limit.toInt())
                            ) {
                                if (blockersList.contains(sbnPackageName) && bl.starred!!) {
                                    notificationService.insertSavenUseCase.execute(formattedNotification)
                                    notificationService.cancelNotification(sbn.key)
                                    return
                                }
                                // The first entry for today whose limit is reached ends this
                                // blocker's check; the next blocker is then checked.
                                break
                            }
                        }

                    }
                }
            }
        }

        // Bildirimleri işleyen yardımcı fonksiyon
        suspend fun processNBlockers(
            notificationService: NotificationService,
            sbn: StatusBarNotification,
            formattedNotification: SaveNotificationModel
        ) {
            // 1. Verileri coroutine içinde al
            val allNBlockers = notificationService.getAllNBlockersUseCase.loadBlockers().data
                ?.filter { it.isDeleted }
                ?: emptyList()

            val statusBarNotification = sbn

            // Only blockers whose isDeleted is true are loaded, and a null mimeType skips that
            // blocker.
            for (nBlocker in allNBlockers) {
                // Repeat type'a göre işlem yap
                val repeatTypes = nBlocker.mimeType?.let { JsonConverters.jsonToNoteList(it) } ?: continue
                // A null filePath gives an empty list, so neither branch below runs for that
                // blocker.
                val nBlockersList = nBlocker.filePath?.let { JsonConverters.jsonToStringList(it) }
                    ?: emptyList()

                // Şu anki günü al
                val currentDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

                // Entries for other days reset counts as they are met, and the first entry for
                // today decides by its count.
                for (repeat in repeatTypes) {
                    if (nBlockersList.contains(statusBarNotification.packageName) &&
                        repeat.dayCalendarIndex == currentDayIndex) {

                        // A null current count skips just this entry; a present one needs a
                        // non-null target.
                        val currentLimit = repeat.currentNotificationLimit ?: continue
                        val targetLimit = repeat.targetNotificationLimit!!

                        // With current 2 and target 3 the notification is let through and today's
                        // count becomes 3; the next one finds 3 < 3 false and is cancelled.
                        if (currentLimit < targetLimit) {
                            // Bildirimleri güncelle
                            for (rpt in repeatTypes) {
                                // Each entry for today goes up by one until it reaches its own
                                // target, and every other day drops to 0, so counts never carry
                                // over between days.
                                if (rpt.dayCalendarIndex == currentDayIndex) {
                                    val limit = rpt.currentNotificationLimit!!
                                    if (limit < rpt.targetNotificationLimit!!) {
                                        rpt.currentNotificationLimit = limit + 1 //Sayı güncellendi
                                    }
                                } else {
                                    rpt.currentNotificationLimit = 0 //Temizlendi
                                }
                            }

                            // The changed list is written back as JSON and the whole blocker is
                            // stored; break leaves this blocker's entries, and later blockers are
                            // still checked.
                            nBlocker.mimeType = JsonConverters.noteListToJson(repeatTypes)
                            notificationService.updateNBlockerUseCase.executeRequest(nBlocker)
                            break
                        } else {
                            // Limit aşıldığında formattedNotification'ı kaydet
                            if (!(formattedNotification.title == "-" && formattedNotification.content == "-")) {
                                notificationService.insertSavenUseCase.execute(formattedNotification)
                            }

                            notificationService.cancelNotification(statusBarNotification.key)
                            break
                        }
                    } else if (nBlockersList.contains(statusBarNotification.packageName)) {
                        // Diğer günler için limitleri temizle
                        for (rpt in repeatTypes) {
                            // This runs once for each other-day entry while the package is listed,
                            // so the blocker may be rewritten several times per notification.
                            if (rpt.dayCalendarIndex != currentDayIndex) {
                                rpt.currentNotificationLimit = 0
                            }
                        }

                        // Temizlenmiş repeatTypes listesini kullanarak güncelleme yap
                        nBlocker.mimeType = JsonConverters.noteListToJson(repeatTypes)
                        notificationService.updateNBlockerUseCase.executeRequest(nBlocker)
                    }
                }
            }
        }
    }

    /**
     * Every bind sends an explicit broadcast with the restart action to RestartBlockerService,
     * which passes it to handleRestartBlockerService; any exception is printed and binding still
     * goes on to the base class.
     */
    override fun onBind(intent: Intent?): IBinder? {
        try {
            val broadcastIntent = Intent()
            broadcastIntent.action = "com.veldelix.focs.feature_focs.data.service.blocker_service.RestartBlockerService"
            broadcastIntent.setClass(this, RestartBlockerService::class.java)
            this.sendBroadcast(broadcastIntent)
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // Kept for the usage-limit rule, which needs a Context to read foreground minutes.
        appContext = this.applicationContext
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Each notification gets its own scope, so several can be processed at once.
        CoroutineScope(Dispatchers.IO).launch {
            // Bildirim bilgilerini al ve formatla
            val title = sbn.notification.extras.getCharSequence("android.title")?.toString() ?: "-"
            val content = sbn.notification.extras.getCharSequence("android.text")?.toString() ?: "-"

            val formattedNotification = SaveNotificationModel(
                title = title,
                content = content,
                packageName = sbn.packageName,
                postTime = sbn.postTime
            )

            // 2. Coroutine içerisinde ayrı işlem blokları
            nBlockerMutex.withLock {
                processNBlockers(this@NotificationService, sbn, formattedNotification)
            }
            // Runs after the counter step even if that step already saved and cancelled the
            // notification, so both can act on the same one.
            processBlockers(this@NotificationService, sbn, formattedNotification)
            Log.d("Block Status", "Block Status: Bildirim Alındı")
        }
    }


    /**
     * Removal changes neither counts nor saved records.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification) {
    }
}
