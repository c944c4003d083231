/*
 * Defines a closed set of actions as a sealed class, where each subclass is one request. Data
 * classes carry the values a request needs, while data objects stand for requests with no payload.
 * Because the hierarchy is sealed, a when expression over a BlockerAction can cover every case
 * without an else branch, so adding a subclass makes each exhaustive when fail to compile until it
 * handles the new case.
 */
package app.blocker.viewmodel2

import app.schedule.DaySchedule
import app.schedule.StoredSettings
import app.schedule.TimeSlot

sealed class BlockerAction {
    data class  RemoveAppBlackList(val packageName:String):BlockerAction()
    data class  RemoveWebBlackList(val domain: String):BlockerAction()
    data class  AddAppBlackList(val packageName:String):BlockerAction()
    data class  AddWebBlackList(val domain: String):BlockerAction()
    data class  ChangeBDayList(val bdayList: List<DaySchedule>):BlockerAction()
    /**
     * The settings value is nullable, so a window status can be sent with no StoredSettings
     * attached.
     */
    data class  LockedBlockerWindow(val status: Boolean,val lockedBlock:StoredSettings?):BlockerAction()
    data object LockedBlocker:BlockerAction()
    data object LatestBlocker:BlockerAction()
    data object ResetBlocker:BlockerAction()
    data class  InsertBlocker(val blockModel:StoredSettings):BlockerAction()
    data class  UpdateBlocker(val blockModel:StoredSettings):BlockerAction()
    data class  ChangeRulesTitleInfo(val value: String):BlockerAction()
    data class  ChangeRulesType(val type: String):BlockerAction()
    data class  ChangeRunLimit(val status: Boolean):BlockerAction()
    data class  ChangeNotificationLimit(val status: Boolean):BlockerAction()
    data class  ChangeActive(val status: Boolean):BlockerAction()
    data class  ChangeHardMode(val status: Boolean):BlockerAction()
    /**
     * Null is accepted here, so this action can clear the time limit as well as set one.
     */
    data class  ChangeTimeLimitModel(val timeLimitModel: TimeSlot?):BlockerAction()

    data class  UpdateBlockerSingle(val blockModel:StoredSettings):BlockerAction()
    data class  CanUserAfford(val price: Int):BlockerAction()
    data class  ShowToast(val message: String):BlockerAction()
    data class  ShowLocker(val status: Boolean):BlockerAction()
    data object NavigateToInstalledApps:BlockerAction()
    data object ApplySuggestedUpdate:BlockerAction()
    data object NavigateBack:BlockerAction()
    data class  UpdateTitle(val title: String):BlockerAction()
    data class  SelectRule(val type: String):BlockerAction()
}
