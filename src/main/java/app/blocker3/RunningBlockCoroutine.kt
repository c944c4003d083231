/*
 * Reads recent usage events to get one package name, then loads the stored blockers and keeps the
 * pinned ones whose JSON app list holds that package. Each kept blocker is routed by its
 * description and repeatRule: project blockers act at once, while global ones check a time window,
 * a weekly plan slot or a daily usage limit. Acting means starting the home screen from the
 * service and then showing an overlay on the Main dispatcher. runTimerRun calls this on the IO
 * dispatcher once per poll interval.
 */
package app.blocker3

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import app.blocker5.AppBlockOverlayJob
import app.common.JsonConverters
import app.coroutine.context.BlockScheduleUtils
import app.resources.AppUtils
import blocker.overlay.ProjectRulesAppOverlay
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finds the app that came to the foreground in the last five seconds and, for each
 * pinned blocker that covers it, sends the user home and shows the blocker's overlay
 * as its rules say.
 */
internal suspend fun CoroutineScope.runRunningBlock(service: ForegroundService) {
    val usageSM = service.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    val endTime = System.currentTimeMillis()
    // The window is 5000 ms, so an app that reached the foreground earlier, with no newer event,
    // is not seen in this pass.
    val startTime = endTime - 1000 * 5
    val usageEvents = usageSM.queryEvents(startTime, endTime)
    var currentRunningApp = ""
    // One Event object is reused and filled in place by each getNextEvent call.
    val thisEvent: UsageEvents.Event = UsageEvents.Event()
    while (usageEvents.hasNextEvent()) {
        usageEvents.getNextEvent(thisEvent)
        // Each later match overwrites the earlier one, so the last type-1 event in the window
        // wins.
        if (thisEvent.eventType == 1) {
            currentRunningApp = thisEvent.packageName.toString().trim()
        }
    }
    // With no matching event the name stays empty and nothing is loaded or blocked.
    if (currentRunningApp.length <= 0) return

    // Null data gives an empty list, so the loop below does nothing.
    val blockers = service.settings
        .load()
        .data
        ?.filter { blocker ->
            blocker.pinned && blocker.color != null &&
                JsonConverters.jsonToStringList(blocker.color).contains(currentRunningApp.trim())
        }
        ?: emptyList()

    for (blocker in blockers) {
        // Only these two description values lead to any action; other blockers are skipped.
        if (blocker.description == "Project_Blocker") {
            val overlayService = service.starter
            val icon = service.packageManager.getApplicationIcon(currentRunningApp)
            val intent = android.content.Intent()
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent)
            // The overlay is built and shown on the main thread, since views may only be touched
            // there.
            withContext(Dispatchers.Main) {
                ProjectRulesAppOverlay(
                    overlayService,
                    blocker,
                    icon
                ).show()
            }
        } else if (blocker.description == "Global_Blocker") {
            // A repeatRule other than these three values does nothing.
            when (blocker.repeatRule) {

                "timeRules" -> {
                    val initiator = service.starter
                    // repeatType must be non-null for timeRules blockers, or this throws.
                    val startTime = blocker.repeatType!!.startTime
                    val endTime = blocker.repeatType!!.endTime
                    if (AppUtils.isTimeInRange(startTime, endTime)) {
                        // reminder must be non-null; only when it is true does a block happen
                        // inside the window.
                        if (blocker.reminder!!) {
                            val intent = android.content.Intent()
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            service.startActivity(intent)
                            val icon = service.packageManager.getApplicationIcon(currentRunningApp)
                            withContext(Dispatchers.Main) {
                                AppBlockOverlayJob(
                                    initiator,
                                    blocker, icon
                                ).run()
                            }
                        }
                    }
                }

                "loopRules" -> {
                    val initiator = service.starter
                    // A null owner gives no plans, so a loopRules blocker then never acts.
                    val planList = blocker.owner?.let { JsonConverters.jsonToPlanList(it) } ?: emptyList()
                    // Calendar counts Sunday as 1 through Saturday as 7, and the plan day indices
                    // are compared in that numbering.
                    val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                    for (plan in planList) {
                        // Each plan carries two day slots; the first one passes true to
                        // launchAppIcon and the second passes false.
                        if (plan.dayCalendarIndex == today && plan.active) {
                            if (AppUtils.isTimeInRange(plan.dayStartTime, plan.dayEndTime)) {
                                BlockScheduleUtils.launchAppIcon(
                                    blocker,
                                    service,
                                    currentRunningApp,
                                    initiator,
                                    plan, true
                                )
                                // Stops at the first matching slot, so each blocker launches at
                                // most once per pass.
                                break
                            }
                        }
                        if (plan.dayCalendarIndexTwo == today && plan.activeTwo) {
                            if (AppUtils.isTimeInRange(plan.dayStartTimeTwo, plan.dayEndTimeTwo)) {
                                BlockScheduleUtils.launchAppIcon(
                                    blocker,
                                    service,
                                    currentRunningApp,
                                    initiator,
                                    plan, false
                                )
                                break
                            }
                        }
                    }
                }

                "useRules" -> {
                    val initiator = service.starter
                    val planList = blocker.owner?.let { JsonConverters.jsonToPlanList(it) } ?: emptyList()
                    val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

                    for (plan in planList) {
                        if (plan.dayCalendarIndex == today && plan.active) {
                            // A limit of 30 blocks once the reported foreground minutes reach 30;
                            // a missing limit counts as 0, so any reported value of 0 or more
                            // blocks.
                            val limit = plan.minutesDayLimit?.toInt() ?: 0
                            val currentTime = AppUtils.getForegroundMinutes(service, currentRunningApp)
                            if (currentTime >= limit) {
                                val intent = android.content.Intent()
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                service.startActivity(intent)
                                val icon =
                                    service.packageManager.getApplicationIcon(currentRunningApp)
                                withContext(Dispatchers.Main) {
                                    AppBlockOverlayJob(
                                        initiator,
                                        blocker, icon
                                    ).run()

                                }
                                // Only the first plan whose limit is reached triggers the overlay
                                // for this blocker.
                                break
                            }
                        }
                    }
                }
            }
        }
    }
}
