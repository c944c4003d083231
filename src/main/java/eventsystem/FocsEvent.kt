/*
 * Defines the closed set of events that screens and handlers pass around: selection changes by
 * item ID, signal and dialog toggles, and bulk actions that delete, archive, unarchive, restore or
 * clone lists of domain objects. Each bulk event carries the objects together with a list of ID
 * strings. Because the class is sealed, an exhaustive Kotlin `when` over it must cover every
 * subtype, so a new event forces such handlers to change.
 */
package eventsystem

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.data.files.FileRecord
import app.schedule.StoredSettings
import model.notification.SaveNotificationModel
import model.snapshot.ItemSnapshot
import trash.item.TrashItem

sealed class FocsEvent {
    data class AddItem(val idItem: String): FocsEvent()
    data class RemoveItem(val idItem: String): FocsEvent()
    /**
     * Holds no IDs, so every reference is the same object and equality holds across all uses.
     */
    data object RemoveItemAll: FocsEvent()
    {
        /** The single instance under the name that Java handlers read. */
        @JvmField val instance = this
    }
    /**
     * Carries all IDs in one event, in place of one AddItem per ID.
     */
    data class AddItemAll(val itemList: List<String>): FocsEvent()
    data object OpenEventSignal: FocsEvent()
    data object CloseEventSignal: FocsEvent()
    {
        /** The single instance under the name that Java handlers read. */
        @JvmField val instance = this
    }
    data class OpenEventDialog @JvmOverloads constructor(val status: Boolean = true, val eventType: String): FocsEvent()
    data class StartEventProcess(val status: Boolean = true): FocsEvent()
    data class WriteBackgroundTaskFile(val type: String): FocsEvent()
    data class DeleteFilesAll(
        val filesDeleteList: List<Files>,
        val itemIDList: List<String>
    ): FocsEvent()
    /**
     * The function's result is typed Any?, so any lambda fits. Because this is a data class, two
     * events are equal only if they hold the same function instance.
     */
    data class DeleteFCSAll(
        val fcsDeleteList: List<Files>,
        val itemIDList: List<String>,
        val moveFunction: () -> Any?
    ): FocsEvent()
    /**
     * Function0<Unit> is the same type as () -> Unit, and itemList is a mutable ArrayList, not a
     * read-only List.
     */
    data class DeleteTodoAll(
        val todoDeleteList: List<Todo>,
        val itemList: ArrayList<String>,
        val moveFunction: Function0<Unit>
    ): FocsEvent()
    data class DeleteProjectAll(
        val projectDeleteList: List<Project>,
        val itemIDList: List<String>
    ): FocsEvent()
    data class DeletePlanAll(
        val planDeleteList: List<Plan>,
        val itemIDList: List<String>
    ): FocsEvent()
    data class DeleteNoteAll(
        val noteDeleteList: List<Note>,
        val itemIDList: List<String>
    ): FocsEvent()
    data class DeleteAIChatAll(
        val aiChatDeleteList: List<AIChat>,
        val itemIDList: List<String>
    ): FocsEvent()
    data class DeleteGAppBlockerAll(
        val blockersDeleteList: List<StoredSettings>,
        val itemIDList: List<String>
    ): FocsEvent()
    data class DeleteNBlockerAll(
        val blockersDeleteList: List<FileRecord>,
        val itemIDList: List<String>
    ): FocsEvent()
    data class DeleteSaveNAll(
        val saveNDeleteList: List<SaveNotificationModel>,
        val itemIDList: List<String>
    ): FocsEvent()
    data class DeleteArchiveAll(
        val archiveDeleteList: List<ItemSnapshot>,
        val itemIDList: List<String>
    ): FocsEvent()
    data class DeleteTrashAll(
        val trashDeleteList: List<TrashItem>,
        val itemIDList: List<String>
    ): FocsEvent()
    /**
     * Takes the same ItemSnapshot payload as DeleteArchiveAll, so only the event type tells the
     * two actions apart.
     */
    data class UnArchiveAll(
        val unArchiveList: List<ItemSnapshot>,
        val itemIDList: List<String>
    ): FocsEvent()

    data class RestoreTrashAll(
        val trashRestoreList: List<TrashItem>,
        val itemIDList: List<String>
    ): FocsEvent()

    data class ArchiveProjectAll(
        val projectDeleteList: List<Project>,
        val itemIDList: List<String>
    ): FocsEvent()

    data class ArchivePlanAll(
        val planArchiveList: List<Plan>,
        val itemIDList: List<String>
    ): FocsEvent()

    data class ArchiveNoteAll(
        val noteDeleteList: List<Note>,
        val itemIDList: List<String>
    ): FocsEvent()

    data class ArchiveAIChatAll(
        val aiChatArchiveList: List<AIChat>,
        val itemIDList: List<String>
    ): FocsEvent()
    /**
     * Has the same payload shape as ArchivePlanAll, so only the event type selects cloning.
     */
    data class ClonePlanAll(
        val planCloneList: List<Plan>,
        val itemIDList: List<String>
    ): FocsEvent()
    /** Closes the dialog shown over the trash before one of its items opens. */
    data object HideTrashInfo: FocsEvent()
    /** Opens the trash item [id]: it alone becomes the item the next event acts on. */
    data class OpenTrashItem(val id: String): FocsEvent()
}
