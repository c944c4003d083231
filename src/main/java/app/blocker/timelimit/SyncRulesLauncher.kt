/*
 * Starts the rule sync in a new coroutine on the given scope, so a non-suspending caller can start
 * it; this returns at once and the days state updates later.
 */
package app.blocker.timelimit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.schedule.DaySchedule
import app.blocker.viewmodel2.GBlockerState as BlockerState

fun SyncRulesLauncher(
    scope: CoroutineScope,
    uiState: State<BlockerState>,
    days: MutableState<List<DaySchedule>>,
) {
    scope.launch {
        syncRulesSuspend(uiState, days)
    }
}
