/*
 * Holds the whole plan screen state as one Compose state value of PlanState and handles PlanIntent
 * events. Some events copy that state directly, and others launch coroutines in viewModelScope. On
 * creation it reads the project, plan and encrypted arguments from the SavedStateHandle and starts
 * long-running collectors and loaders. Most actions are job objects that launchJob or runJob cast
 * to suspend lambdas and run. The companion hands out strictly increasing timestamps that serve as
 * step keys, and it converts AI-emitted items into big steps that hold their small steps.
 */
package app.plans.viewmodel

import app.scheduler.api.DelegatingAdapter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di3.BaseApplication
import app.archive.ArchiveRepositoryHolder
import plans.GetAllPlansFlowUseCase
import com.veldelix.focs.feature_focs.data.remote.gpt.plan.EmittedPlanItem
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.common.jsonToStepBigPlanList
import app.ui.insert.PlanCreationMethod
import app.ui.insert.ManualPlanCreationMethod
import plan.usecase.PlanDurationUseCase
import app.datasource.RepositoryHolder
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.network.NetworkMonitor
import app.plan.gemini.PlanResponseParser
import app.usecase.plan.UpdatePlanUseCase
import app.di.ServiceProvider
import sync.SyncManager

/**
 * Within this class only appContext is read, for the first-day-of-week preference, and
 * savedStateHandle is read only during init; the other constructor values are kept as public
 * properties.
 */
