/*
 * Holds an immutable snapshot of screen state as a data class whose every property has a default,
 * so GBlockerState() with no arguments is a valid starting value and updates are made by copy().
 * Lists start empty, nullable models start null, text fields start empty and isEmpty starts true.
 */
package app.blocker.viewmodel2

import app.schedule.DaySchedule
import app.schedule.StoredSettings
import app.schedule.TimeSlot
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User

/**
 * isRulesEnabled is computed from rules on each read rather than stored, so it always matches
 * rules in any copy.
 */
data class GBlockerState(
    val user: User? = null,
    val rules: Rules? = null,
    val networkStatus:Boolean = false,
    val lockedBlocker:Boolean = false,
    val lockedBlockerWindow:Boolean = false,
    val blockListLive:List<StoredSettings> = emptyList(),
    val blackAppListLive:List<String> = emptyList(),
    val blackWebListLive:List<String> = emptyList(),
    val blackBDayList:List<DaySchedule> = emptyList(),
    val blockerSingle:StoredSettings? = null,
    val isLoading:Boolean = false,
    val isEmpty:Boolean = true,
    val error:String = "",
    val succes:String = "",
    val rulesInfoTitle:String = "",
    val blockerTitleSingle:String = "",
    val rulesType:String = "",
    val notificationLimit:Boolean = false,
    val hardMode:Boolean = false,
    val runLimit:Boolean = false,
    val active:Boolean =false,
    val timeLimitModel:TimeSlot?=null
) {
    /** Rules are on once the remote rules have been loaded. */
    val isRulesEnabled: Boolean get() = rules != null
}
