/*
 * Imports a parsed backup file into the app. It first flags the UI as importing and saves the
 * notes, plans and AI chats that belong to no project. It then recreates every project with its
 * child items in parallel, runs six follow-up calls on the view model's fileNameUseCase in a fixed
 * order, and finally clears the import dialog state. Every UI state change is a copy assigned to
 * viewModel.uiState and is made on the Main dispatcher.
 */
package app.datacontrol

import kotlinx.coroutines.Job as t0_2
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.schedule.StoredSettings
import com.veldelix.focs.feature_focs.domain.model.file.FCFile
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class StartImportingCoroutine(
    private val file: FCFile,
    private val viewModel: DataControlViewModel,
    private val noteFlow: t0_2,
    private val planFlow: t0_2,
    private val chatFlow: t0_2,
    private val projectFlow: t0_2,
    private val progressFlow: t0_2
) {
    /**
     * Declared as an extension on CoroutineScope, so the project asyncs below are children of the
     * caller's scope and any failure among them is rethrown from here.
     */
    suspend fun CoroutineScope.startImporting() {

        // Set on Main before any work starts; resetImportUri clears it again, but only on the
        // success path.
        withContext(Dispatchers.Main) {
            setImportingFlag()
        }

        // Process standalone notes
        val notesOutsideProjects = file.noteList.filter { it.projectID.isEmpty() || it.projectID == "null" }
        // Notes whose projectID is empty or the literal string "null" count as standalone and are
        // saved with projectID null; the clock is read once, so the whole batch shares one time.
        val exportTime = System.currentTimeMillis()
        // Awaiting each batch makes notes finish before plans start, and plans finish before chats
        // start.
        viewModel.launchExportJob(
            noteList = notesOutsideProjects,
            projectID = null,
            exportTime = exportTime,
            noteFlow
        ).await()

        // Process standalone plans
        val plansOutsideProjects = file.planList.filter { it.projectID.isEmpty() || it.projectID == "null" }
        val saveTime = System.currentTimeMillis()
        viewModel.launchSaveJob(
            planList = plansOutsideProjects,
            projectID = null,
            saveTime = saveTime,
            planFlow
        ).await()

        // Process standalone AI chats
        val chatsOutsideProjects = file.aiChatList.filter { it.projectID.isEmpty() || it.projectID == "null" }
        val importTime = System.currentTimeMillis()
        viewModel.launchImportJob(
            chatList = chatsOutsideProjects,
            projectID = null,
            importTime = importTime,
            chatFlow
        ).await()

        // Process projects and their contents in parallel
        val job = file.projectList.map { project ->
            async {
                // One async is started per project before any is awaited, so projects import
                // concurrently; with an empty projectList, awaitAll returns at once.
                projectImportJob(project)
            }
        }

        try {
            job.awaitAll()
        } catch (e: Exception) {
            // NonCancellable lets the switch to Main still run while the scope is cancelling, so
            // failureCount rises once per failed import rather than once per failed project; the
            // rethrow then skips the six steps and the reset, which leaves dataImporting true.
            withContext(NonCancellable + Dispatchers.Main) {

                incrementFailureCount()
            }
            throw e
        }
        // Remaining import steps run one after another
        async {
            // Each step is wrapped in async and awaited immediately, so the six calls run strictly
            // one after another.
            importStepOne()
        }.await()
        async {
            importStepTwo()
        }.await()
        async {
            importStepThree()
        }.await()
        async {
            importStepFour()
        }.await()
        async {
            importStepFive()
        }.await()
        async {
            importStepSix()
        }.await()
        withContext(Dispatchers.Main) {

            // Counted once for the whole file, on top of the one count per project from
            // incrementProjectCount: a file with three projects raises importedCount by four.
            incrementImportedCount()
        }
        withContext(Dispatchers.Main) {
            resetImportUri()
        }

    }
    private suspend fun resetImportUri() {
        // A single copy also drops dataImporting, so the UI leaves the importing state at the same
        // moment the dialog closes.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            showImportDialog = false,
            dataImporting = false,
            importFileName = "",
            importFilePassword = "",
            importUri = Uri.EMPTY,
            importedFile = null,
            importPasswordRequired = false,
            importError = null
        )
    }
    private suspend fun setImportingFlag() {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(dataImporting = true) // Use copy to update state
    }
    /**
     * Read-modify-write of the counter; callers run it on Main with no suspension inside, so
     * concurrent project jobs cannot lose an increment between the read and the write.
     */
    private suspend fun incrementFailureCount() {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            failureCount = viewModel.uiState.value.failureCount + 1
        )
    }
    private suspend fun incrementImportedCount() {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            importedCount = viewModel.uiState.value.importedCount + 1
        )
    }
    private suspend fun importStepOne() {
        viewModel.fileNameUseCase.runPrimary()
    }

    private suspend fun importStepTwo() {
        viewModel.fileNameUseCase.runSecondary()
    }

    private suspend fun importStepThree() {
        viewModel.fileNameUseCase.runTertiary()
    }

    private suspend fun importStepFour() {
        viewModel.fileNameUseCase.runQuaternary()
    }

    private suspend fun importStepFive() {
        viewModel.fileNameUseCase.runQuinary()
    }

    private suspend fun importStepSix() {
        viewModel.fileNameUseCase.runSenary()
    }


    /**
     * Same effect as incrementImportedCount, but called once for each inserted project.
     */
    private suspend fun incrementProjectCount() {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            importedCount = viewModel.uiState.value.importedCount + 1
        ) // Immutable state update
    }

    /**
     * Inserts a fresh copy of project and fills three Ref out-parameters for projectImportJob: the
     * built Project, its StoredSettings and the sort index. It returns the row id from
     * insertProject.
     */
    private suspend fun projectInsertion(
        project: Project,
        projectRef: Ref.ObjectRef<Project?>,
        storedSettingsRef: Ref.ObjectRef<StoredSettings?>,
        sortIndexRef: Ref.ObjectRef<Int?>
    ): Long? {
        // The copy keeps most fields but passes false for the two positional flags and replaces
        // timeStamp with the import time, which the StoredSettings below also stores.
        val importTimestamp = System.currentTimeMillis()
        projectRef.element =
            Project(
                project.projectName,
                false,
                false,
                done = project.done,
                pin = project.pin,
                unTick = project.unTick,
                instantTaskNumber = project.instantTaskNumber,
                tick = project.tick,
                colorRandom = project.colorRandom,
                category = project.category,
                editable = project.editable,
                encrypted = project.encrypted,
                password = project.password,
                signature = project.signature,
                exported = project.exported,
                randomPassword = project.randomPassword,
                todoListTableName = project.todoListTableName, timeStamp = importTimestamp
            )
        val projectId = viewModel.insertProject(projectRef.element!!)
        withContext(Dispatchers.Main) {
            // Counted right after the insert, so a project counts as imported even if its children
            // fail later.
            incrementProjectCount()
        }
        // Settings are keyed by the new id as a string: if the insert returns 42, the key is "42",
        // not the id from the file.
        storedSettingsRef.element =
            StoredSettings(
                projectId.toString(),
                project.projectName,
                true,
                false,
                false,
                false,
                "",
                0,
                0,
                false,
                "",
                "",
                "Project_Blocker",
                "",
                null,
                null,
                "",
                null,
                importTimestamp,
                null
            )
        // sortIndexRef stays null when fileInfoUseCase returns no data; projectImportJob then uses
        // 0.
        sortIndexRef.element = viewModel.fileInfoUseCase(storedSettingsRef.element!!).data?.toInt()
        return projectId

    }

    private suspend fun CoroutineScope.projectImportJob(project: Project) {
        // The id from the file is used only to match child items, while the children are saved
        // under the inserted id. For example, a project stored as 7 that inserts as 42 collects
        // the items whose projectID is "7" and saves them under 42.
        val projectID = project.id.toString()
        val projectRef = Ref.ObjectRef<Project?>()
        val storedSettingsRef = Ref.ObjectRef<StoredSettings?>()
        val sortIndexRef = Ref.ObjectRef<Int?>()
        val projectIdRef = async {
            projectInsertion(project, projectRef, storedSettingsRef, sortIndexRef)
        }.await()
        // A null id ends this project quietly, without importing its children.
        if (projectIdRef == null) {
            return
        }
        val importDate = System.currentTimeMillis()
        projectRef.element?.id = projectIdRef.toInt()
        storedSettingsRef.element?.sortIndex = sortIndexRef.element ?: 0

        val todoListItems = file.todoList.filter { it.projectID == projectID }.takeIf { it.isNotEmpty() }
        if (todoListItems != null) {
            viewModel.viewModelScope.async(Dispatchers.IO + projectFlow) {
                startTodoImportingCoroutine(
                    todoList = todoListItems,
                    projectID = projectIdRef,
                    viewModel = viewModel,
                    projectName = project.projectName!!,
                    project = projectRef.element!!,
                    settings = storedSettingsRef.element!!
                )
            }.await()
        } // Checks for isEmpty

        val noteListItems = file.noteList.filter { it.projectID == projectID }.takeIf { it.isNotEmpty() }
        if (noteListItems != null) {
            // The project's notes, plans and chats share one importDate instead of each batch
            // reading the clock.
            viewModel.launchExportJob(
                noteList = noteListItems,
                projectID = projectIdRef,
                exportTime = importDate,
                noteFlow
            ).await()
        } // Checks for isEmpty

        val planListItems = file.planList.filter { it.projectID == projectID }.takeIf { it.isNotEmpty() }
        if (planListItems != null) {
            viewModel.launchSaveJob(
                planList = planListItems,
                projectID = projectIdRef,
                saveTime = importDate,
                planFlow
            ).await()
        } // Checks for isEmpty

        val chatListItems = file.aiChatList.filter { it.projectID == projectID }.takeIf { it.isNotEmpty() }
        if (chatListItems != null) {
            // Project chats are passed progressFlow, while the standalone chats above get
            // chatFlow.
            viewModel.launchImportJob(
                chatList = chatListItems,
                projectID = projectIdRef,
                importTime = importDate,
                progressFlow
            ).await()
        }

    }

}
