package app.todo.viewmodel

import android.net.Uri
import androidx.compose.ui.unit.Dp
import app.schedule.StoredSettings
import app.ui5.CreationMethod
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User
import javax.crypto.SecretKey

data class TodoState(

    val user: User?,
    val rules: Rules?,
    val todoListLive: List<Todo>,
    val blockAppList: List<String>,
    val blockWebList: List<String>,
    val projectRelatedNotesLive: List<Note>,
    val projectRelatedPlansLive: List<Plan>,
    val projectRelatedFilesLive: List<Files>,
    val projectRelatedAIChatsLive: List<AIChat>,


    val moveProjectList: List<Project>,
    val todoCreationMethod: CreationMethod,
    val moveProjectListIsEmpty: Boolean,
    val moveProjectListIsLoading: Boolean,
    val moveProjectSingle: Project?,

    val moveNotesCheckBox: Boolean,
    val intentSubscription: Boolean,
    val intentTypeSubs: String,
    val backSubscriptionStatus: Boolean,

    val intentSubscriptionType: String,
    val intentPromptReadyStatus: Boolean,
    val insufficientFCoinDialogSignal: Boolean,
    val fCoinSpent: Int,
    val fCoinSpentUI: Int,
    val spentActive: Boolean,
    val intentFCoinMarket: Boolean,
    val verificationCompleted: Boolean,
    val movePlansCheckBox: Boolean,
    val moveFilesCheckBox: Boolean,
    val moveAIChatsCheckBox: Boolean,
    val hangingSignal: Boolean,
    val moveTodosCheckBox: Boolean,

    val isMoving: Boolean,
    val isMoveWindowDialog: Boolean,
    val maxTaskSize: Int,
    val currentTaskSize: Int,
    val isMovingCompleted: Boolean,

    val todoIsEmpty: Boolean,
    val notesIsEmpty: Boolean,
    val planIsEmpty: Boolean,
    val aiChatIsEmpty: Boolean,
    val appListIsEmpty: Boolean,
    val webListIsEmpty: Boolean,

    val pageChangerAdd: Boolean,
    val onResume: Boolean,
    val networkStatus: Boolean,
    val pageChangeIDAdd: String,
    val isLoading: Boolean,
    val isLoadingWebPage: Boolean,
    val isErrorWebPage: Boolean,
    val isSuccesWebPage: Boolean,
    val isWebVideoSelected: Boolean,
    val isWebPageSelected: Boolean,
    val todoMediaItemSingle: TodoMediaItem?,

    val error: String,
    val succes: String,
    val date: String,
    val time: String,
    val projectName: String,
    val projectCategory: String,
    val pagerID: String,
    val isScrollingPager: Boolean,
    val reminderStatus: Boolean,
    val fromWidget: Boolean,
    val randomColor: RandomColor,
    val editable: Boolean,
    val signature: String?,
    val projectDetails: Boolean,
    val projectDetailsSignal: Boolean,
    val topBarPadding: Dp,
    val showUrl: Boolean,
    val goUrl: String,
    val projectSingle: Project,
    val todoSingleLive: Todo,
    val blockProjectSingleLive: StoredSettings,
    val projectID: String,
    val updateSignal: Boolean,
    val scrollSignal: Boolean,
    val editSignal: Boolean,
    val cloneSignal: Boolean,
    val createAILoading: Boolean,
    val createAILimitSignal: Boolean,
    val createAILimitInfo: String,
    val createAICancel: Boolean,
    val createAIError: String,
    val selectAIModel: String,
    val gptAPIKey: String,
    val geminiAPIKey: String,
    val createAIErrorSignal: Boolean,
    val focusWindowSignal: Boolean,
    val reorderSignal: Boolean,
    val reorderItemID: Int?,
    var updateActive: Boolean,
    val currentOpenFiles: Files?,
    val currentOpenVideoTodo: Todo?,
    val interstitialAdSignal: Boolean,
    val addVideoTodoUriString: String,
    val addVideoTodoUri: Uri?,
    val addImageTodoUriString: String,
    val addImageTodoUri: Uri?,
    val updateMediaTodoSignal: Boolean,
    val isLoadingImportFile: Boolean,
    val secretKey: SecretKey?,
    val insertSheetVisible: Boolean = false,
    val isError: Boolean = false,
    val hideMoveProjectList: Boolean = false,
    val isProjectLoading: Boolean = false,
    val isDataLoading: Boolean = false,
    val geminiResponse: String? = null,
    /** Height in dp of the project page's header, which the first row of each list leaves clear. */
    val headerHeight: Float = 0f,
    /** A title shown as a badge over the project summary; none while null. */
    val notesTitle: String? = null,
    /** ARGB of the badge text when the project page is not selected. */
    val textColor: Int = -16777216,
    /** The appendices pager: a requested tab ([targetPagerID]), and whether it may scroll yet. */
    val scrollToPagerSignal: Boolean = false,
    val targetPagerID: String = "",
    val isPagerReady: Boolean = true,
    val isPagerRestored: Boolean = true,
    val scrollToStart: Boolean = false,
    val showTabMenu: Boolean = false,
    /** Items over the free plan's limit; the subscription warning shows while above 0. */
    val overLimitCount: Int = 0,
    /** Whether the project has any tab in its appendices pager. */
    val hasAppendices: Boolean = false,
    val isMediaPreviewVisible: Boolean = false,
    val repeat: Boolean = false
) {
    /** The manual to-do form's names: the to-do being edited and the input it holds. */
    val isEditing get() = editSignal
    val editingTodo get() = todoSingleLive
    val selectedProject get() = projectSingle
    val isWebTodo get() = isWebPageSelected
    val isWebMode get() = isWebVideoSelected
    val webUrl get() = todoMediaItemSingle?.url.orEmpty()
    val todoMediaItem get() = todoMediaItemSingle
    val videoUri get() = addVideoTodoUri
    val dateValue get() = date
    val timeValue get() = time
    val isReminderVisible get() = reminderStatus
    /** The manual form always offers a description. */
    val isDescriptionVisible get() = true
    /** A reminder, a picked image or video, or a web page is set, and would be lost on closing. */
    val hasInput get() = date.isNotEmpty() || time.isNotEmpty() || addImageTodoUri != null ||
        addVideoTodoUri != null || todoMediaItemSingle != null
    val creationMethod get() = todoCreationMethod
    /** The project, whose colour the AI to-do sheet's send button takes. */
    val todo get() = projectSingle
    /** An AI list has been made and its FCoin counted. */
    val isGenerated get() = spentActive
    val selectionType get() = pagerID
    val todos get() = todoListLive
    val scrollToEnd get() = scrollSignal
    val aiChats get() = projectRelatedAIChatsLive
    val plans get() = projectRelatedPlansLive
    val notes get() = projectRelatedNotesLive
    val project get() = projectSingle
    val items get() = todoListLive
    val showSubscription get() = intentSubscription
    val activityUpdate get() = onResume
    val activityUpdateExtra get() = updateSignal
    val chatUpdate get() = projectRelatedAIChatsLive
    /** Links of to-dos are shown while the project is editable. */
    val showMediaLink get() = editable
    /** The blocker session of this project, for the remaining-time timer. */
    val activeBlock get() = ActiveBlock(blockProjectSingleLive)
    /** The blocker session whose apps the blocked-apps grid badges while it runs. */
    val todoItem get() = activeBlock
    /** The project, whose colour the timer uses. */
    val userSettings get() = projectSingle
    /** A Refresh asks the to-do list to reload. */
    val reloadRequested get() = updateSignal
    val scrollRequested get() = scrollSignal
    /** Reorder mode: the drag handles are live until the drag stops. */
    val isMoveActive get() = reorderSignal
    /** The to-do flow of the project reported no to-dos (or failed). */
    val hasError get() = todoIsEmpty
    /** The editor of a to-do is open; ticking waits until it closes. */
    val editMode get() = editSignal
    /** An edited or cloned to-do keeps the insert form's text when saved; the form then closes. */
    val canReset get() = editSignal || cloneSignal
    /** The insert form's names: the due date and time, the picked image and the project it lists. */
    val dueDate get() = date
    val dueTime get() = time
    val imageUri get() = addImageTodoUriString
    fun hasRepeat() = repeat
    fun selectedList() = projectSingle
    /** A to-do being edited may be saved as a copy instead. */
    val canClone get() = editSignal
    /** The list rows stay out while the to-dos load or when the project has none. */
    val isListHidden get() = isLoading || hasError
    /** The loading row shows while the to-dos load. */
    val isLoadingMore get() = isLoading && !hasError
    /** The to-do cards show their link and take selection taps only while the page is editable. */
    val showDetails get() = editable
    /** The empty-list row shows once loading ended with no to-dos. */
    val showsExtra get() = !isLoading && todoListLive.isEmpty()

    companion object {
        /**
         * The copy that the view model's Java coroutines call: the values by position, then four
         * masks in which a cleared bit (by field, user = bit 0) replaces that field. The positions
         * leave out five fields (succes among them), so from date on a field's value stands a little
         * before its bit; the fields no caller sets keep their current values.
         */
        @JvmStatic
        fun `copy$default`(state: TodoState, vararg args: Any?): TodoState {
            fun set(field: Int) = (args[97 + field / 32] as Int) shr (field % 32) and 1 == 0
            return state.copy(
                user = if (set(0)) args[0] as User? else state.user,
                rules = if (set(1)) args[1] as Rules? else state.rules,
                fCoinSpent = if (set(21)) args[21] as Int else state.fCoinSpent,
                spentActive = if (set(23)) args[23] as Boolean else state.spentActive,
                onResume = if (set(43)) args[43] as Boolean else state.onResume,
                error = if (set(53)) (args[53] as String?).orEmpty() else state.error,
                date = if (set(55)) (args[54] as String?).orEmpty() else state.date,
                time = if (set(56)) (args[55] as String?).orEmpty() else state.time,
                reminderStatus = if (set(61)) args[58] as Boolean else state.reminderStatus,
                showUrl = if (set(69)) args[66] as Boolean else state.showUrl,
                goUrl = if (set(70)) (args[67] as String?).orEmpty() else state.goUrl,
                updateSignal = if (set(75)) args[71] as Boolean else state.updateSignal,
                scrollSignal = if (set(76)) args[72] as Boolean else state.scrollSignal,
                editSignal = if (set(77)) args[73] as Boolean else state.editSignal,
                createAILoading = if (set(79)) args[75] as Boolean else state.createAILoading,
                createAIError = if (set(83)) (args[79] as String?).orEmpty() else state.createAIError,
                selectAIModel = if (set(84)) (args[80] as String?).orEmpty() else state.selectAIModel,
                gptAPIKey = if (set(85)) (args[81] as String?).orEmpty() else state.gptAPIKey,
                geminiAPIKey = if (set(86)) (args[82] as String?).orEmpty() else state.geminiAPIKey,
                createAIErrorSignal = if (set(87)) args[83] as Boolean else state.createAIErrorSignal,
            )
        }
    }
}
