/*
 * Saves the blocker being edited and switches it on or off, with one branch for each rulesType:
 * timeRules, loopRules and useRules. If state already holds a blocker, its fields are overwritten
 * from the UI state and the blocker is sent to the view model with ChangeActive and UpdateBlocker.
 * If it holds none, a new StoredSettings is built and sent with InsertBlocker, and LatestBlocker
 * follows after a 200 ms pause. Switching on a blocker whose web list is not empty requires this
 * app's AccessibilityService to be enabled; otherwise the user gets a toast and is taken to
 * PermissionSettingsActivity. Switching on also starts ForegroundService through serviceIntent
 * when it is not already running.
 */
package app.blocker.edit2

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.State
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import app.common.JsonConverters
import app.schedule.StoredSettings
import app.util2.DeviceAppUtils
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.AccessibilityService
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import com.veldelix.focs.feature_focs.presentation.features.options.permission.views.PermissionSettingsActivity
import kotlinx.coroutines.delay

/**
 * Must run in a coroutine because of delay. The function returns nothing: every result goes out
 * through eventSink.handleEvent, a toast, an activity start or a service start. uiState.value is
 * read again at each use, so every field comes from the state current at that moment.
 */
suspend fun blockerSaveEffect(
    uiState: State<BlockerState>,
    blockerName: String,
    eventSink: GBlockerViewModel,
    service: ForegroundService,
    context: Context,
    serviceIntent: Intent
) {
    // Matching is on exact strings. Any rulesType other than these three matches no branch, and
    // nothing is saved or sent.
    when (uiState.value.rulesType) {
        "timeRules" -> {
            // A non-null blockerSingle means an existing blocker is being edited; it is changed in
            // place and then sent with UpdateBlocker. A null one leads to the run block further
            // down, which builds and inserts a new blocker.
            uiState.value.blockerSingle?.let { blocker ->
                val currentTimeinfo = uiState.value.timeLimitModel
                // Taken once here and stored as the blocker's timestamp further down.
                var tMillis = System.currentTimeMillis()
                // Every branch below switches a pinned blocker off, so only an unpinned blocker
                // gets a fresh time window starting now.
                if (!blocker.pinned) {
                    // timeIndex is added to the calendar as minutes. A missing model gives 0, so
                    // the window starts and ends at the current minute.
                    val currentLimit = uiState.value.timeLimitModel?.timeIndex ?: 0
                    val startCalendar = java.util.Calendar.getInstance()
                    // The start is the current local time as 24-hour HH:mm, formatted with the
                    // default locale.
                    val startSeconds =
                        java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
                            .format(startCalendar.time)
                    // Example: at 23:30 with timeIndex 90, the calendar moves into the next day,
                    // and the formatted end is 01:00 with no date.
                    startCalendar.add(java.util.Calendar.MINUTE, currentLimit)
                    val endSeconds =
                        java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
                            .format(startCalendar.time)
                    // Worked values: 90 gives hours 1 and minutes 30, so the hour-and-minute
                    // string is used. 120 gives hours 2 and minutes 0, so the hour-only string is
                    // used. 45 and 0 both use the minute-only string, the second with 0.
                    val hours = currentLimit / 60
                    val minutes = currentLimit % 60
                    val timeInf = if (hours > 0 && minutes > 0)
                        context.getString(R.string.rule_hour_min_format, hours, minutes)
                    else if (hours > 0)
                        context.getString(R.string.rule_hour_only_format, hours)
                    else
                        context.getString(R.string.rule_min_only_format, minutes)

                    // Example: 90 minutes starting at 14:20 gives the duration text followed by
                    // (14:20 - 15:50).
                    val combinedTimeInfo = "$timeInf ($startSeconds - $endSeconds)"
                    // These ?. writes do nothing when timeLimitModel is null. ChangeTimeLimitModel
                    // is still sent, carrying that null.
                    currentTimeinfo?.startTime = startSeconds
                    currentTimeinfo?.endTime = endSeconds
                    currentTimeinfo?.timeInfo = combinedTimeInfo
                    currentTimeinfo?.timeIndex = currentLimit
                    // The same combined text reaches the view model twice: once inside the time
                    // model and once as the rules title text.
                    eventSink.handleEvent(BlockerAction.ChangeTimeLimitModel(currentTimeinfo))
                    eventSink.handleEvent(
                        BlockerAction.ChangeRulesTitleInfo(combinedTimeInfo)
                    )

                }
                if (blocker.title != blockerName) {
                    blocker.title = blockerName
                }
                // starred takes notificationLimit, and reminder takes runLimit further down. The
                // same pairing is used in every branch of this function and in each new
                // StoredSettings.
                val runLimitOption = uiState.value.notificationLimit

                blocker.starred = runLimitOption

                val appsVO = uiState.value.blackAppListLive
                // JsonConverters turns the app list into JSON text stored in color, and the web
                // list into JSON text stored in summary.
                blocker.color = JsonConverters.fromAppList(appsVO)

                val webVO = uiState.value.blackWebListLive
                blocker.summary = JsonConverters.stringListToJson(webVO)

                val remindOption = uiState.value.runLimit

                blocker.reminder = remindOption

                // repeating receives hardMode, and repeatRule receives the rulesType string that
                // selected this branch.
                val blockModes = uiState.value.hardMode

                blocker.repeating = blockModes

                val ruleType = uiState.value.rulesType
                blocker.repeatRule = ruleType

                blocker.timestamp = tMillis
                // For time rules, repeatType holds the time model object itself and owner is
                // cleared. loopRules and useRules do the opposite: repeatType is null and owner
                // holds the day list.
                blocker.repeatType = currentTimeinfo
                blocker.owner = null

                // Branch order matters. The empty-web-list case is tested first, so it never needs
                // the accessibility service, whatever pinned is.
                when {
                    // With no websites listed, pinned is toggled without any accessibility check.
                    // Example: false becomes true and ChangeActive(true) is sent. A pinned blocker
                    // ends up off here, yet the ForegroundService check below still runs.
                    uiState.value.blackWebListLive.isEmpty() -> {

                        blocker.pinned = !blocker.pinned
                        val isActive = blocker.pinned
                        // ChangeActive carries the new pinned value and is sent before
                        // UpdateBlocker.
                        eventSink.handleEvent(BlockerAction.ChangeActive(isActive))
                        eventSink.handleEvent(BlockerAction.UpdateBlocker(blocker))
                        // startService is called only when isServiceRunning reports that
                        // ForegroundService is not running.
                        if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                            context.startService(serviceIntent)
                    }

                    // Switching off needs no accessibility check, and this branch neither starts
                    // nor stops ForegroundService.
                    blocker.pinned -> {

                        blocker.pinned = false
                        eventSink.handleEvent(BlockerAction.ChangeActive(false))
                        eventSink.handleEvent(BlockerAction.UpdateBlocker(blocker))

                    }

                    else -> {

                        // This secure setting lists the enabled accessibility services as
                        // package/class component names separated by colons. It can be null when
                        // nothing is set.
                        val enabledAccessibilityServices =
                            Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                            )
                        // The name is built as packageName/fully qualified class name to match one
                        // entry of that list. The test is a plain substring match.
                        val serviceName =
                            context.packageName + "/" + AccessibilityService::class.java.getName()

                        // A null setting gives null != true, so a missing setting counts as not
                        // enabled.
                        if (enabledAccessibilityServices?.contains(serviceName) != true) {
                            // On this path the new field values stay on the in-memory blocker, but
                            // no UpdateBlocker is sent and pinned is left unchanged.
                            Toast.makeText(
                                context,
                                context.getString(R.string.toast_accessibility_not_active_msg),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            // The permissions screen is opened with a direction extra, whose value
                            // is passed exactly as written on the next line.
                            val intent = Intent(
                                context,
                                PermissionSettingsActivity::class.java
                            )
                            intent.putExtra("direction", "accesibility")
                            context.startActivity(intent)
                        } else {
                            // This branch is reached only when pinned is false, so the toggle
                            // always sets it to true and ChangeActive(true) is sent.
                            blocker.pinned = !blocker.pinned
                            val isActive = blocker.pinned
                            eventSink.handleEvent(BlockerAction.ChangeActive(isActive))
                            eventSink.handleEvent(BlockerAction.UpdateBlocker(blocker))
                            if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                                context.startService(serviceIntent)
                        }
                    }
                }

            } ?: run {

                // New-blocker path for time rules. The constructor below uses the same field
                // pairing as the edit path and sets pinned to true and blockerType to
                // Global_Blocker.
                val eTitle = blockerName
                val eRunLimit = uiState.value.runLimit
                val eNewReminder = eRunLimit
                val currentMillis = System.currentTimeMillis()
                // repeatType takes timeLimitModel exactly as it stands. Unlike the edit path, no
                // start time, end time or time text is computed here.
                val blockerVO = StoredSettings(
                    title = eTitle,
                    pinned = true,
                    starred = uiState.value.notificationLimit,
                    color = JsonConverters.fromAppList(uiState.value.blackAppListLive),
                    summary = JsonConverters.stringListToJson(uiState.value.blackWebListLive),
                    blockerType = "Global_Blocker",
                    reminder = eNewReminder,
                    repeating = uiState.value.hardMode,
                    repeatRule = uiState.value.rulesType,
                    repeatType = uiState.value.timeLimitModel,
                    timestamp = currentMillis,
                    owner = null
                )

                when {
                    // An empty web list inserts the blocker at once, with no accessibility check.
                    uiState.value.blackWebListLive.isEmpty() -> {
                        // Here InsertBlocker is sent before ChangeActive(true). The other
                        // new-blocker branches send the two in the opposite order.
                        eventSink.handleEvent(BlockerAction.InsertBlocker(blockerVO))
                        eventSink.handleEvent(BlockerAction.ChangeActive(true))

                        if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                            context.startService(serviceIntent)
                        // Suspends this coroutine for 200 ms after the insert and the service
                        // start, before LatestBlocker is requested.
                        delay(200)
                        eventSink.handleEvent(BlockerAction.LatestBlocker)
                    }

                    else -> {
                        val enabledAccessibilityServices =
                            Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                            )
                        val serviceName =
                            context.packageName + "/" + AccessibilityService::class.java.getName()

                        // When the service is not enabled, blockerVO is dropped: nothing is
                        // inserted and ChangeActive is not sent.
                        if (enabledAccessibilityServices?.contains(serviceName) != true) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.toast_accessibility_not_active_msg),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            val intent = Intent(
                                context,
                                PermissionSettingsActivity::class.java
                            )
                            intent.putExtra("direction", "accesibility")
                            context.startActivity(intent)
                        } else {
                            // Only when the service is enabled is the new blocker switched on and
                            // inserted, followed by the same service start, pause and
                            // LatestBlocker.
                            eventSink.handleEvent(BlockerAction.ChangeActive(true))
                            eventSink.handleEvent(BlockerAction.InsertBlocker(blockerVO))

                            if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                                context.startService(serviceIntent)
                            delay(200)
                            eventSink.handleEvent(BlockerAction.LatestBlocker)
                        }

                    }
                }
            }
        }

        "loopRules" -> {
            // Edit path for loop rules. It makes the same field writes as the time-rules path,
            // except that no time window is computed and the title is assigned without comparing
            // it first.
            uiState.value.blockerSingle?.let { blocker ->

                var tMillis =
                    System.currentTimeMillis()
                blocker.title = blockerName
                val eNotificationLimit = uiState.value.notificationLimit
                blocker.starred = eNotificationLimit
                val appsVO = uiState.value.blackAppListLive
                blocker.color = JsonConverters.fromAppList(appsVO)
                val webVO = uiState.value.blackWebListLive
                blocker.summary = JsonConverters.stringListToJson(webVO)
                val eRunLimit = uiState.value.runLimit
                blocker.reminder = eRunLimit
                val eHardMode = uiState.value.hardMode
                blocker.repeating = eHardMode
                val ruleType = uiState.value.rulesType
                blocker.repeatRule = ruleType
                blocker.timestamp = tMillis
                // Loop rules store no time model. The day list is kept as JSON text in owner
                // instead.
                blocker.repeatType = null
                blocker.owner = JsonConverters.planListToJson(uiState.value.blackBDayList)


                // Same three cases as for time rules: an empty web list toggles pinned, a pinned
                // blocker is switched off, and otherwise AccessibilityService must be enabled
                // before switching on.
                when {
                    uiState.value.blackWebListLive.isEmpty() -> {
                        blocker.pinned = !blocker.pinned
                        val isActive = blocker.pinned
                        eventSink.handleEvent(BlockerAction.ChangeActive(isActive))
                        eventSink.handleEvent(BlockerAction.UpdateBlocker(blocker))
                        if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                            context.startService(serviceIntent)
                    }

                    blocker.pinned -> {
                        blocker.pinned = false
                        eventSink.handleEvent(BlockerAction.ChangeActive(false))
                        eventSink.handleEvent(BlockerAction.UpdateBlocker(blocker))
                    }

                    else -> {
                        val enabledAccessibilityServices =
                            Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                            )
                        val serviceName =
                            context.packageName + "/" + AccessibilityService::class.java.getName()

                        // If the service is not enabled, the user is warned and the permissions
                        // screen opens. The blocker keeps its new fields in memory but is not sent
                        // for update.
                        if (enabledAccessibilityServices?.contains(serviceName) != true) {

                            Toast.makeText(
                                context,
                                context.getString(R.string.toast_accessibility_not_active_msg),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            val intent = Intent(
                                context,
                                PermissionSettingsActivity::class.java
                            )
                            intent.putExtra("direction", "accesibility")
                            context.startActivity(intent)
                        } else {
                            // pinned is false on this path, so it becomes true.
                            blocker.pinned = !blocker.pinned
                            val isActive = blocker.pinned
                            eventSink.handleEvent(BlockerAction.ChangeActive(isActive))
                            eventSink.handleEvent(BlockerAction.UpdateBlocker(blocker))
                            if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                                context.startService(serviceIntent)

                        }
                    }
                }

            } ?: run {
                // New loop-rules blocker. It is built like the time-rules one, except that
                // repeatType is null and owner holds blackBDayList as JSON.
                val eTitle = blockerName
                val eRunLimit = uiState.value.runLimit
                val eNewReminder = eRunLimit
                val currentMillis =
                    System.currentTimeMillis()
                val blockerVO = StoredSettings(
                    title = eTitle,
                    pinned = true,
                    starred = uiState.value.notificationLimit,
                    color = JsonConverters.fromAppList(uiState.value.blackAppListLive),
                    summary = JsonConverters.stringListToJson(uiState.value.blackWebListLive),
                    blockerType = "Global_Blocker",
                    reminder = eNewReminder,
                    repeating = uiState.value.hardMode,
                    repeatRule = uiState.value.rulesType,
                    repeatType = null,
                    timestamp = currentMillis,
                    owner = JsonConverters.planListToJson(uiState.value.blackBDayList)
                )

                when {
                    uiState.value.blackWebListLive.isEmpty() -> {
                        // ChangeActive(true) is sent before InsertBlocker here, and LatestBlocker
                        // follows after the 200 ms pause.
                        eventSink.handleEvent(BlockerAction.ChangeActive(true))
                        eventSink.handleEvent(BlockerAction.InsertBlocker(blockerVO))
                        if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                            context.startService(serviceIntent)
                        delay(200)
                        eventSink.handleEvent(BlockerAction.LatestBlocker)
                    }

                    else -> {
                        val enabledAccessibilityServices =
                            Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                            )
                        val serviceName =
                            context.packageName + "/" + AccessibilityService::class.java.getName()

                        // If the service is not enabled, nothing is inserted; only the toast and
                        // the permissions screen happen.
                        if (enabledAccessibilityServices?.contains(serviceName) != true) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.toast_accessibility_not_active_msg),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            val intent = Intent(
                                context,
                                PermissionSettingsActivity::class.java
                            )
                            intent.putExtra("direction", "accesibility")
                            context.startActivity(intent)
                        } else {
                            eventSink.handleEvent(BlockerAction.ChangeActive(true))
                            eventSink.handleEvent(BlockerAction.InsertBlocker(blockerVO))
                            if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                                context.startService(serviceIntent)
                            delay(200)
                            eventSink.handleEvent(BlockerAction.LatestBlocker)
                        }
                    }
                }
            }
        }

        "useRules" -> {
            // Edit path for use rules. It writes exactly the same fields as the loop-rules path;
            // only the repeatRule value, copied from rulesType, differs.
            uiState.value.blockerSingle?.let { blocker ->

                var tMillis =
                    System.currentTimeMillis()
                blocker.title = blockerName
                val eNotificationLimit = uiState.value.notificationLimit
                blocker.starred = eNotificationLimit
                val appsVO = uiState.value.blackAppListLive
                blocker.color = JsonConverters.fromAppList(appsVO)
                val webVO = uiState.value.blackWebListLive
                blocker.summary = JsonConverters.stringListToJson(webVO)
                val eRunLimit = uiState.value.runLimit
                blocker.reminder = eRunLimit
                val eHardMode = uiState.value.hardMode
                blocker.repeating = eHardMode
                val ruleType = uiState.value.rulesType
                blocker.repeatRule = ruleType
                blocker.timestamp = tMillis
                blocker.repeatType = null
                blocker.owner =
                    JsonConverters.planListToJson(uiState.value.blackBDayList)

                // Same branching and event order as the loop-rules edit path.
                when {
                    uiState.value.blackWebListLive.isEmpty() -> {
                        blocker.pinned = !blocker.pinned
                        val isActive = blocker.pinned
                        eventSink.handleEvent(BlockerAction.ChangeActive(isActive))
                        eventSink.handleEvent(BlockerAction.UpdateBlocker(blocker))
                        if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                            context.startService(serviceIntent)
                    }

                    blocker.pinned -> {

                        blocker.pinned = false

                        eventSink.handleEvent(BlockerAction.ChangeActive(false))
                        eventSink.handleEvent(BlockerAction.UpdateBlocker(blocker))

                    }

                    else -> {

                        val enabledAccessibilityServices =
                            Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                            )
                        val serviceName =
                            context.packageName + "/" + AccessibilityService::class.java.getName()

                        // If the service is not enabled, no update is sent and pinned stays false.
                        if (enabledAccessibilityServices?.contains(serviceName) != true) {

                            Toast.makeText(
                                context,
                                context.getString(R.string.toast_accessibility_not_active_msg),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            val intent = Intent(
                                context,
                                PermissionSettingsActivity::class.java
                            )
                            intent.putExtra("direction", "accesibility")
                            context.startActivity(intent)
                        } else {
                            // pinned is false on this path, so the toggle sets it to true.
                            blocker.pinned = !blocker.pinned
                            val isActive = blocker.pinned
                            eventSink.handleEvent(BlockerAction.ChangeActive(isActive))
                            eventSink.handleEvent(BlockerAction.UpdateBlocker(blocker))
                            if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                                context.startService(serviceIntent)

                        }
                    }
                }

            } ?: run {

                val eTitle = blockerName
                val eRunLimit = uiState.value.runLimit
                val eNewReminder = eRunLimit
                val currentMillis = System.currentTimeMillis()

                // Built the same way as the loop-rules new blocker, with repeatRule carrying the
                // use-rules type.
                val blockerVO = StoredSettings(
                    title = eTitle,
                    pinned = true,
                    starred = uiState.value.notificationLimit,
                    color = JsonConverters.fromAppList(uiState.value.blackAppListLive),
                    summary = JsonConverters.stringListToJson(uiState.value.blackWebListLive),
                    blockerType = "Global_Blocker",
                    reminder = eNewReminder,
                    repeating = uiState.value.hardMode,
                    repeatRule = uiState.value.rulesType,
                    repeatType = null,
                    timestamp = currentMillis,
                    owner = JsonConverters.planListToJson(uiState.value.blackBDayList)
                )

                when {
                    // An empty web list activates and inserts the blocker without the
                    // accessibility check.
                    uiState.value.blackWebListLive.isEmpty() -> {
                        eventSink.handleEvent(BlockerAction.ChangeActive(true))
                        eventSink.handleEvent(BlockerAction.InsertBlocker(blockerVO))

                        if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                            context.startService(serviceIntent)
                        delay(200)
                        eventSink.handleEvent(BlockerAction.LatestBlocker)
                    }

                    else -> {
                        val enabledAccessibilityServices =
                            Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                            )
                        val serviceName =
                            context.packageName + "/" + AccessibilityService::class.java.getName()

                        // If the service is not enabled, blockerVO is discarded and the user is
                        // sent to the permissions screen.
                        if (enabledAccessibilityServices?.contains(serviceName) != true) {

                            Toast.makeText(
                                context,
                                context.getString(R.string.toast_accessibility_not_active_msg),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            val intent = Intent(
                                context,
                                PermissionSettingsActivity::class.java
                            )
                            intent.putExtra("direction", "accesibility")
                            context.startActivity(intent)
                        } else {
                            // ChangeActive(true) comes before InsertBlocker, then the service
                            // check, the 200 ms pause and LatestBlocker.
                            eventSink.handleEvent(BlockerAction.ChangeActive(true))
                            eventSink.handleEvent(BlockerAction.InsertBlocker(blockerVO))

                            if (!DeviceAppUtils.isServiceRunning(context, ForegroundService::class.java))
                                context.startService(serviceIntent)
                            delay(200)
                            eventSink.handleEvent(BlockerAction.LatestBlocker)
                        }
                    }
                }
            }
        }
    }


}
