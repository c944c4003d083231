package app.chat.actions

import app.chat.events.FilesState
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

/** The names the project page's top bar (TodoTopBar) reads of the page's state. */

/** A free user whose premium is held back (the page's hanging signal, as the plans page reads it). */
internal val TodoState.premiumBlocked: Boolean get() = hangingSignal

/** The project may be changed on this device. */
internal val TodoState.hasEditAccess: Boolean get() = editable

/** The project's plans, chats and files: with its notes, what an export holds besides the to-dos. */
internal val TodoState.checklists: List<Plan> get() = projectRelatedPlansLive
internal val TodoState.events: List<AIChat> get() = projectRelatedAIChatsLive
internal val TodoState.images: List<Files> get() = projectRelatedFilesLive

/** The project's blocker session is running: its remaining time shows in the bar. */
internal val TodoState.isTimerVisible: Boolean get() = activeBlock.isTimerVisible == true

/** An export of the page's project runs on the projects' view model (export.ExportDialog), none on the page. */
internal class ProjectExportState(val isExporting: Boolean)
internal val TodoState.exportState: ProjectExportState get() = ProjectExportState(isExporting = false)

/** The project's files, as the files tab lists them. */
internal val FilesState.files: List<Files> get() = projectRelatedFilesLive

/** Focus mode on or off: the project tools sheet's signal, as the focus box sends it. */
internal fun TodoViewAction.Companion.SetFocusMode(on: Boolean): TodoViewAction = TodoViewAction.ChangeFocusWindowSignal(on)
