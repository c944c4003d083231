/*
 * Holds one immutable snapshot of the projects screens' state: the loaded projects, the user and
 * their rules, app update info, subscription details, and the flags and progress counters of the
 * .fcs file import and export flows. Each change is made by building a new instance with copy(),
 * so a reader always sees one consistent set of values. Fields without defaults have to be passed
 * on every construction, while those with defaults fall back to an idle state. The getters at the
 * end hold no data of their own; each reads a constructor field under the name another screen
 * uses, and several names point at the same field.
 */
package app.projects.importing

import android.net.Uri
import androidx.compose.ui.unit.Dp
import app.data.files.FileRecord
import app.schedule.StoredSettings
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.revenuecat.purchases.CustomerInfo

data class ProjectState(
    val projectListLive: List<Project>,
    val importedPlans: List<Plan>,
    @JvmField val fileListSaveToProjects: List<Files>,
    val user: User?,
    val rules: Rules?,
    val versionUpdate: String?,
    val updateType: String,
    val notificationIntentType: String,
    val notificationIntent: Boolean,
    val updateAvailable: Boolean,
    val updateFlexible: Boolean,
    @JvmField val saveToProjectsSignal: Boolean,
    val control: Boolean,
    val appUpdateInfo: AppUpdateInfo?,
    val topBarPadding: Dp,
    val subscriptionDetails: CustomerInfo?,
    val verificationCompleted: Boolean,
    val verificationCompletedStatus: Boolean,
    val hangingSignal: Boolean,
    @JvmField val importedTodos: List<Todo>,

    val projectClearListLive : List<Project>,
    val blockerList : List<StoredSettings>,
    val lanreLixList : List<FileRecord>,
    val fcsUuidList : List<FCSUuid>,
    val blockerListIsEmpty : Boolean,
    val intentJoin : Boolean = false,
    val intentStartSignal : Boolean,
    val intentTodoProject : Project?,
    val intentPlan : Plan?,
    val intentAIChat : AIChat?,
    val intentType : String,
    val intentMoveColor : RandomColor?,
    val randomColor: RandomColor,
    val projectLive : Project,
    val projectLiveTemporary : Project,
    val isLoading: Boolean,
    val isExporting: Boolean,
    val isImporting: Boolean,
    val isImportOpining: Boolean,
    val maxTaskSize: Int,
    val currentTaskSize: Int,
    @JvmField val importingProjectID: Int,
    val updateSignal: Boolean,
    val editSignal: Boolean,
    val enterPasswordSignal: Boolean,
    val moveColor: RandomColor? = null,
    val exportSignal: Boolean,
    val encryptedSignal: Boolean,
    val interstitialAdSignal: Boolean,
    @JvmField val interstitialAdSignal2: Boolean,

    val importSignal: Boolean,
    val importCancel: Boolean,
    val permissionsGranted: Boolean,
    val networkStatus: Boolean,
    val isEmpty: Boolean,

    val error: String,
    val succes: String,

    val importProjectIDSingle : Int,
    val importFileVersionName : String,
    val importFileFreeSignal : Boolean,
    val importFilePricing : Long,
    val importFileUserID : String?,
    val importFileName : String,
    val importUriSingle : Uri,
    val importCompleted :Boolean,
    val fcsFileSingle: FCSFile?,
    val errorFilePath: Boolean,

    val exportTodoList : List<Todo>,
    val exportFreeSignal : Boolean,
    val exportPricing : Long,


    @JvmField val exportTodoSignal : Boolean,
    val exportNoteList : List<Note>,
    val exportNoteSignal : Boolean,
    val passwordOnlyWifi : Boolean,
    val passwordOnlyRandom : Boolean,
    val exportFilesList : List<Files>,
    val exportFilesSignal : Boolean,

    val exportPlanList : List<Plan>,
    val exportPlanSignal : Boolean,
    val exportAIChatList : List<AIChat>,
    @JvmField val exportAIChatSignal : Boolean,

    val exportFilePath : String,
    val exportCompleted : Boolean,
    val exportEditableSignal: Boolean,
    val exportPassword: String,
    val intentSubscription : Boolean,
    val backSubscriptionStatus : Boolean,
    val intentSubscriptionType : String,
    val importMethod : String,
    val encryptedMethod : String,
    val insufficientFCoinDialogSignal : Boolean,
    val searchSignal: Boolean,
    val searchText : String,
    val encryptionSignal: Boolean = false,
    val passwordSignal: Boolean = false,
    @JvmField val randomPasswordEnabled: Boolean = false,
    val usbKeySignal: Boolean = false,
    val optionsDialogSignal: Boolean = false,
    val settingsDialogSignal: Boolean = false,
    val infoDialogSignal: Boolean = false,
    val todos: List<Todo> = emptyList(),
    val notes: List<Note> = emptyList(),
    val plans: List<Plan> = emptyList(),
    val files: List<Files> = emptyList(),
    val aiChats: List<AIChat> = emptyList(),
    val appSignature: String = "",
    val percentageFloat: Float = 0f,
    val requestSignal: Boolean = false,
    val deleteSignal: Boolean = false,
    val openProjectSignal: Boolean = false,
    val openPlanId: Int = 0,
    val openPlanName: String = "",
    val settingsIntentStart: Boolean = false,
    val exportAllSignal: Boolean = true,
    val exportFileName: String = "",
    val exportConfirmSignal: Boolean = false,
    val exportSummarySignal: Boolean = false,
    val exportWarningSignal: Boolean = false,
    val exportOptionsExpanded: Boolean = false,
    val importFile: Boolean = false,
    val importFileNoEmpty: Boolean = false,
    val importFileNewUpdateOld: Boolean = false,
    val importInfoSignal: Boolean = false,
    val loadImport: Boolean = false,
    val importingTodos: Boolean = false,
    val importingNotes: Boolean = false,
    val importingPlans: Boolean = false,
    val importingFiles: Boolean = false,
    val importingAIChats: Boolean = false,
    val scoreSignal: Boolean = false,
    val scoreSaved: Boolean = false,
    val scoreName: String = "",
    val sortMenuExpanded: Boolean = false,
    val projectMenuExpanded: Boolean = false,
    val selectionMode: Boolean = false,
    val listMode: String = "normal",
    val uploadSignal: Boolean = false,
    val invisibleSignal: Boolean = false,
    val startActionType: String = "",
    val startActionSignal: Boolean = false,
    val toastText: String = "",
    val isCreateProjectDialogOpen: Boolean = false,
    val isCreateFolderDialogOpen: Boolean = false,
    /** The project home's edit dialog; a card's Edit sets editSignal, which opens the insert sheet in edit mode instead. */
    val isEditProjectDialogOpen: Boolean = false,
    val shouldRecreateActivity: Boolean = false,
    val isWidgetUpdateNeeded: Boolean = false,
    val isNotificationUpdateNeeded: Boolean = false,
    val isDecrypted: Boolean = false,
    val scrollToTop: Boolean = false,
    // The outcome of a file import that ImportFailedReset clears when an import ends.
    val processedCount: Int = 0,
    val totalCount: Int = 0,
    val failedCount: Int = 0,
    val importFailed: Boolean = false,
    val importResultMessage: String = "",
    val importFileSelected: Boolean = false,
    val importFileSize: Long = 0L,
    val importFilePath: String = "",
    val importFileUri: Uri = Uri.EMPTY,
    val importResultSuccess: Boolean = true,
    val importedProjects: List<Project>? = null,
    val showImportResult: Boolean = false,
    val importError: String? = null

) {
    /** Whether the export dialog is busy writing the file; the dialog is then locked. */
    val editMode: Boolean get() = isExporting
    /** The project whose settings sheet is open. */
    val pjModel: Project get() = projectLiveTemporary
    // project reads projectLive, while pjModel and selectedProject read projectLiveTemporary, so
    // these names can return two different projects; updating one field does not change the other.
    val project: Project get() = projectLive
    /** The chosen encryption method: "normal" (own password), "randomPassword" or "usbKey". */
    val passwordMode: String get() = encryptedMethod
    /** The names the projects home screen reads these flags under. */
    val isEncryptedSignal: Boolean get() = encryptionSignal
    // isSearchActive has no backing field, so turning search on or off means copying with a new
    // searchSignal.
    val isSearchActive: Boolean get() = searchSignal
    val searchQuery: String get() = searchText
    // Reads sortMenuExpanded, so the sort dialog and the sort menu flag are one value.
    val isSortDialogOpen: Boolean get() = sortMenuExpanded
    // Reads infoDialogSignal, which defaults to false.
    val isProjectInfoDialogOpen: Boolean get() = infoDialogSignal
    // Reads intentSubscription, which has no default, so it must be set on every construction.
    val isSubscriptionDialogOpen: Boolean get() = intentSubscription
    // True as soon as user is non-null; rules is not checked, so a loaded user can still have null
    // rules.
    val isUserLoaded: Boolean get() = user != null
    // Same value as pjModel, since both read projectLiveTemporary.
    val selectedProject: Project get() = projectLiveTemporary
    // Inverts invisibleSignal, so its default of false makes visible true.
    val visible: Boolean get() = !invisibleSignal
    // loadImport is also read as validating and loading, so these three names always agree.
    val isLoadDialogRequested: Boolean get() = loadImport
    /** An import is already running, so another file is not opened. */
    val pendingImport: Boolean get() = isImporting
    // Inverts isEmpty, which has no default and so must be set on every construction.
    val isNotEmptyFlag: Boolean get() = !isEmpty
    // The shared .fcs file dialog's names for the import state above.
    /** The chosen file's name, or the message of a file that could not be read. */
    val imageUri: String get() = importFileName
    // Reads the same isImporting field as pendingImport.
    val syncing: Boolean get() = isImporting
    // Reads loadImport, the field also exposed as isLoadDialogRequested and loading.
    val validating: Boolean get() = loadImport
    /** The shared files bought or made on this device, each with its owner's uid. */
    val sharedFiles: List<FCSUuid> get() = fcsUuidList
    // Null while no .fcs file has been read; fcsFileSingle has no default, so each construction
    // states this.
    val currentFile: FCSFile? get() = fcsFileSingle
    /** Import progress: items done out of all. */
    val minValue: Int get() = currentTaskSize
    // Nothing here keeps currentTaskSize at or below maxTaskSize; for example, values of 3 and 10
    // give minValue 3 and maxValue 10. percentageFloat is a separate field and is not derived from
    // these two.
    val maxValue: Int get() = maxTaskSize
    // The third name for loadImport, next to isLoadDialogRequested and validating.
    val loading: Boolean get() = loadImport
    /** A free file shows no price. */
    val balanceHidden: Boolean get() = importFileFreeSignal
    /** The chosen file's price in FCoin. */
    val balance: Long get() = importFilePricing
    // Reads importFileUserID, which is nullable, so a file with no owner uid gives null here.
    val ownerUid: String? get() = importFileUserID
    // Reads exportFilePath, which is set apart from exportFileName, so the path and the file name
    // can be updated independently.
    val output: String get() = exportFilePath
}
