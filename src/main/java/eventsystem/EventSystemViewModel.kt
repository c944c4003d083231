/*
 * Holds the screen state for bulk list operations and routes FocsEvent values and dialog actions
 * to the coroutines and jobs that carry them out. These operations are selection, delete, archive,
 * restore, clone and alarm cancel. onEvent is the single entry: small state changes happen in
 * place, and selection and dialog events launch on the main dispatcher. Bulk jobs launch on
 * Dispatchers.IO, and their Job is kept in activeJob. Jobs receive the view model itself and read
 * use cases, counters, the mutex and _uiState from it. closeEventSignal puts the state back to its
 * idle values.
 */
package eventsystem

import app.archive2.UpdateArchiveUseCase
import app.di3.BaseApplication as AppContext
import app.domain.trash.DeleteTrashDependencies
import app.files.upload.FileUploadUseCase
import app.notes.update.NoteUseCase
import app.notes.usecase.CreateNoteUseCase
import app.notifications.RepositoryCallUseCase
import app.state.RepositoryHolder
import app.todo.domain.TodoRepositoryApi
import com.veldelix.focs.feature_focs.domain.use_case.plans.get_plan_flow_with_id.GetPlanFlowWithIDUseCase
import domain.delete.DeleteItemUseCase
import app.plan2.ProjectPlanLoader
import app.project.usecase3.ProjectInserter
import app.todo.TodoDeleter
import app.todolist.usecase.TodoUseCases
import app.trash.usecase.UpdateTrashUseCase
import app.usecase.chat.AiChatUseCase
import app.usecase.plan.UpdatePlanUseCase
import archive.usecase2.ArchiveDeletionRepositories
import plan.usecase.PlanDurationUseCase
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Every dependency is a public property because the jobs in this package read it straight from the
 * view model. Several are also reachable under a second name through the getters further down.
 */
