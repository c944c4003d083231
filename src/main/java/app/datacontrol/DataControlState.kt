/*
 * Holds the data-control screen's whole state as one immutable value: live and imported lists,
 * export lists, import and export progress counters, flags for dialogs, permissions and account
 * deletion, file metadata and error text. Callers never change a field in place; they swap in a
 * copy with the changed fields, as deleteAccount does for deleteAccountCompleted. The companion
 * adds a second copy path. It takes one parameter per selected field and two bit masks that pick
 * which of those parameters replace the current values.
 */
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
 * The defaults describe an idle screen: empty lists, false flags, zero counters, empty strings and
 * Uri.EMPTY. The two exceptions are backSubscriptionStatus, which starts true, and importMethod,
 * which starts as "app". A null in user, fcFileSingle, errorFileData, importedFile or importError
 * means no value is present. As a data class it compares every field in equals, so a copy that
 * changes nothing is equal to the state it came from.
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
    val isLoading: Boolean = false,
    val isDESerializing: Boolean = false,
    val description: String = "",
    val name: String = "",
    val uri: Uri = Uri.EMPTY,
    val importTaskSize: Int = 0,
    val isExport: Boolean = false,
    val isNetworking: Boolean = false,
    val loadingMsg: String = "",
    val projectExport: List<Project> = emptyList(),
    val todoExport: List<Todo> = emptyList(),
    val noteExport: List<Note> = emptyList(),
    val planExport: List<Plan> = emptyList(),
    val chatExport: List<AIChat> = emptyList(),
    val fileVersion: String = "",
    val errorFileData: String? = null,
    val hasFileErrorData: Boolean = false,
    val fileName: String = "",
    val currentUri: Uri = Uri.EMPTY,
    val totalPendingItems: Int = 0,
    val showImportDialog: Boolean = false,
    val dataImporting: Boolean = false,
    val importFilePassword: String = "",
    val importUri: Uri = Uri.EMPTY,
    val importedFile: FCFile? = null,
    val importPasswordRequired: Boolean = false,
    val importError: String? = null,
    val failureCount: Int = 0,
    val importedCount: Int = 0,
    val isTransfer: Boolean = false,
) {
    // A field's bit is its position in the constructor. projectListLive is bit 0 (value 1),
    // importedPlans is bit 1 (value 2) and user is bit 4 (value 16). From position 32 the bit
    // moves to mask2, so maxImportTaskSize is mask2 value 1 and importMethod is mask2 value 1024.
    // For example, mask = -1 xor 32 with mask2 = -1 replaces only deleteAccountCompleted, with p3.
    // A cleared bit whose parameter is null throws through !!, except for user (p2) and
    // fcFileSingle (p18), which accept null. Fields whose bit is never read, such as
    // importedAIChats, currentTaskSize, exportPassword and everything after importMethod, always
    // keep the values from state.
    companion object {
        /**
         * The copy that the Java coroutines of the data-control view model call: a cleared bit of
         * mask (bits 0-31) or mask2 (bits 32 on), by field position, marks a field to replace.
         */
        @JvmStatic
        fun `copy$default`(
            state: DataControlState,
            p0: List<Project>?, p1: List<Plan>?, p2: User?, p3: Boolean, p4: Boolean, p5: Boolean, p6: Boolean, p7: Boolean, p8: Boolean, p9: Boolean, p10: Boolean, p11: Boolean, p12: Boolean, p13: Boolean, p14: Boolean, p15: String?, p16: String?, p17: Uri?, p18: FCFile?, p19: Boolean, p20: String?, p21: Boolean, p22: Int, p23: Boolean, p24: String?, p25: Boolean, p26: Int, p27: Int, p28: List<Project>?, p29: List<Todo>?, p30: List<Note>?, p31: List<Plan>?, p32: List<AIChat>?, p33: Boolean, p34: Boolean, p35: String?, p36: String?,
            mask: Int, mask2: Int,
        ): DataControlState = state.copy(
            projectListLive = if (mask and 1 != 0) state.projectListLive else p0!!,
            importedPlans = if (mask and 2 != 0) state.importedPlans else p1!!,
            user = if (mask and 16 != 0) state.user else p2,
            deleteAccountCompleted = if (mask and 32 != 0) state.deleteAccountCompleted else p3,
            hangingSignal = if (mask and 64 != 0) state.hangingSignal else p4,
            deleteAccountFeedBackSignal = if (mask and 128 != 0) state.deleteAccountFeedBackSignal else p5,
            deleteAccountFeedBackProcessing = if (mask and 256 != 0) state.deleteAccountFeedBackProcessing else p6,
            deleteAccountFeedBackCompleted = if (mask and 512 != 0) state.deleteAccountFeedBackCompleted else p7,
            verificationCompleted = if (mask and 1024 != 0) state.verificationCompleted else p8,
            permissionsGranted = if (mask and 2048 != 0) state.permissionsGranted else p9,
            exportSignal = if (mask and 4096 != 0) state.exportSignal else p10,
            importSignal = if (mask and 8192 != 0) state.importSignal else p11,
            isExporting = if (mask and 16384 != 0) state.isExporting else p12,
            isExportOpining = if (mask and 32768 != 0) state.isExportOpining else p13,
            isImporting = if (mask and 65536 != 0) state.isImporting else p14,
            importFileVersionName = if (mask and 524288 != 0) state.importFileVersionName else p15!!,
            importFileName = if (mask and 1048576 != 0) state.importFileName else p16!!,
            importUriSingle = if (mask and 2097152 != 0) state.importUriSingle else p17!!,
            fcFileSingle = if (mask and 4194304 != 0) state.fcFileSingle else p18,
            errorFilePath = if (mask and 8388608 != 0) state.errorFilePath else p19,
            exportFilePath = if (mask and 16777216 != 0) state.exportFilePath else p20!!,
            exportCompleted = if (mask and 33554432 != 0) state.exportCompleted else p21,
            maxTaskSize = if (mask and 67108864 != 0) state.maxTaskSize else p22,
            exportEncryptedSignal = if (mask and 268435456 != 0) state.exportEncryptedSignal else p23,
            error = if (mask and 1073741824 != 0) state.error else p24!!,
            networkStatus = if (mask and Int.MIN_VALUE != 0) state.networkStatus else p25,
            maxImportTaskSize = if (mask2 and 1 != 0) state.maxImportTaskSize else p26,
            currentImportTaskSize = if (mask2 and 2 != 0) state.currentImportTaskSize else p27,
            exportProjectList = if (mask2 and 4 != 0) state.exportProjectList else p28!!,
            exportTodoList = if (mask2 and 8 != 0) state.exportTodoList else p29!!,
            exportNoteList = if (mask2 and 16 != 0) state.exportNoteList else p30!!,
            exportPlanList = if (mask2 and 32 != 0) state.exportPlanList else p31!!,
            exportAIChatList = if (mask2 and 64 != 0) state.exportAIChatList else p32!!,
            intentSubscription = if (mask2 and 128 != 0) state.intentSubscription else p33,
            backSubscriptionStatus = if (mask2 and 256 != 0) state.backSubscriptionStatus else p34,
            intentSubscriptionType = if (mask2 and 512 != 0) state.intentSubscriptionType else p35!!,
            importMethod = if (mask2 and 1024 != 0) state.importMethod else p36!!,
        )
    }
}
