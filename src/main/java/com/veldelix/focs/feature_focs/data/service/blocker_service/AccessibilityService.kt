package com.veldelix.focs.feature_focs.data.service.blocker_service

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.blocker3.BaseAccessibilityService
import app.blocker3.OverlayWindow
import app.blocker4.LoopRulesWebBlockerAction
import app.blocker4.LoopRulesWebBlockerAction2
import app.blocker5.TimeRulesBrowserBlockerAction
import app.blocker5.WebBlockOverlayJob
import app.common.JsonConverters
import app.resources.AppUtils
import app.usecase2.LoadListUseCase
import blocker.overlay.ProjectRulesWebOverlay
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Blocks websites: reads the address bar of the browser in front and, for each pinned blocker whose
 * site list holds that address, shows the notice its rules call for.
 */
@AndroidEntryPoint
class AccessibilityService : BaseAccessibilityService() {

    @Inject
    lateinit var settings: LoadListUseCase

    val starter = OverlayWindow(this)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onServiceConnected() {
        super.onServiceConnected()
        starter.initWindowParams()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        val packageName = event?.packageName?.toString() ?: return
        val url = rootInActiveWindow?.let { findAddress(it) } ?: return
        scope.launch { checkAddress(packageName, url) }
    }

    override fun onInterrupt() {}

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** The text of the first address bar among the known browsers' views, or null. */
    private fun findAddress(root: AccessibilityNodeInfo): String? =
        ADDRESS_BAR_IDS.firstNotNullOfOrNull { id ->
            root.findAccessibilityNodeInfosByViewId(id).firstOrNull()?.text?.toString()
        }?.takeIf { it.isNotBlank() }

    private suspend fun checkAddress(packageName: String, url: String) {
        val blockers = settings.load().data?.filter { it.pinned } ?: return
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        for (blocker in blockers) {
            val sites = blocker.summary?.let { JsonConverters.jsonToStringList(it) } ?: continue
            if (sites.none { url.contains(it, ignoreCase = true) }) continue
            if (blocker.description == "Project_Blocker") {
                withContext(Dispatchers.Main) { ProjectRulesWebOverlay(starter, blocker, url).show() }
                return
            }
            when (blocker.repeatRule) {
                "timeRules" -> {
                    val window = blocker.repeatType ?: continue
                    if (AppUtils.isTimeInRange(window.startTime, window.endTime)) {
                        withContext(Dispatchers.Main, TimeRulesBrowserBlockerAction(starter, url, null) as suspend CoroutineScope.() -> Unit)
                        return
                    }
                }
                "loopRules" -> for (plan in blocker.owner?.let { JsonConverters.jsonToPlanList(it) } ?: emptyList()) {
                    if (plan.dayCalendarIndex == today && plan.active && AppUtils.isTimeInRange(plan.dayStartTime, plan.dayEndTime)) {
                        withContext(Dispatchers.Main, LoopRulesWebBlockerAction(starter, blocker, url, plan, null) as suspend CoroutineScope.() -> Unit)
                        return
                    }
                    if (plan.dayCalendarIndexTwo == today && plan.activeTwo && AppUtils.isTimeInRange(plan.dayStartTimeTwo, plan.dayEndTimeTwo)) {
                        withContext(Dispatchers.Main, LoopRulesWebBlockerAction2(starter, blocker, url, plan, null) as suspend CoroutineScope.() -> Unit)
                        return
                    }
                }
                "useRules" -> for (plan in blocker.owner?.let { JsonConverters.jsonToPlanList(it) } ?: emptyList()) {
                    val limit = plan.minutesDayLimit ?: continue
                    if (plan.dayCalendarIndex == today && plan.active &&
                        AppUtils.getForegroundMinutes(this, packageName) >= limit.toInt()
                    ) {
                        withContext(Dispatchers.Main) { WebBlockOverlayJob(starter, blocker, url).run() }
                        return
                    }
                }
            }
        }
    }

    companion object {
        private val ADDRESS_BAR_IDS = listOf(
            "com.android.chrome:id/url_bar",
            "com.brave.browser:id/url_bar",
            "com.microsoft.emmx:id/url_bar",
            "com.sec.android.app.sbrowser:id/location_bar_edit_text",
            "org.mozilla.firefox:id/mozac_browser_toolbar_url_view",
            "com.opera.browser:id/url_field"
        )
    }
}