class EventSystemViewModel(
    val fetchProjectUseCase: TodoDeleter,
    val updateProjectUseCase: ProjectInserter,
    val deleteProjectUseCase: NoteUseCase,
    val createPlanUseCase: FileUploadUseCase,
    val createNoteUseCase: UpdatePlanUseCase,
    val deleteNoteUseCase: PlanDurationUseCase,
    val getTodoUseCase: TodoUseCases,
    val aiChatUseCase: AiChatUseCase,
    val repositoryHolder: RepositoryHolder,
    val planAlarmRepository: ProjectPlanLoader,
    val noteUseCase: OverlayCallback,
    val deleteItemUseCase: DeleteItemUseCase,
    val updateTrashUseCase: UpdateTrashUseCase,
    val deleteTrashDependencies: DeleteTrashDependencies,
    val updateArchiveUseCase: UpdateArchiveUseCase,
    val archiveDeletionRepositories: ArchiveDeletionRepositories,
    val deleteGAppBlockerUseCase: DeleteGAppBlockerUseCase,
    val createNoteUseCase1: CreateNoteUseCase,
    val repositoryCallUseCase: RepositoryCallUseCase,
    val appContext: AppContext,
    val getPlanFlowWithIDUseCase: GetPlanFlowWithIDUseCase,
    val todoRepository: TodoRepositoryApi,
    val noteRepository: notes.NoteRepository,
) : ViewModel() {


    init {
        // Dispatchers.Main posts the block instead of running it inline. When the view model is
        // built on the main thread, the block therefore runs after construction has finished, by
        // which time _uiState, the counters and mutex declared below are set.
        viewModelScope.launch(Dispatchers.Main) {
            AuthRepository(this@EventSystemViewModel)
        }
    }
    /**
     * Holds the most recent bulk job. Only the trash delete, trash restore, unarchive and
     * background-file branches cancel the previous job first. The other branches just overwrite
     * the reference, and the earlier job keeps running but can no longer be reached through this
     * field.
     */
    private var activeJob: Job? = null
    /**
     * Cancels the reminder alarms of every small step of the plan with the given id.
     * @param eventSystemViewModel view model whose scope, use case and context are used
     * @param planId id of the plan
     */

    fun collectiveAlarmCancelPlan(eventSystemViewModel: EventSystemViewModel, planId: Int) {
        // Launched in the scope of the view model passed in, not necessarily this one, so the job
        // ends when that view model is cleared.
        eventSystemViewModel.viewModelScope.launch(Dispatchers.IO) {
            CollectiveAlarmCancelPlanJob(eventSystemViewModel, planId).run()
        }
    }


    /**
     * Clears the event list, the event type and the progress counts back to empty or zero, lowers
     * the event signal, closes the event dialog and ends the event process (so a finished job
     * leaves no dialog open and no card locked). The update flag is set to true on close.
     */
    fun closeEventSignal() {
        viewModelScope.launch {
            // The write is posted through viewModelScope's main dispatcher. The reset therefore
            // lands on the main thread whichever thread calls this, after writes already queued
            // there.
            _uiState.value = _uiState.value.copy(
                eventList = ArrayList(),
                eventSignal = false,
                maxTaskSize = 0,
                currentTaskSize = 0,
                eventType = "",
                maxReelTaskSize = 0,
                currentReelTaskSize = 0,
                lastDeleteSize = 0,
                eventDialogWindow = false,
                eventProcessing = false,
                selectAllSignal = false,
                deleteStatusAnimation = false,
                updateEmit = true,
                transactionActive = false
            )
        }

    }

    /**
     * Public so that the jobs can read, copy and replace it. Every write, here and in the jobs,
     * replaces the whole EventSystemState with a modified copy of the value read just before.
     */
    val _uiState = mutableStateOf(EventSystemState())
    /**
     * Returns the same MutableState object as _uiState, so holders of uiState can write the state
     * too.
     */
    val uiState: MutableState<EventSystemState>
        get() = _uiState

    @JvmField val totalCounter = MutableStateFlow(0)
    @JvmField val pendingCounter = MutableStateFlow(0)
    @JvmField val retryCounter = MutableStateFlow(0)
    @JvmField val errorCounter = MutableStateFlow(0)
    // Every job counts the steps it starts under one of these names (pendingCounter the steps done):
    // all are totalCounter, the reel's size that AuthRepository publishes and the signals reset.
    val startedCounter get() = totalCounter
    val progressCounter get() = totalCounter
    val restoreCounter get() = totalCounter
    val completedCounter get() = totalCounter

    // The use cases under the names the bulk jobs call them by.
    val userUseCase get() = getTodoUseCase
    /**
     * Each alias is a getter over a constructor property, so the two names always refer to the
     * same object.
     */
    val updatePlanUseCase get() = createNoteUseCase
    val projectPlanLoader get() = planAlarmRepository
    val projectInserter get() = updateProjectUseCase
    val eventUseCase get() = createNoteUseCase1
    val fileUseCase get() = updateTrashUseCase
    val projectUseCase get() = updateArchiveUseCase
    val planUseCase get() = archiveDeletionRepositories
    val todoUseCase get() = deleteGAppBlockerUseCase

    /**
     * Uses this view model both as the scope owner and as the source of the use case, context and
     * mutex.
     */
    fun launchAlarmCancel(planId: Int) = collectiveAlarmCancelPlan(this, planId)

    /**
     * Goes through onEvent, so it behaves exactly like a CloseEventSignal event.
     */
    fun closeEventScreen() = onEvent(FocsEvent.CloseEventSignal)

    /** Asks the shown list to pick all of its items (the lists read selectAllSignal). */
    fun selectAll() {
        // Unlike closeEventSignal, this writes at once on the calling thread. In this file only
        // closeEventSignal lowers the flag again.
        _uiState.value = _uiState.value.copy(selectAllSignal = true)
    }

    companion object {
        /**
         * Lets callers without an instance method reference start the cancel; it only forwards to
         * the member.
         */
        fun launchAlarmCancel(viewModel: EventSystemViewModel, planId: Int) = viewModel.launchAlarmCancel(planId)
    }
    /**
     * Shared with the alarm-cancel collector, which holds it while cancelling a plan's alarms.
     */
    val mutex = Mutex()

    /**
     * Returns at once in every branch. All work that suspends is launched, so the caller never
     * waits for a job to finish.
     */
    fun onEvent(event: FocsEvent) {

        when (event) {
            is FocsEvent.OpenEventSignal -> {
                // Dialog and selection coroutines run on viewModelScope's default main dispatcher,
                // so their state writes stay ordered with other main-thread writes.
                viewModelScope.launch { eventsystem.OpenEventSignalCoroutine(this@EventSystemViewModel, null).invokeSuspend(Unit) }
            }

            is FocsEvent.CloseEventSignal -> {
                closeEventSignal()
            }

            is FocsEvent.HideTrashInfo -> _uiState.value = _uiState.value.copy(eventDialogWindow = false)

            is FocsEvent.OpenTrashItem -> _uiState.value = _uiState.value.copy(eventList = arrayListOf(event.id))

            is FocsEvent.AddItem -> {
                // Each AddItem gets a fresh empty list, plus the single id to add.
                val localList = ArrayList<String>()
                val id = event.idItem

                viewModelScope.launch {
                    eventsystem.AddItemCoroutine(localList, this@EventSystemViewModel, id, null).invokeSuspend(Unit)
                }
            }

            is FocsEvent.RemoveItem -> {
                val localList = ArrayList<String>()
                val id = event.idItem

                viewModelScope.launch {
                    eventsystem.RemoveItemCoroutine(localList, this@EventSystemViewModel, id, null).invokeSuspend(Unit)
                }
            }

            is FocsEvent.AddItemAll -> {
                val localList = ArrayList<String>()
                // Copies the event's items, so later changes to the event's own list do not reach
                // the coroutine.
                localList.addAll(event.itemList)
                viewModelScope.launch {
                    eventsystem.AddItemAllCoroutine(this@EventSystemViewModel, localList, null).invokeSuspend(Unit)
                }
            }

            is FocsEvent.RemoveItemAll -> {
                val localList = ArrayList<String>()
                // RemoveItemAll passes an empty list; the event carries no items of its own.
                viewModelScope.launch {
                    eventsystem.RemoveItemAllCoroutine(this@EventSystemViewModel, localList, null).invokeSuspend(Unit)
                }
            }
            is FocsEvent.DeleteTodoAll -> {

                // Bulk jobs run on IO. Storing the Job here replaces the previous reference
                // without cancelling it.
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    eventsystem.DeleteAllTodoCoroutine(
                        event.todoDeleteList,
                        event.moveFunction,
                        this@EventSystemViewModel,
                        event.itemList
                    ).run()
                }
            }
            is FocsEvent.DeleteProjectAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    eventsystem.DeleteAllProjectsJob(
                        event.projectDeleteList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    ).execute(this)
                }
            }
            is FocsEvent.ArchiveProjectAll -> {

                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    ArchiveAllProjects(
                        event.projectDeleteList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    )
                }
            }
            is FocsEvent.DeleteNoteAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                   eventsystem.DeleteAllNoteAction(
                        event.noteDeleteList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    ).run()
                }
            }
            is FocsEvent.DeleteFilesAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    eventsystem.DeleteAllFilesAction(
                        event.filesDeleteList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    ).run()
                }
            }
            is FocsEvent.ArchiveNoteAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    archiveAllNotes(
                        event.noteDeleteList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    )
                }
            }
            is FocsEvent.DeletePlanAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    eventsystem.DeleteAllPlansJob(
                        event.planDeleteList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    ).execute(this)
                }
            }
            is FocsEvent.ArchivePlanAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    archiveAllPlans(
                        event.planArchiveList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    )
                }
            }
            is FocsEvent.ClonePlanAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    CloneAllPlans(
                        event.planCloneList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    )
                }
            }
            is FocsEvent.DeleteTrashAll -> {
                // Cancellation is cooperative: the old job stops only at its next suspension
                // point, while the new one starts at once, so the two can briefly overlap.
                activeJob?.cancel()
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    eventsystem.DeleteAllTrash(
                        event.trashDeleteList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    )(this)
                }
            }
            is FocsEvent.RestoreTrashAll -> {
                activeJob?.cancel()
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    restoreAllTrash(
                        event.trashRestoreList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    )
                }
            }
            is FocsEvent.DeleteArchiveAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    eventsystem.DeleteAllArchiveCoroutine(
                        event.archiveDeleteList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    ).run(this)
                }
            }
            is FocsEvent.UnArchiveAll -> {
                activeJob?.cancel()
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    unArchiveAll(
                        event.unArchiveList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    )
                }
            }
            is FocsEvent.DeleteAIChatAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    eventsystem.DeleteAllAiChatCoroutine(
                        event.aiChatDeleteList,
                        this@EventSystemViewModel,
                        event.itemIDList
                    ).run(this)
                }
            }
            is FocsEvent.ArchiveAIChatAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    archiveAllAIChat(
                        event.aiChatArchiveList, this@EventSystemViewModel, event.itemIDList
                    )
                }
            }

            is FocsEvent.OpenEventDialog -> {
                viewModelScope.launch {
                    eventsystem.OpenEventDialogCoroutine(
                        this@EventSystemViewModel,
                        event.status,
                        event.eventType, null
                    ).invokeSuspend(Unit)
                }
            }

            is FocsEvent.StartEventProcess -> {
                viewModelScope.launch {
                    eventsystem.StartEventProcessCoroutine(this@EventSystemViewModel, event.status, null).invokeSuspend(Unit)
                }
            }

            is FocsEvent.WriteBackgroundTaskFile -> {
                activeJob?.cancel()
                // Same cancel-then-replace as the trash branches, so a second write request
                // supersedes the first.
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    writeBackgroundTaskFile(this@EventSystemViewModel, event.type)
                }
            }

            is FocsEvent.DeleteGAppBlockerAll -> {
                activeJob = viewModelScope.launch (Dispatchers.IO){
                    eventsystem.DeleteAllGAppBlockerAction(event.blockersDeleteList, this@EventSystemViewModel, event.itemIDList).run()
                }
            }

            is FocsEvent.DeleteNBlockerAll -> {
               activeJob =  viewModelScope.launch (Dispatchers.IO){
                    eventsystem.DeleteAllNBlockerAction(event.blockersDeleteList, this@EventSystemViewModel, event.itemIDList).run()
                }
            }

            is  FocsEvent.DeleteSaveNAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    eventsystem.DeleteAllSaveNCoroutine(event.saveNDeleteList,this@EventSystemViewModel, event.itemIDList).run()
                }
            }

            is FocsEvent.DeleteFCSAll -> {
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    // The event's move function is passed through unchanged, together with the
                    // list and the selected ids.
                    eventsystem.ArchiveAllFilesJob(event.fcsDeleteList,event.moveFunction, this@EventSystemViewModel,event.itemIDList)

                }
            }


        }

    }



    /**
     * Dismiss closes the dialog; archiving notes hands the notes (JSON) and the selected ids to
     * ArchiveNoteAll; the delete and label buttons start the event process, the notes dialog's
     * delete (event type DELETE) sends the selected notes to the trash, and the plans dialog's
     * delete marks the selected plans cleaned.
     */
    fun onActionsDialog(action: EventSystemActions) {
        // Maps each dialog button to events. Only the two delete-selected actions launch a job
        // directly, apart from onEvent.
        when (action) {
            EventSystemActions.DISMISS -> onEvent(FocsEvent.CloseEventSignal)
            is EventSystemActions.ARCHIVE__TO_NOTES -> onEvent(
                FocsEvent.ArchiveNoteAll(
                    com.google.gson.Gson().fromJson(action.json, Array<com.veldelix.focs.feature_focs.domain.model.notes.Note>::class.java).toList(),
                    uiState.value.eventList
                )
            )
            EventSystemActions.DELETE_ALL_SELECTED__LABEL -> {
                // This only launches StartEventProcess on the main dispatcher. The delete job
                // below is a separate IO coroutine, so nothing orders the two.
                onEvent(FocsEvent.StartEventProcess())
                // The notes dialog's delete sends no notes of its own: the selected ones are read from the store.
                if (uiState.value.eventType == "DELETE") {
                    // The selected ids are copied before launching, so selection changes made
                    // while the job runs do not alter the set it works on. For example, with
                    // eventList holding two ids, the job keeps those two even if the user picks a
                    // third.
                    val ids = ArrayList(uiState.value.eventList)
                    activeJob = viewModelScope.launch(Dispatchers.IO) {
                        // first() takes one emission of all notes and stops collecting. The job
                        // therefore sees the notes as they were when it started.
                        DeleteAllNoteAction(noteRepository.getAllNotes().first(), this@EventSystemViewModel, ids).run()
                    }
                }
            }
            EventSystemActions.DELETE_ALL_SELECTED__PLANS -> {
                onEvent(FocsEvent.StartEventProcess())
                // The same snapshot of the selected ids is taken for plans.
                val ids = ArrayList(uiState.value.eventList)
                activeJob = viewModelScope.launch(Dispatchers.IO) {
                    // Reads the plans through the repository of the plan-by-id use case, again
                    // taking only the first emission.
                    DeleteAllPlansJob(getPlanFlowWithIDUseCase.repository.getAllPlans().first(), this@EventSystemViewModel, ids).execute(this)
                }
            }
            // The label archive button only starts the event process; no job is launched here.
            EventSystemActions.ARCHIVE__TO_LABEL -> onEvent(FocsEvent.StartEventProcess())
        }
    }
}
