package app.plans.viewmodel

import app.scheduler.api.DelegatingAdapter
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di3.BaseApplication
import app.archive.ArchiveRepositoryHolder
import billing.proxy.ProxyBillingListener
import com.veldelix.focs.feature_focs.data.remote.gpt.plan.EmittedPlanItem
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import converter.toStepBigPlanList
import app.ui.insert.PlanCreationMethod
import composeui.CryptoHelper
import plan.usecase.PlanDurationUseCase
import app.datasource.RepositoryHolder
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import network.NetworkMonitor
import app.plan.gemini.PlanResponseParser
import app.usecase.plan.UpdatePlanUseCase
import app.repository2.RepositoryFactory
import app.di.ServiceProvider
import sync.SyncManager

class PlansViewModel(
    val planRepository: ProxyBillingListener,
    val projectRepository: PlanDurationUseCase,
    val stepRepository: UpdatePlanUseCase,
    val settingsStore: DelegatingAdapter,
    val authStore: PlanResponseParser,
    val syncManager: SyncManager,
    val reminderManager: NetworkMonitor,
    val planMapper: RepositoryFactory,
    val weeklyPlanService: ServiceProvider,
    val aiPlanService: RepositoryHolder,
    val generationService: ArchiveRepositoryHolder,
    val projectStore: CryptoHelper,
    val preferenceStore: DelegatingAdapter,
    val planStore: RepositoryHolder,
    val appContext: BaseApplication,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every argument is positional and must follow PlansUiState's parameter order. Inserting or
     * reordering a field there would shift these defaults into the wrong properties without a
     * compile error wherever the types still match.
     */
    val uiState = mutableStateOf(
        PlansUiState(
            null, null, emptyList(), emptyList(), emptyList(), emptyList(), null, emptyList(), null, emptyList(),
            true, false, 0f, 0f, false, true, "", "", "", "", "",
            true, false, false, false, false, false, false, false, false, false, true, RandomColor(0, 0, 0),
            null, "custom", "custom", false, false, null, PlanCreationMethod.SelectMethod, false, false, false,
            null, false, "", "gpt-4.1-mini", "", "", false, false, true, "zenith", "", 0, 0,
            false, false, false, false, false, false, false, "", false, ""
        )
    )

    /**
     * This is set once from the saved "plan" argument and is null when the screen opens without
     * one.
     */
    val initialPlan: Plan?

    val idGenerator: Mutex = Mutex()

    /**
     * This holds only the job started by CreateRemotePlanList, so a new request can cancel the
     * previous one.
     */
    var pendingJob: Job? = null

    init {
        // The keys "project", "plan" and "encrypted" must match the names the navigation arguments
        // are saved under. A missing key gives null.
        val projectParam = savedStateHandle.get<Project>("project")
        initialPlan = savedStateHandle.get<Plan>("plan")
        val encrypted = savedStateHandle.get<Boolean>("encrypted")

        // The auth, plans, project and weekly-template loaders run on IO. The network observer
        // runs on the main dispatcher.
        viewModelScope.launch(Dispatchers.IO) { ListenAuthCollector(this@PlansViewModel) }

        viewModelScope.launch { ObserveNetworkStatusCollector(this@PlansViewModel) }

        viewModelScope.launch(Dispatchers.IO) { GetPlansCoroutine(this@PlansViewModel) }

        viewModelScope.launch(Dispatchers.IO) { GetProjectCoroutine(this@PlansViewModel) }

        viewModelScope.launch(Dispatchers.IO) { TemplateWeeklyPlanCoroutine(this@PlansViewModel) }

        // A project argument sets both the project details and whether it is editable, so the two
        // never disagree.
        if (projectParam != null) {
            uiState.value = uiState.value.copy(projectSpecificsLive = projectParam, projectEditableLive = projectParam.editable)
        }

        // When "encrypted" is absent, the default false from the initial state stays.
        encrypted?.let { cur ->
            uiState.value = uiState.value.copy(encrypted = cur)
        }

        // Opening with an existing plan pre-fills the custom plan dialog and opens it. A plan
        // whose stepsbigs is null starts with no big steps.
        initialPlan?.let { plan ->
            val bigSteps = plan.stepsbigs?.let { copyOf ->
                toStepBigPlanList(copyOf)
            } ?: emptyList()

            uiState.value = uiState.value.copy(
                planBigStepListLive = bigSteps,
                customNewPlanDialogLive = true,
                planSpecificsLive = plan,
                planTypeLive = plan.planType,
                planTitle = plan.planName
            )
        }

    }

    // ─────────────────────────────────── Actions ───────────────────────────────────

    fun addOrReplaceStepBigPlan(plan: StepBigPlan) {
        // This runs on viewModelScope's default main dispatcher, so the read, modify and write of
        // uiState are not spread across threads.
        viewModelScope.launch {
            // Works on a copy and then assigns a new list, so the state holder sees a new value
            // rather than a mutated one.
            val currentList: MutableList<StepBigPlan> =
                uiState.value.planBigStepListLive.toMutableList()

            // A step's timeStamp is its identity here. A matching step is replaced in place, so
            // list order is kept, and a new step is appended at the end.
            val index = currentList.indexOfFirst { it.timeStamp == plan.timeStamp }
            if (index == -1) {
                currentList.add(plan)
            } else {
                currentList[index] = plan
            }

            // Only the big-step list changes. All other state fields are carried over by copy.
            uiState.value = uiState.value.copy(planBigStepListLive = currentList)
        }
    }


    /**
     * Long-running work, such as database access, plan loading and remote generation, is launched
     * on Dispatchers.IO. Pure UI flags are written synchronously on the caller's thread.
     */
    fun handleEvent(event: PlanIntent) {
        when (event) {
            // ------ Small UI updates
            is PlanIntent.CollectTopBarPadding -> {
                uiState.value =
                    uiState.value.copy(bottomSheetCollapsedLayoutHeightLive = event.dp )
            }

            is PlanIntent.CollectTopBarPaddingEdit -> {
                uiState.value =
                    uiState.value.copy(bottomSheetCollapsedLayoutHeightEditLive = event.dp )
            }

            // ------ Plans CRUD / queries
            is PlanIntent.InsertPlan -> {
                viewModelScope.launch(Dispatchers.IO) {
                    InsertPlanJob(this@PlansViewModel,event.plan)
                }
            }

            is PlanIntent.UpdatePlan -> {
                viewModelScope.launch(Dispatchers.IO) {
                    UpdatePlanCoroutine(this@PlansViewModel, event.plan)
                }
            }

            is PlanIntent.UpdatePlanSingleDB -> {
                viewModelScope.launch(Dispatchers.IO) {
                    UpdatePlanSingleDbCoroutine(this@PlansViewModel, event.plan)
                }
            }

            is PlanIntent.UpdatePlanSingle -> {
                viewModelScope.launch {
                    UpdateSinglePlanAction(this@PlansViewModel, event.plan)
                }
            }

            is PlanIntent.UpdateSingleProject -> {
                viewModelScope.launch {
                    UpdateSingleProjectAction(this@PlansViewModel, event.project)
                }
            }

            is PlanIntent.LatestPlan -> {
                viewModelScope.launch(Dispatchers.IO) {
                    LoadLatestPlan(this@PlansViewModel)
                }
            }

            is PlanIntent.ResetSteps -> {
                viewModelScope.launch(Dispatchers.IO) {
                    ResetPlansCoroutine(this@PlansViewModel)
                }
            }

            is PlanIntent.SetupAlarm -> {
                viewModelScope.launch {
                    SetupAlarmCoroutine(this@PlansViewModel, event.value)
                }
            }

            is PlanIntent.MinimalMode -> {
                viewModelScope.launch {
                    MinimalModeCoroutine(this@PlansViewModel, event.value)
                }
            }

            is PlanIntent.ChangePlanType -> {
                viewModelScope.launch {
                    ChangePlanTypeJob(this@PlansViewModel,event.type)
                }
            }

            // ------ Steps CRUD (big / small)
            is PlanIntent.AddStepBigPlan -> {
                addOrReplaceStepBigPlan(event.stepBigPlan)
            }

            is PlanIntent.RemoveStepBigPlan -> {
                viewModelScope.launch {
                    RemoveStepBigPlanCoroutine(this@PlansViewModel, event.stepBigPlan)
                }
            }

            is PlanIntent.AddStepSmallPlan -> {
                viewModelScope.launch {
                    AddStepSmallPlanCoroutine(this@PlansViewModel, event.stepSmallPlan)
                }
            }

            is PlanIntent.RemoveStepSmallPlan -> {
                viewModelScope.launch {
                    RemoveStepSmallPlanCoroutine(this@PlansViewModel, event.stepSmallPlan)
                }
            }

            is PlanIntent.RemoveAllStepSmallPlan -> {
                viewModelScope.launch {
                    RemoveAllStepSmallPlanCoroutine(this@PlansViewModel)
                }
            }

            is PlanIntent.UpdateStepSmallPlanSingle -> {
                viewModelScope.launch {
                    UpdateStepSmallPlanSingleAction(this@PlansViewModel, event.stepSmallPlan)
                }
            }

            is PlanIntent.UpdateStepBigPlanSingle -> {
                viewModelScope.launch {
                    UpdateStepBigPlanSingleAction(this@PlansViewModel, event.stepBigPlan)
                }
            }

            // ------ Date / time
            is PlanIntent.UpdateDate -> {
                viewModelScope.launch {
                    UpdateDateAction(this@PlansViewModel, event.date)
                }
            }

            is PlanIntent.UpdateTime -> {
                viewModelScope.launch {
                    UpdateTimeAction(this@PlansViewModel, event.time)
                }
            }

            // ------ Steps dialog / edits
            is PlanIntent.EditSignalBigPlan -> {
                viewModelScope.launch {
                    EditSignalBigPlanJob(this@PlansViewModel,event.signal)
                }
            }

            is PlanIntent.EditSignalSmallPlan -> {
                viewModelScope.launch {
                    EditSignalSmallPlanJob(this@PlansViewModel,event.signal)
                }
            }

            is PlanIntent.IsSetupAlarmSignal -> {
                viewModelScope.launch {
                    IsSetupAlarmSignalCoroutine(this@PlansViewModel, event.value)
                }
            }

            is PlanIntent.UpdateSignal -> {
                viewModelScope.launch {
                    UpdateSignalAction(this@PlansViewModel,event.value)
                }
            }

            // ------ Scroll Signal
            is PlanIntent.ScrollSignal -> {
                viewModelScope.launch(Dispatchers.IO) {
                    ScrollSignalCoroutine(this@PlansViewModel, event.stepBigPlan, event.value)
                }
            }

            is PlanIntent.UpdateBigPlanList -> {
                viewModelScope.launch {
                    UpdateBigPlanListAction(this@PlansViewModel, event.list)
                }
            }

            is PlanIntent.BackupBigPlanList -> {
                viewModelScope.launch {
                    BackupBigPlanListAction(this@PlansViewModel)
                }
            }

            is PlanIntent.CancelCreateAIPlanList -> {
                viewModelScope.launch {
                    CancelCreateAIPlanListAction(this@PlansViewModel, event.cancel)
                }
            }

            is PlanIntent.ChangeAlarmsAI -> {
                viewModelScope.launch {
                    ChangeAlarmsAIAction(this@PlansViewModel, event.value)
                }
            }

            is PlanIntent.ChangePlanCreationMethod -> {
                viewModelScope.launch {
                    ChangePlanCreationMethodJob(this@PlansViewModel, event.creationMethod)
                }
            }

            is PlanIntent.ChangePlanCreationAIModel -> {
                viewModelScope.launch {
                    ChangePlanCreationAIModelAction(this@PlansViewModel, event.model)
                }
            }

            is PlanIntent.ChangePlanTypeAI -> {
                viewModelScope.launch {
                    ChangePlanTypeAiJob(this@PlansViewModel,event.type)
                }
            }

            is PlanIntent.CreateRemotePlanList -> {

                // Gemini models are generated by their own job
                val usesGemini = uiState.value.aiModelLive == "gemini-2.5-pro-preview-06-05" ||
                        uiState.value.aiModelLive == "gemini-2.5-flash-preview-05-20"

                // The prompt text is passed on under the name language.
                val language = event.prompt
                val ctx = appContext
                // Mode 0 is a private preferences file. If nothing is stored under
                // FIRST_DAY_OF_WEEK, 2 is passed on as the cadence.
                val cadence = ctx
                    .getSharedPreferences("first_day_of_weekly", 0)
                    .getInt("FIRST_DAY_OF_WEEK", 2)

                // cancel anything in flight
                pendingJob?.cancel(null)

                // Cancels any earlier generation first, so only the latest request can write
                // results. Only this intent's job is tracked in pendingJob.
                pendingJob = if (!usesGemini) {
                    viewModelScope.launch(Dispatchers.IO) {
                        CreateRemotePlanListJob(this@PlansViewModel,cadence, language)
                    }
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        CreateRemotePlanListGeminiJob(this@PlansViewModel, cadence, language)
                    }
                }
            }

            is PlanIntent.RemoteCreatePlanTitle -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val title = event.prompt
                    RemoteCreatePlanTitleCoroutine(
                        this@PlansViewModel,
                        title
                    )
                }
            }

            is PlanIntent.RemotePlanTitleStatus -> {
                viewModelScope.launch {
                    RemotePlanTitleStatusCoroutine(this@PlansViewModel,event.status)
                }
            }

            is PlanIntent.HangingSignal -> {
                viewModelScope.launch {
                    HangingSignalCoroutine(this@PlansViewModel)
                }
            }

            is PlanIntent.InsufficientFCoinDialogSignal -> {
                viewModelScope.launch {
                    InsufficientFCoinDialogSignalCoroutine(this@PlansViewModel,event.signal)
                }
            }

            is PlanIntent.OnResume -> {
                viewModelScope.launch {
                    OnResumeCoroutine(this@PlansViewModel,event.resume)
                }
            }

            is PlanIntent.SearchSignal -> {
                uiState.value = uiState.value.copy(searchSignalLive = event.signal)
            }

            is PlanIntent.SearchText -> {
                uiState.value = uiState.value.copy(searchTextLive = event.searchText)
            }

            is PlanIntent.UsageLimitSignal -> {
                // This always clears the flag, whatever the event carries.
                uiState.value = uiState.value.copy(usageLimitSignalLive = false)
            }

            is PlanIntent.SubscriptionIntent -> {
                uiState.value =
                    uiState.value.copy(
                        subscriptionIntentLive = event.status,
                        backToMainSignalLive = event.back,
                        subscriptionNameLive = event.title,
                        subscriptionLogLive = event.log
                    )
            }

            is PlanIntent.JoinIntentClean -> {
                // This clears both the subscription flag and the join flag together.
                uiState.value = uiState.value.copy(subscriptionIntentLive = false, joinIntentLive = false)
            }

            is PlanIntent.HangingSignal2 -> {
                uiState.value = uiState.value.copy(hangingSignalLive = event.signal)
            }

            is PlanIntent.InsufficientFCoinDialogSignal2 -> {
                uiState.value = uiState.value.copy(insufficientFCoinDialogSignalLive = event.signal)
            }

            is PlanIntent.UpdateSetupAlarm -> {
                // This always resets to false. Setting the flag is done elsewhere.
                uiState.value = uiState.value.copy(updateSetupAlarmLive = false)
            }
        }
    }

    // ─────────────────────────────────── Helpers ───────────────────────────────────

    companion object {

        /**
         * Adds 0–999 ms of random offset to the wall clock, so for a clock reading of t the result
         * lies in [t, t + 999]. Steps use this value as their identity key, so two calls in the
         * same millisecond match only when the random parts are equal.
         */
        @JvmStatic
        fun uniqueTimestamp(): Long =
            System.currentTimeMillis() +
                    Random.nextInt(0, 1000)

        /**
         * When the item carries both models, stepModel wins and weeklyModel is ignored. The vm
         * argument is not read.
         */
        @JvmStatic
        fun toStepBigPlan(vm: PlansViewModel, step: EmittedPlanItem): StepBigPlan? {
            val subs = mutableListOf<StepSmallPlan>()
            val stepModel = step.stepModel
            if (stepModel != null) {
                stepModel.subSteps.forEach { sub ->
                    val alarmValue = sub.alarmValue.orEmpty()
                    // A missing alarm becomes "", and the reminder flag is on only when an alarm
                    // value is present.
                    val reminder = alarmValue.isNotEmpty()
                    val timeStamp = uniqueTimestamp()
                    // nextLong() is narrowed to Int, which keeps only its low 32 bits, so the id
                    // can be negative.
                    val randomId = Random.nextLong().toInt()
                    subs += StepSmallPlan(sub.subStep, alarmValue, "", false, reminder, randomId, timeStamp, "ai", false)
                }
                // The parent gets its own timestamp, taken after all of its children's, and both
                // it and its children are tagged "ai".
                val timeStamp = uniqueTimestamp()
                return StepBigPlan(stepModel.stepName, "", "", false, timeStamp, subs, "ai", false, stepModel.dayID)
            }

            val weeklyModel = step.weeklyModel
            if (weeklyModel != null) {
                weeklyModel.tasks.forEach { task ->
                    val alarmValue = task.alarmValue.orEmpty()
                    val reminder = alarmValue.isNotEmpty()
                    val timeStamp = uniqueTimestamp()
                    val randomId = Random.nextLong().toInt()
                    subs += StepSmallPlan(task.task, alarmValue, "", false, reminder, randomId, timeStamp, "ai", false)
                }
                val timeStamp = uniqueTimestamp()
                return StepBigPlan(weeklyModel.dayName, "", "", false, timeStamp, subs, "ai", false, weeklyModel.dayID)
            }

            // An item with neither a step model nor a weekly model yields no step, so callers must
            // handle null.
            return null
        }

        /* ────────────────────── Misc helpers ────────────────────── */
        @JvmStatic
        fun reloadPlans(vm: PlansViewModel) {
            // This returns at once. The user refresh runs on IO within viewModelScope and stops
            // when the ViewModel is cleared.
            vm.viewModelScope.launch(Dispatchers.IO) {
                UpdateUserCoroutine(vm)
            }
        }

    }
}
