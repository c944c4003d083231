package work.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

@JvmField
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Follows the constraints of [workSpec] until they stop being met, logging each change, and
 * returns the reason they stopped.
 */
suspend fun awaitConstraintsNotMet(tracker: WorkConstraintsTracker, workSpec: WorkSpec): Int =
    tracker.track(workSpec)
        .onEach { Logger.get().debug(TAG, "Constraints changed for $workSpec") }
        .filterIsInstance<ConstraintsState.ConstraintsNotMet>()
        .first()
        .reason
