package work.update

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.work.impl.WorkDatabase

import apps.AppInfo

import assistant.AssistantEvent
import assistant.AssistantState
import assistant.AssistantViewModel

import blocker.BlockerEvent
import blocker.BlockerState
import app.blocker9.BlockerViewModel

import com.veldelix.focs.R

import notes.NotesEvent
import notes.NotesState
import notes.NotesViewModel

import options.ModelOptions

import panel.PanelController

import quiz.QuizEvent
import quiz.QuizViewModel

import runtime.MutableIntValue
import runtime.ReadOnlyState

import session.FocusSession

import stats.StatsEvent
import stats.StatsViewModel

import util.Toasts

import work.core.Logger
import work.core.WorkState
import work.data.WorkProgress
import work.data.WorkSpec

import java.util.UUID

/**
 * Runs one of several actions chosen by kind. The three untyped fields are cast inside each branch
 * in the order that branch reads them.
 */
@Suppress("UNCHECKED_CAST")
class StateTask(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val updater: ProgressUpdater = first as ProgressUpdater
                val id: UUID = second as UUID
                val data: androidx.work.b_2 = third as androidx.work.b_2
                val workSpecId: String = id.toString()
                val logger: Logger = Logger.get()
                val tag: String = ProgressUpdater.TAG
                logger.debug(tag, "Updating progress for " + id + " (" + data + ")")
                val workDatabase: WorkDatabase = updater.workDatabase
                // c() comes before the lookup, and q() runs exactly once on each path: after u()
                // on success, or in the finally before the rethrow.
                workDatabase.c()
                try {
                    val spec: WorkSpec? = workDatabase.B().findWorkSpec(workSpecId)
                    if (spec != null) {
                        // Progress is stored only for RUNNING work. A spec in any other state is
                        // logged and ignored rather than failing.
                        if (spec.state == WorkState.RUNNING) {
                            val progress: WorkProgress = WorkProgress(workSpecId, data)
                            workDatabase.A().insert(progress)
                        } else Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.")
                        // u() is reached for both running and non-running specs, but not when the
                        // spec is missing.
                        workDatabase.u()
                    } else throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                } catch (throwable: Throwable) {
                    try {
                        Logger.get().error(tag, "Error updating Worker progress", throwable)
                        // The same throwable is rethrown after logging, so callers see the
                        // original failure.
                        throw throwable
                    } finally {
                        workDatabase.q()
                    }
                }
                workDatabase.q()
                return null
            }
            1 -> {
                val viewModel: NotesViewModel = first as NotesViewModel
                val selectedNoteIds: List<*> = second as List<*>
                val state: ReadOnlyState = third as ReadOnlyState
                // Selection mode is turned off first. The archive event then receives both the
                // passed ids and the ids selected in state.
                viewModel.onEvent(NotesEvent.DisableSelection())
                viewModel.onEvent(NotesEvent.ArchiveNotes(selectedNoteIds, (state.value as NotesState).selectedIds))
                // The snackbar event is sent only after the archive event.
                viewModel.onEvent(NotesEvent.ShowSnackbar("ARCHIVE"))
                return Unit
            }
            2 -> {
                val viewModel: QuizViewModel = first as QuizViewModel
                val selectedModel: MutableState<Any?> = second as MutableState<Any?>
                val quizQuestions: MutableIntValue = third as MutableIntValue
                selectedModel.value = "Gemini 2.5 Pro"
                quizQuestions.setIntValue(ModelOptions.Gemini.value)
                // The display name sent here is read back from selectedModel after it was set
                // above.
                viewModel.onEvent(QuizEvent.SelectModel("gemini-2.5-pro-preview-06-05", selectedModel.value as String))
                return Unit
            }
            3 -> {
                val userAgrees: MutableState<Any?> = first as MutableState<Any?>
                val isAccepted: MutableState<Any?> = second as MutableState<Any?>
                val context: Context = third as Context
                // Each call flips the agreement and resets isAccepted to false. The new value is
                // saved with apply(), which writes asynchronously.
                userAgrees.value = (userAgrees.value as Boolean).xor(true)
                isAccepted.value = false
                val agreed: Boolean = userAgrees.value as Boolean
                context.getSharedPreferences("agreement_pref", 0).edit().putBoolean("has_accepted_agreement", agreed).apply()
                return Unit
            }
            4 -> {
                val viewModel: AssistantViewModel = first as AssistantViewModel
                val state: State<*> = second as State<*>
                val sheetState: PanelController = third as PanelController
                // The option is toggled from the current state, then the sheet is collapsed.
                viewModel.onEvent(AssistantEvent.SetOptionEnabled((state.value as AssistantState).optionEnabled.xor(true)))
                sheetState.setExpanded(false)
                return Unit
            }
            5 -> {
                val state: State<*> = first as State<*>
                val viewModel: AssistantViewModel = second as AssistantViewModel
                val context: Context = third as Context
                // && binds tighter than ||. A ready file session is enough to send, and so is any
                // one of image, text, audio or document on its own.
                if ((state.value as AssistantState).fileSession != null && (state.value as AssistantState).fileReady || (state.value as AssistantState).hasImage || (state.value as AssistantState).hasText || (state.value as AssistantState).hasAudio || (state.value as AssistantState).hasDocument) viewModel.onEvent(AssistantEvent.Send)
                else Toasts.show(context, if ((state.value as AssistantState).fileSession == null) R.string.files_are_initialized else R.string.files_are_not_initialized, context, 0)
                return Unit
            }
            6 -> {
                val state: State<*> = first as State<*>
                val packageInfo: AppInfo = second as AppInfo
                val viewModel: BlockerViewModel = third as BlockerViewModel
                // A locked active session stops any change to the package list.
                if ((state.value as BlockerState).activeSession != null) {
                    val item: FocusSession? = (state.value as BlockerState).activeSession
                    if (item == null || item.isLocked) return Unit
                }
                // This toggles membership: a selected package is removed, an unselected one is
                // added.
                if ((state.value as BlockerState).selectedPackages.contains(packageInfo.packageName)) viewModel.onEvent(BlockerEvent.RemovePackage(packageInfo.packageName))
                else viewModel.onEvent(BlockerEvent.AddPackage(packageInfo.packageName))
                return Unit
            }
            7 -> {
                val viewModel: AssistantViewModel = first as AssistantViewModel
                val selectedModel: MutableState<Any?> = second as MutableState<Any?>
                val quizQuestions: MutableIntValue = third as MutableIntValue
                selectedModel.value = "Gemini 2.5 Flash"
                // Both model choices in this file set the same int option.
                quizQuestions.setIntValue(ModelOptions.Gemini.value)
                viewModel.onEvent(AssistantEvent.SelectModel("gemini-2.5-flash-preview-05-20"))
                return Unit
            }
            else -> {
                val stopTimeString: String = first as String
                val viewModel: StatsViewModel = second as StatsViewModel
                val stopTimeValue: MutableState<Any?> = third as MutableState<Any?>
                // The stop time is stored first, then the range is reset to weekly every time.
                stopTimeValue.value = stopTimeString
                viewModel.onEvent(StatsEvent.SelectRange("weekly"))
                return Unit
            }
        }
    }
}
