/*
 * Refreshes a UI flag for a pinned blocker. For loop rules, unitActive becomes the opposite of
 * BlockScheduleUtils.isBlockActiveNow; for use rules, useActive becomes the opposite of
 * AppUtils.isPackageUsedToday over the day list and the app list.
 */
package app.blocker.edit2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.coroutine.context.BlockScheduleUtils
import app.resources.AppUtils

suspend fun rulesToggleEffect(
    uiState: State<BlockerState>,
    unitActive: MutableState<Boolean>,
    context: Context,
    useActive: MutableState<Boolean>
) {
    // Any other rulesType, a null blockerSingle or an unpinned blocker leaves both flags
    // untouched.
    when (uiState.value.rulesType) {
        "loopRules" -> {
            uiState.value.blockerSingle?.let {
                if (it.pinned) {
                    unitActive.value = !BlockScheduleUtils.isBlockActiveNow(it)
                }
            }
        }

        "useRules" -> {
            uiState.value.blockerSingle?.let {
                if (it.pinned) {
                    useActive.value = !AppUtils.isPackageUsedToday(
                        uiState.value.blackBDayList,
                        uiState.value.blackAppListLive, context
                    )
                }
            }
        }
    }
}