class PlansViewModel(
    val planRepository: GetAllPlansFlowUseCase,
    val projectRepository: PlanDurationUseCase,
    val stepRepository: UpdatePlanUseCase,
    val settingsStore: DelegatingAdapter,
    val authStore: PlanResponseParser,
    val syncManager: SyncManager,
    val reminderManager: NetworkMonitor,
    val planMapper: RepositoryHolder,
    val weeklyPlanService: ServiceProvider,
    val aiPlanService: RepositoryHolder,
    val generationService: ArchiveRepositoryHolder,
    val projectStore: RepositoryHolder,
    val preferenceStore: DelegatingAdapter,
    val planStore: RepositoryHolder,
    @JvmField val appContext: BaseApplication,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every change replaces the value with a copy, so Compose readers always see a whole snapshot.
     * The long positional list sets the starting values, such as "gpt-4.1-mini" as the selected AI
     * model, so its order must match PlanState's constructor exactly.
     */
    @JvmField
    val uiState = mutableStateOf(
        PlanState(
            null, null, emptyList(), emptyList(), emptyList(), emptyList(), null, emptyList(), null, emptyList(),
            true, false, 0.dp, 0.dp, false, true, "", "", "", "", "",
            true, false, false, false, false, false, false, false, false, false, true, RandomColor(0, 0, 0),
            null, "custom", "custom", false, false, null, PlanCreationMethod.SelectMethod, false, false, false,
            null, false, "", "gpt-4.1-mini", "", "", false, false, true, "zenith", "", 0, 0,
            false, false, false, false, false, false, false, "", false, ""
        )
    )
    /**
     * Returns the very same state object as uiState, not a separate read-only view, so writes
     * through either name are the same write.
     */
    internal val _uiState get() = uiState

    /**
     * Assigned once in init from the "plan" argument. It stays null when the screen opens without
     * a plan, and then no steps are pre-filled.
     */
    val initialPlan: Plan?

    val idGenerator: Mutex = Mutex()

    /**
     * Holds the running remote plan generation, so that a new CreateRemotePlanList request can
     * cancel the previous one before starting its own.
     */
    var pendingJob: Job? = null

    /**
     * The loaders are launched before the arguments are copied into state, so they run at the same
     * time as the copies below and may write state meanwhile.
     */
    init {
        // Only a present "project" argument changes state; it sets both the selected project and
        // the editable flag taken from that project.
        val projectParam = savedStateHandle.get<Project>("project")
        initialPlan = savedStateHandle.get<Plan>("plan")
        // Kept nullable, so a missing "encrypted" argument leaves the default value in state
        // untouched.
        val encrypted = savedStateHandle.get<Boolean>("encrypted")

        // Collects user data on the IO dispatcher for as long as viewModelScope lives, and ends
        // when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { GetUserCollector(this@PlansViewModel).collect() }

        // Unlike the other loaders, network status is collected on viewModelScope's default main
        // dispatcher.
        viewModelScope.launch { ObserveNetworkStatusCollector(this@PlansViewModel).collect() }

        // Loads the plan list on IO, separately from the project load below, so the two may finish
        // in either order.
        viewModelScope.launch(Dispatchers.IO) { getPlansCoroutine(this@PlansViewModel) }

        viewModelScope.launch(Dispatchers.IO) { getProjectCoroutine(this@PlansViewModel) }

        // Runs the weekly template loader on IO alongside the other startup work.
        viewModelScope.launch(Dispatchers.IO) { TemplateWeeklyPlanCoroutine(this@PlansViewModel).run() }

        if (projectParam != null) {
            uiState.value = uiState.value.copy(projectSingle = projectParam, editable = projectParam.editable)
        }

        encrypted?.let { cur ->
            uiState.value = uiState.value.copy(encrypted = cur)
        }

        // Opening with an existing plan pre-fills its steps, the plan and its type. A plan
        // whose stepsbigs is null starts with no big steps.
        initialPlan?.let { plan ->
            val bigSteps = plan.stepsbigs?.let { copyOf ->
                copyOf.jsonToStepBigPlanList()
            } ?: emptyList()

            uiState.value = uiState.value.copy(
                planBigStepListLive = bigSteps,
                planSingle = plan,
                planTypeSingle = plan.planType
            )
        }

    }

    // ─────────────────────────────────── Actions ───────────────────────────────────

    fun addOrReplaceStepBigPlan(plan: StepBigPlan) {
        // Runs on the main dispatcher, so the read and the write of the list happen without
        // switching threads in between.
        viewModelScope.launch {
            val currentList: MutableList<StepBigPlan> =
                uiState.value.planBigStepListLive.toMutableList()

            // timeStamp is the step's identity key. For a list with stamps [10, 20], a plan with
            // stamp 20 replaces the second entry, while a plan with stamp 30 is appended, giving
            // [10, 20, 30]. If two entries share a stamp, only the first is replaced.
            val index = currentList.indexOfFirst { it.timeStamp == plan.timeStamp }
            if (index == -1) {
                currentList.add(plan)
            } else {
                currentList[index] = plan
            }

            uiState.value = uiState.value.copy(planBigStepListLive = currentList)
        }
    }


    /**
     * Returns as soon as each branch either copies state or launches work. Launched jobs may
     * therefore finish in a different order from the events that started them.
     */
    fun handleEvent(event: PlanIntent) {
        when (event) {
            // ------ Small UI updates
            is PlanIntent.CollectTopBarPadding -> {
                // Padding is stored as given, in dp, for the top bar to use.
                uiState.value =
                    uiState.value.copy(topBarPadding = event.dp )
            }

            is PlanIntent.CollectTopBarPaddingEdit -> {
                uiState.value =
                    uiState.value.copy(topBarPaddingEdit = event.dp )
            }

            // ------ Plans CRUD / queries
            is PlanIntent.Insert -> {
                // Insertion runs on IO in its own coroutine and is not tied to pendingJob, so
                // later events do not cancel it.
                viewModelScope.launch(Dispatchers.IO) {
                    InsertPlanJob(this@PlansViewModel,event.plan).insert()
                }
            }

            is PlanIntent.Update -> {
                viewModelScope.launch(Dispatchers.IO) {
                    UpdatePlanCoroutine(this@PlansViewModel, event.plan).run()
                }
            }

            is PlanIntent.UpdatePlanSingleDB -> {
                viewModelScope.launch(Dispatchers.IO) {
                    UpdatePlanSingleDbCoroutine(this@PlansViewModel, event.plan).run()
                }
            }

            is PlanIntent.UpdatePlanSingle -> launchJob(UpdateSinglePlanAction(this, event.plan, null))

            is PlanIntent.UpdateSingleProject -> launchJob(UpdateSingleProjectAction(this, event.project, null))

            is PlanIntent.LatestPlan -> getLatestPlan()

            is PlanIntent.ResetSteps -> {
                viewModelScope.launch(Dispatchers.IO) {
                    ResetPlansCoroutine(this@PlansViewModel).run()
                }
            }

            is PlanIntent.SetupAlarm -> launchJob(SetupAlarmCoroutine(this, null, event.value))

            is PlanIntent.MinimalMode -> launchJob(MinimalModeCoroutine(this, null, event.value))

            is PlanIntent.ChangePlanType -> launchJob(ChangePlanTypeJob(this, event.value, null))

            // ------ Steps CRUD (big / small)
            is PlanIntent.AddStepBigPlan -> {
                addOrReplaceStepBigPlan(event.stepBigPlan)
            }

            is PlanIntent.ReplaceStepBigPlan -> {
                // event.up chooses the direction in which the given big step is moved. The move
                // runs on the main dispatcher.
                viewModelScope.launch {
                    MoveBigPlanCoroutine(this@PlansViewModel, event.currentStepPlan, event.up).run()
                }
            }

            is PlanIntent.RemoveStepBigPlan -> launchJob(RemoveStepBigPlanCoroutine(this, event.stepBigPlan, null))

            is PlanIntent.AddStepSmallPlan -> {
                // The job object is called directly through its invoke operator instead of going
                // through launchJob.
                viewModelScope.launch {
                    AddStepSmallPlanCoroutine(this@PlansViewModel, event.stepSmallPlan)()
                }
            }

            is PlanIntent.RemoveStepSmallPlan -> launchJob(RemoveStepSmallPlanCoroutine(this, event.stepSmallPlan, null))

            is PlanIntent.RemoveAllStepSmallPlan -> launchJob(RemoveAllStepSmallPlanCoroutine(this, null))

            is PlanIntent.UpdateStepSmallPlanSingle -> launchJob(UpdateStepSmallPlanSingleAction(this, event.stepSmallPlan, null))

            is PlanIntent.UpdateStepBigPlanSingle -> launchJob(UpdateStepBigPlanSingleAction(this, event.stepBigPlan, null))

            // ------ Date / time
            is PlanIntent.UpdateDate -> launchJob(UpdateDateAction(this, event.date, null))

            is PlanIntent.UpdateTime -> launchJob(UpdateTimeAction(this, event.time, null))

            is PlanIntent.UpdateMethod -> uiState.value = uiState.value.copy(reminderStatus = event.reminder)

            // ------ Steps dialog / edits
            is PlanIntent.EditSignalBigPlan -> launchJob(EditSignalBigPlanJob(this, null, event.signal))

            is PlanIntent.EditSignalSmallPlan -> launchJob(EditSignalSmallPlanJob(this, null, event.signal))

            is PlanIntent.IsSetupAlarmSignal -> launchJob(IsSetupAlarmSignalCoroutine(this, null, event.value))

            is PlanIntent.IsUpdatingSignal -> launchJob(IsUpdatingSignalCoroutine(this, null))

            is PlanIntent.UpdateSignal -> launchJob(UpdateSignalAction(this, null, event.value))

            // ------ Scroll Signal
            is PlanIntent.ScrollSignal -> launchJob(ScrollSignalCoroutine(this, null, event.value))

            is PlanIntent.UpdateBigPlanList -> launchJob(UpdateBigPlanListAction(this, event.list, null))

            is PlanIntent.BackupBigPlanList -> launchJob(BackupBigPlanListAction(this, null))

            is PlanIntent.CancelCreateAIPlanList -> launchJob(CancelCreateAIPlanListAction(this, null, event.cancel))

            is PlanIntent.ChangeAlarmsAI -> launchJob(ChangeAlarmsAIAction(this, null, event.value))

            is PlanIntent.ChangePlanCreationMethod -> launchJob(ChangePlanCreationMethodJob(this, event.creationMethod, null))

            is PlanIntent.ChangePlanCreationAIModel -> launchJob(ChangePlanCreationAIModelAction(this, event.model, null))

            is PlanIntent.ChangePlanTypeAI -> launchJob(ChangePlanTypeAiJob(this, event.value, null))

            is PlanIntent.CreateRemotePlanList -> {

                // Gemini models are generated by their own job
                val usesGemini = uiState.value.selectAIModel == "gemini-2.5-pro-preview-06-05" ||
                        uiState.value.selectAIModel == "gemini-2.5-flash-preview-05-20"

                // Despite its name, this holds the user's prompt text, which is passed on to the
                // generation job.
                val language = event.prompt
                val ctx = appContext
                // Reads an int from the private preferences file (mode 0); when the key has never
                // been written, 2 is used. The value is passed to both generators.
                val cadence = ctx
                    .getSharedPreferences("first_day_of_weekly", 0)
                    .getInt("FIRST_DAY_OF_WEEK", 2)

                // cancel anything in flight
                pendingJob?.cancel(null)

                // Only the two Gemini model names listed above take the second branch. Any other
                // name, including the default "gpt-4.1-mini", takes the GPT job. The new job
                // replaces pendingJob for the next request to cancel.
                pendingJob = if (!usesGemini) {
                    viewModelScope.launch(Dispatchers.IO) {
                        CreateRemotePlanListGpt(this@PlansViewModel,cadence, language).run()
                    }
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        CreateRemotePlanListJob(this@PlansViewModel, cadence, language).run()
                    }
                }
            }

            is PlanIntent.RemoteCreatePlanTitle -> createRemotePlanTitle(event.prompt)

            is PlanIntent.RemotePlanTitleStatus -> launchJob(RemotePlanTitleStatusCoroutine(this, null, event.status))

            is PlanIntent.OnResume -> launchJob(OnResumeCoroutine(this, null, event.resume))

            is PlanIntent.SearchSignal -> {
                uiState.value = uiState.value.copy(searchSignal = event.signal)
            }

            is PlanIntent.SearchText -> {
                uiState.value = uiState.value.copy(searchText = event.searchText)
            }

            is PlanIntent.UsageLimitSignal -> {
                // The event's contents are ignored; this always clears the usage limit flag.
                uiState.value = uiState.value.copy(createAILimitSignal = false)
            }

            is PlanIntent.SubscriptionIntent -> {
                // All four subscription fields are written in one copy, so no reader sees a
                // partial update.
                uiState.value =
                    uiState.value.copy(
                        intentSubscription = event.status,
                        backSubscriptionStatus = event.back,
                        intentSubscriptionType = event.type,
                        intentTypeSubs = event.intentType
                    )
            }

            is PlanIntent.JoinIntentClean -> {
                // Clearing the subscription intent also clears the join intent.
                uiState.value = uiState.value.copy(intentSubscription = false, intentJoin = false)
            }

            is PlanIntent.FCoinMarketIntentClean -> {
                uiState.value = uiState.value.copy(intentFCoinMarket = false)
            }

            is PlanIntent.HangingSignal -> {
                uiState.value = uiState.value.copy(hangingSignal = event.signal)
            }

            is PlanIntent.InsufficientFCoinDialogSignal -> {
                uiState.value = uiState.value.copy(insufficientFCoinDialogSignal = event.signal)
            }

            // The editor's save button saves through the same signal as the insert sheet.
            is PlanIntent.SaveChanges -> handleEvent(PlanIntent.UpdateSignal(event.value))

            is PlanIntent.SharePlan, PlanIntent.CustomizePlan -> {}
        }
    }

    /**
     * onEvent and onIntent are plain aliases of handleEvent, so every entry point behaves the
     * same.
     */
    fun onEvent(event: PlanIntent) = handleEvent(event)

    fun onIntent(event: PlanIntent) = handleEvent(event)

    /**
     * Replaces the entire state with the given value, so any change made after the caller took its
     * copy is lost.
     */
    fun onRefresh(state: PlanState) {
        uiState.value = state
    }

    /** Moves the plan creation sheet to the given step, as the method picker's buttons do. */
    fun selectPlanCreationMethod(method: PlanCreationMethod) = handleEvent(PlanIntent.ChangePlanCreationMethod(method))

    /** Sets what the manual plan form adds; choosing manual input starts it at AddPlan. */
    fun selectPlanManualCreationMethod(method: ManualPlanCreationMethod) {
        // Stores the choice directly, without launching a job.
        uiState.value = uiState.value.copy(planManualCreationMethod = method)
    }

    /** Selects a tapped small step together with the big plan that holds it. */
    fun onStepSmallClick(stepSmall: StepSmallPlan, stepBig: StepBigPlan) {
        // The big step is sent before the small step. Each one goes through launchJob as its own
        // coroutine on the main dispatcher.
        handleEvent(PlanIntent.UpdateStepBigPlanSingle(stepBig))
        handleEvent(PlanIntent.UpdateStepSmallPlanSingle(stepSmall))
    }

    /**
     * Runs one of the view model's suspend lambdas (written in Java) in viewModelScope.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchJob(job: Any, context: CoroutineContext = EmptyCoroutineContext): Job =
        viewModelScope.launch(context, block = job as suspend CoroutineScope.() -> Unit)

    /**
     * Runs one of the view model's suspend lambdas in the caller's coroutine.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun runJob(job: Any) = coroutineScope { (job as suspend CoroutineScope.() -> Unit)(this) }

    // ─────────────────────────────────── Helpers ───────────────────────────────────

    companion object {

        /**
         * Shared by every view model instance in the process. Reads and writes happen only inside
         * the synchronized uniqueTimestamp, which keeps the sequence increasing across all of
         * them.
         */
        private var lastTimestamp = 0L

        /**
         * Adds 0–999 ms of random offset to the wall clock, so for a clock reading of t the result
         * lies in [t, t + 999], and keeps each result above the previous one. Steps use this value
         * as their identity key, so no two calls return the same value.
         */
        @JvmStatic
        @Synchronized
        fun uniqueTimestamp(): Long = maxOf(lastTimestamp + 1,
            System.currentTimeMillis() +
                    Random.nextInt(0, 1000)).also { lastTimestamp = it }

        /**
         * stepModel is checked first, and weeklyModel is used only when stepModel is null; when
         * both are null the result is null. Each small step takes a timestamp before its big step
         * does, so a big step's key is greater than its children's. For example, an item with two
         * sub-steps calls uniqueTimestamp three times, and the big step gets the last value.
         */
        @JvmStatic
        fun toStepBigPlan(vm: PlansViewModel, step: EmittedPlanItem): StepBigPlan? {
            val subs = mutableListOf<StepSmallPlan>()
            val stepModel = step.stepModel
            if (stepModel != null) {
                stepModel.subSteps.forEach { sub ->
                    val alarmValue = sub.alarmValue.orEmpty()
                    // A null alarm becomes "", and the reminder is turned on only when the alarm
                    // text is not empty.
                    val reminder = alarmValue.isNotEmpty()
                    val timeStamp = uniqueTimestamp()
                    // The id is the low 32 bits of a random Long.
                    val randomId = Random.nextLong().toInt()
                    subs += StepSmallPlan(sub.subStep, alarmValue, "", false, reminder, randomId, timeStamp, "ai", false)
                }
                val timeStamp = uniqueTimestamp()
                // Steps made here are marked with the source "ai", and the big step keeps the
                // emitted dayID.
                return StepBigPlan(stepModel.stepName, "", "", false, timeStamp, subs, "ai", false, stepModel.dayID)
            }

            // For weekly output, the day name becomes the big step's title and each task becomes a
            // small step. Tasks are built the same way as sub-steps above.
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

            return null
        }

        /* ────────────────────── Misc helpers ────────────────────── */
        @JvmStatic
        fun reloadPlans(vm: PlansViewModel) {
            // Runs UpdateUserCoroutine on IO in the given view model's scope, so it ends when that
            // view model is cleared.
            vm.viewModelScope.launch(Dispatchers.IO) {
                UpdateUserCoroutine(vm)()
            }
        }

    }
}
