package app.todo.viewmodel

import android.net.Uri
import androidx.compose.ui.unit.Dp
import app.schedule.StoredSettings
import app.ui5.CreationMethod
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem

sealed class TodoViewAction {
    /**
     * If `type` is left out it takes its default, and `ShowPremium` below never passes it. So
     * every action built through `ShowPremium` carries that default type.
     */
    data class SubscriptionIntent(val status: Boolean, val type: String = "zenith", val intentType: String, val back: Boolean): TodoViewAction()
    data class InsufficientFCoinDialogSignal(val signal: Boolean): TodoViewAction()
    data class IsScrollingPager(val isScrolling: Boolean): TodoViewAction()
    data class ChangeWebVideoSignal(val signal: Boolean): TodoViewAction()
    /**
     * As a data object it has one instance, and its `toString` is its own name, so it compares
     * equal wherever it is sent.
     */
    data object FCoinMarketIntentClean: TodoViewAction()
    data class ProjectDetails(val details: Boolean) : TodoViewAction()
    data class ProjectDetailsSignal(val signal: Boolean) : TodoViewAction()
    data class OnResume(val resume: Boolean): TodoViewAction()
    data class UpdateTodoSingleLive(val todo: Todo): TodoViewAction()
    data class UpdateDate(val date: String): TodoViewAction()
    data class UpdateTime(val time: String): TodoViewAction()
    data class ScrollSignal(val signal: Boolean): TodoViewAction()
    /**
     * `id` may be null, so the flag can be sent without naming an item.
     */
    data class ReorderSignal(val signal: Boolean, val id: Int?): TodoViewAction()
    data class InterstitialAdSignal(val signal: Boolean): TodoViewAction()
    /**
     * The id and its add status travel together in one action, so one cannot change without the
     * other.
     */
    data class ChangePagerIDAdd(val pagerIDAdd: String, val pagerAddStatus: Boolean): TodoViewAction()
    data class ChangePagerID(val pagerID: String): TodoViewAction()
    data class MoveAIChatsCheckBox(val status: Boolean): TodoViewAction()
    data class MoveTodosCheckBox(val status: Boolean): TodoViewAction()
    data class MovePlansCheckBox(val status: Boolean): TodoViewAction()
    data class MoveNotesCheckBox(val status: Boolean): TodoViewAction()
    /**
     * Unlike the other Move check boxes, this one also carries the list of files the flag applies
     * to.
     */
    data class MoveFilesCheckBox(val status: Boolean, val fileList: List<Files>): TodoViewAction()
    /**
     * The default is true, so `MoveIsWindowDialog()` with no argument asks for the open state.
     */
    data class MoveIsWindowDialog(val status: Boolean = true): TodoViewAction()
    data object MoveCancel: TodoViewAction()
    data class MoveSingleProject(val project: Project?): TodoViewAction()
    data object StartingMove: TodoViewAction()
    /**
     * The constructor does no check on either index, not even for range or sign.
     */
    data class MoveItem(val fromIndex: Int, val toIndex: Int): TodoViewAction()
    data class CollectTopBarPadding(val dp: Dp): TodoViewAction()
    /**
     * `uri` may be null while `uriString` is required, so a path string can be sent without a
     * parsed `Uri`.
     */
    data class AddTodoImageUriChange(val uri: Uri?, val uriString: String): TodoViewAction()
    data class AddTodoVideoUriChange(val uri: Uri?, val uriString: String): TodoViewAction()
    data class UpdateWebPageSingle(val todoMediaItem: TodoMediaItem?): TodoViewAction()
    data class GetWebPage(val url: String): TodoViewAction()
    data object ResetWebPageInfo: TodoViewAction()
    /**
     * Both fields default to null, so `GetWebVideo()` carries neither a url nor a name.
     */
    data class GetWebVideo(val url:String?=null, val name:String?=null): TodoViewAction()
    data class GoUrl(val show: Boolean, val url: String): TodoViewAction()
    data class CloneSignal(val signal: Boolean): TodoViewAction()
    data class EditSignal(val signal: Boolean): TodoViewAction()
    data class ChangeTodoCreationMethod(val creationMethod: CreationMethod): TodoViewAction()
    data class SetCreationMethod(val creationMethod: CreationMethod): TodoViewAction()
    data class SetInsertSheetVisible(val visible: Boolean): TodoViewAction()
    /**
     * The default is true, so `CancelCreateAITodoList()` with no argument means cancel.
     */
    data class CancelCreateAITodoList(val cancel: Boolean = true): TodoViewAction()
    data class ChangeTodoCreationAIModel(val model: String): TodoViewAction()
    data class CreateRemoteTodoList(val prompt: String): TodoViewAction()
    data object Refresh: TodoViewAction()
    /**
     * The default is true, so `UpdateSignal()` raises the signal.
     */
    data class UpdateSignal(val signal: Boolean = true): TodoViewAction()
    /**
     * Defaults to true, like `UpdateSignal`.
     */
    data class UpdateMediaTodoSignal(val signal: Boolean = true): TodoViewAction()
    data class UpdateProject(val project: Project): TodoViewAction()
    data class UpdateProjectsTimeStamp(val id: Int): TodoViewAction()
    data class UpdateBlocker(val blockModel: StoredSettings): TodoViewAction()
    data class Insert(
        val todoName: String,
        val todoDescription: String?,
        val projectID: String,
        val reminderStatus: Boolean,
        val timeValue: String,
        val dateValue: String,
        val alarmId: Int,
        val todoType: String,
        val todoMediaItem: TodoMediaItem?
    ): TodoViewAction()
    data class Update(val todo: Todo): TodoViewAction()
    /**
     * With no arguments, `up` is false and `currentTodo` is null.
     */
    data class Replace(val up: Boolean = false, val currentTodo: Todo?=null): TodoViewAction()
    data class HangingSignal(val signal: Boolean): TodoViewAction()
    /**
     * This one defaults to false, the opposite of the signal defaults above.
     */
    data class UsageLimitSignal(val value: Boolean = false): TodoViewAction()
    data class ChangeCurrentOpenVideoTodo(val todo: Todo): TodoViewAction()
    data class ChangeCurrentOpenFiles(val files: Files): TodoViewAction()
    data class ChangeFocusWindowSignal(val signal: Boolean): TodoViewAction()
    data class ShowMediaPreview(val show: Boolean): TodoViewAction()
    data object ClearInput: TodoViewAction()
    data class SetReminderEnabled(val enabled: Boolean): TodoViewAction()
    data class ShowMessage(val message: String, val show: Boolean): TodoViewAction()
    data class HeightChanged(val height: Float): TodoViewAction()
    data class ScrollToPagerID(val pagerID: String, val signal: Boolean): TodoViewAction()
    data class HasAppendices(val has: Boolean): TodoViewAction()
    /** The text of the link dialog (state.goUrl); "" clears it. */
    data class UpdateText(val text: String): TodoViewAction()
    data class ShowTabMenu(val show: Boolean): TodoViewAction()
    /** The step of the creation sheet by its place in [CreationMethod]: 0 is the first choice. */
    data class SelectIndex(val index: Int): TodoViewAction()
    /** Opens or closes the move window with the project picked in it (null: none picked). */
    data class UpdateDialogState(val isMoveWindowDialog: Boolean, val moveProjectSingle: Project?): TodoViewAction()

