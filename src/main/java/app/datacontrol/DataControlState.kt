package app.datacontrol

import android.net.Uri
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.file.FCFile
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.user.User

/**
 * Immutable screen state; every change replaces the whole value through copy, so fields not named
 * in a copy keep their previous values. Export and import progress use separate counter pairs
 * (maxTaskSize and currentTaskSize, maxImportTaskSize and currentImportTaskSize), all starting at
 * 0, so check that a maximum is nonzero before computing a fraction. importUriSingle starts as
 * Uri.EMPTY rather than null, and backSubscriptionStatus is the only flag that defaults to true.
 */
data class DataControlState(
    val projectListLive: List<Project> = emptyList(),
    val importedPlans: List<Plan> = emptyList(),
    val importedAIChats: List<AIChat> = emptyList(),
    val importedTodos: List<Todo> = emptyList(),
    val user: User? = null,
    val deleteAccountCompleted: Boolean = false,
    val hangingSignal: Boolean = false,
    val deleteAccountFeedBackSignal: Boolean = false,
    val deleteAccountFeedBackProcessing: Boolean = false,
    val deleteAccountFeedBackCompleted: Boolean = false,
    val verificationCompleted: Boolean = false,
    val permissionsGranted: Boolean = false,
    val exportSignal: Boolean = false,
    val importSignal: Boolean = false,
    val isExporting: Boolean = false,
    val isExportOpining: Boolean = false,
    val isImporting: Boolean = false,
    val isImportOpining: Boolean = false,
    val importProjectIDSingle: Int = 0,
    val importFileVersionName: String = "",
    val importFileName: String = "",
    val importUriSingle: Uri = Uri.EMPTY,
    val fcFileSingle: FCFile? = null,
    val errorFilePath: Boolean = false,
    val exportFilePath: String = "",
    val exportCompleted: Boolean = false,
    val maxTaskSize: Int = 0,
    val currentTaskSize: Int = 0,
    val exportEncryptedSignal: Boolean = false,
    val exportPassword: String = "",
    val error: String = "",
    val networkStatus: Boolean = false,
    val maxImportTaskSize: Int = 0,
    val currentImportTaskSize: Int = 0,
    val exportProjectList:List<Project> = emptyList(),
    val exportTodoList:List<Todo> = emptyList(),
    val exportNoteList:List<Note> = emptyList(),
    val exportPlanList:List<Plan> = emptyList(),
    val exportAIChatList:List<AIChat> = emptyList(),
    val intentSubscription: Boolean = false,
    val backSubscriptionStatus: Boolean = true,
    val intentSubscriptionType: String = "",
    val importMethod: String = "app",
)
