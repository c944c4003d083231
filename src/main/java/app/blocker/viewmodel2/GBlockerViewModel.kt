/*
 * Holds the blocker screen's state and turns each BlockerAction into either a direct uiState write
 * or a coroutine in viewModelScope. Construction seeds the state from a blocker passed through the
 * saved-state handle and starts the background jobs. onAction and onAppClick both funnel into
 * handleEvent, and several actions re-enter it with a simpler action. Jobs launched on
 * Dispatchers.IO run alongside the other launched jobs, so nothing orders them, while the direct
 * uiState writes happen at once on the calling thread.
 */
package app.blocker.viewmodel2

import android.widget.Toast
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di3.BaseApplication
import app.domain.apps.GetAppsUseCase
import app.domain.blocker.notification.NotificationSettingsUseCase
import app.domain.blocker.update.BlockerUseCase
import app.domain.categories.GetCategoriesUseCase
import app.domain.rules.GetRulesUseCase
import app.domain.schedules.GetSchedulesUseCase
import app.domain.settings.SubClassSettingsUseCase
import app.schedule.StoredSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class GBlockerViewModel constructor(
    val updateBlockModelUseCase: BlockerUseCase,
    val blockerUseCase: NotificationSettingsUseCase,
    private val planUseCase: GetAppsUseCase,
    val rulesUseCase: GetRulesUseCase,
    val dataStore: SubClassSettingsUseCase,
    private val categoriesUseCase: GetCategoriesUseCase,
    val appsUseCase: GetAppsUseCase,
    private val schedulesUseCase: GetSchedulesUseCase,
    savedStateHandle: SavedStateHandle,
    internal val preferences: BaseApplication
) : ViewModel() {

    /**
     * Compose state for the screen. Updates in this class replace the whole GBlockerState through
     * copy, so one assignment can change several fields together.
     */
    @JvmField internal val uiState = mutableStateOf(GBlockerState())
    /** The blocker screen's page: 0 the start page, 1 the suggested apps, any other the dashboard. */
    val currentPage = mutableIntStateOf(0)
    val lock = Mutex()

    init {
        // The blocker handed to this screen, if any, under the "blocker" key. When it is absent,
        // no seeding from it takes place.
        val startPlan: StoredSettings? = savedStateHandle["blocker"]

        // Network status is observed on the main dispatcher, while the auth listener runs on IO.
        // Both jobs belong to viewModelScope and are cancelled with it when the ViewModel is
        // cleared.
        viewModelScope.launch { ObserveNetworkStatusCoroutine(this@GBlockerViewModel).run() }
        viewModelScope.launch(Dispatchers.IO) { ListenAuthCoroutine(this@GBlockerViewModel).run() }
        if (startPlan != null) {
            // Seeding runs on the main dispatcher, where its Compose state write happens. It is
            // launched before the IO fetch below, but launch order does not make it finish first.
            viewModelScope.launch { BlockerUpdateSuspend(this@GBlockerViewModel, startPlan).invoke() }
        }

        viewModelScope.launch(Dispatchers.IO) { GetBlockersSuspend(this@GBlockerViewModel).invoke() }
    }

    /**
     * Dispatches one action. The cases that build a Change, Add or Remove coroutine object launch
     * it by casting it to a suspend block, so those objects must implement that function type or
     * the cast throws on the calling thread.
     */
    fun handleEvent(event: BlockerAction) {
        when (event) {
            is BlockerAction.UpdateBlocker -> {
                val blockModel = event.blockModel
                viewModelScope.launch(Dispatchers.IO) { UpdateBlockModelCoroutine(this@GBlockerViewModel, blockModel).run() }
            }

            is BlockerAction.InsertBlocker -> {
                val blockModel = event.blockModel
                viewModelScope.launch(Dispatchers.IO) { InsertBlockerModelCoroutine(this@GBlockerViewModel, blockModel).run() }
            }

            is BlockerAction.UpdateBlockerSingle -> {
                viewModelScope.launch { BlockerUpdateSuspend(this@GBlockerViewModel, null).invoke() }
            }

            is BlockerAction.ChangeNotificationLimit -> {
                val timeValue = event.status
                val io = ChangeNotificationLimitCoroutine(this, null, timeValue)
                // ChangeNotificationLimit, ChangeActive, ChangeHardMode and ChangeRunLimit pass
                // null second and the value third. The time-limit, rules-type, title and bday
                // cases swap that order.
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.ChangeActive -> {
                val status = event.status
                val io = ChangeActiveCoroutine(this, null, status)
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.ChangeHardMode -> {
                val mode = event.status
                val io = ChangeHardModeCoroutine(this, null, mode)
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.ChangeRunLimit -> {
                val timeValue2 = event.status
                val io = ChangeRunLimitCoroutine(this, null, timeValue2)
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.ChangeTimeLimitModel -> {
                val model = event.timeLimitModel
                val io = ChangeTimeLimitModelCoroutine(this, model, null)
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.ChangeRulesType -> {
                val type = event.type
                val io = ChangeRulesTypeCoroutine(this, type, null)
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.AddAppBlackList -> {
                val packageName = event.packageName
                // Every add or remove event gets a fresh empty ArrayList, so nothing carries over
                // between calls through it.
                val io = AddAppBlackListCoroutine(ArrayList(), this, packageName, null)
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.RemoveAppBlackList -> {
                val appPackageName = event.packageName
                val io = RemoveAppBlackListCoroutine(ArrayList(), this, appPackageName, null)
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.AddWebBlackList -> {
                val blackList = event.domain
                val io = AddWebBlackListCoroutine(ArrayList(), this, blackList, null)
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.RemoveWebBlackList -> {
                val type = event.domain
                val io2 = ArrayList<String>()
                val blackList = type
                val io = GBlockerViewModelRemoveWebBlackListAction(io2, this, blackList, null )
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.ChangeRulesTitleInfo -> {
                val title = event.value
                val io = ChangeRulesTitleInfoCoroutine(this, title, null)
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.LatestBlocker -> {
                viewModelScope.launch(Dispatchers.IO) { LatestBlockerSuspend(this@GBlockerViewModel).invoke() }
            }

            is BlockerAction.ChangeBDayList -> {
                val bdayList = event.bdayList
                val io = ChangeBDayListCoroutine(this, bdayList, null)
                viewModelScope.launch(block = io as suspend CoroutineScope.() -> Unit)
            }

            is BlockerAction.LockedBlocker -> {
                // LockedBlocker and CanUserAfford launch the same LockedBlockerCoroutine on IO, so
                // both actions have the same effect here.
                viewModelScope.launch(Dispatchers.IO) { LockedBlockerCoroutine(this@GBlockerViewModel).run() }
            }

            is BlockerAction.ResetBlocker -> {
                // Clears both lock flags and the selected blocker in one write and leaves every
                // other field as it was.
                uiState.value = uiState.value.copy(
                    lockedBlocker = false,
                    lockedBlockerWindow = false,
                    blockerSingle = null
                )
            }

            is BlockerAction.LockedBlockerWindow -> {
                val oldState = uiState.value
                val newStatus = event.status
                val lockedBlock = event.lockedBlock
                // Showing or hiding the lock window also sets which blocker it refers to, in the
                // same state write.
                uiState.value = oldState.copy(
                    lockedBlockerWindow = newStatus,
                    blockerSingle = lockedBlock
                )
            }

            is BlockerAction.CanUserAfford -> {
                viewModelScope.launch(Dispatchers.IO) { LockedBlockerCoroutine(this@GBlockerViewModel).run() }
            }

            is BlockerAction.ShowToast -> Toast.makeText(preferences, event.message, Toast.LENGTH_SHORT).show()

            is BlockerAction.ShowLocker -> uiState.value = uiState.value.copy(lockedBlockerWindow = event.status)
            is BlockerAction.NavigateToInstalledApps, is BlockerAction.ApplySuggestedUpdate -> currentPage.intValue = 2
            is BlockerAction.NavigateBack -> currentPage.intValue = 0
            is BlockerAction.UpdateTitle -> handleEvent(BlockerAction.ChangeRulesTitleInfo(event.title))
            is BlockerAction.SelectRule -> handleEvent(BlockerAction.ChangeRulesType(event.type))
        }
    }

    /**
     * Same dispatch as handleEvent. Within it, UpdateTitle and SelectRule re-enter once as
     * ChangeRulesTitleInfo and ChangeRulesType, so each of those pairs behaves alike.
     */
    fun onAction(action: BlockerAction) = handleEvent(action)

    /** A tap on an app's icon: a selected app leaves the blocked list, any other joins it. */
    fun onAppClick(app: apps.AppInfo, selected: Boolean) = handleEvent(
        if (selected) BlockerAction.RemoveAppBlackList(app.packageName) else BlockerAction.AddAppBlackList(app.packageName)
    )
}