    /** The manual to-do form's names for the actions above. */
    companion object {
        // Arguments are passed by position into `Insert`, so both parameter lists must stay in the
        // same order. Swapping two same-typed values such as `timeValue` and `dateValue` would
        // still compile.
        fun InsertTodo(
            todoName: String, todoDescription: String?, projectID: String, reminderStatus: Boolean,
            timeValue: String, dateValue: String, alarmId: Int, todoType: String, todoMediaItem: TodoMediaItem?
        ) = Insert(todoName, todoDescription, projectID, reminderStatus, timeValue, dateValue, alarmId, todoType, todoMediaItem)
        fun UpdateTodo(todo: Todo) = Update(todo)
        fun SetDate(date: String) = UpdateDate(date)
        fun SetTime(time: String) = UpdateTime(time)
        // `path` becomes `uriString` on the built action.
        fun SelectImage(uri: Uri?, path: String) = AddTodoImageUriChange(uri, path)
        // Same shape as `SelectImage`, but builds the video case.
        fun SelectVideo(uri: Uri?, path: String) = AddTodoVideoUriChange(uri, path)
        fun FetchWebPage(url: String) = GetWebPage(url)
        fun SetTodoMediaItem(todoMediaItem: TodoMediaItem?) = UpdateWebPageSingle(todoMediaItem)
        // `visible` becomes the `signal` field of `ChangeWebVideoSignal`.
        fun SetUrlInputVisible(visible: Boolean) = ChangeWebVideoSignal(visible)
        fun ShowHangingDialog(signal: Boolean) = HangingSignal(signal)
        // Named arguments skip `type`, so it gets the default. For example, `ShowPremium(true,
        // "x", false)` equals `SubscriptionIntent(true, intentType = "x", back = false)`.
        fun ShowPremium(status: Boolean, intentType: String, back: Boolean) = SubscriptionIntent(status, intentType = intentType, back = back)
    }
}
