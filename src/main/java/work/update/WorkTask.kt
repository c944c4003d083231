/*
 * Runs a four-argument action chosen by kind. Kind 0 is the body of
 * ForegroundUpdater.setForegroundAsync: it promotes a worker to the foreground and notifies the
 * foreground service. The other kinds are UI handlers: playing speakable messages, closing a quiz
 * sheet, starting ID-token sign-in and selecting a note. Kind 0 returns null, and every other kind
 * returns Unit.
 */
package work.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.work.impl.foreground.SystemForegroundService

import auth.CredentialClient

import chat.SpeechActions

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project

import credentials.CredentialRequest

import host.HostContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import login.LoginScreen

import material.ModalSheetState

import messages.MessageItem

import notes.NotesEvent
import notes.NotesState
import notes.NotesViewModel

import panel.PanelController

import profile.UserSession

import quiz.QuizViewModel

import quizscreen.QuizScreen

import signin.IdTokenOption

import util.WorkSpecIds

import work.core.ForegroundInfo
import work.core.Logger
import work.data.WorkGenerationalId
import work.data.WorkSpec
import work.foreground.ForegroundIntents
import work.runtime.Processor
import work.runtime.WorkerWrapper

import java.security.MessageDigest
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class WorkTask(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val updater: ForegroundUpdater = first as ForegroundUpdater
                val id: UUID = second as UUID
                val foregroundInfo: ForegroundInfo = third as ForegroundInfo
                val context: Context = fourth as Context
                val workSpecId: String = id.toString()
                // The spec is looked up by the string form of the UUID.
                val spec: WorkSpec? = updater.workSpecDao.findWorkSpec(workSpecId)
                // Promotion is refused when the spec is gone or already finished, because a
                // finished worker cannot be moved to the foreground.
                if (spec == null || spec.state.isFinished()) throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                val processor: Processor = updater.processor
                // The processor lock keeps the move from pending to foreground workers atomic with
                // respect to other processor updates.
                synchronized(processor.lock) {
                    Logger.get().info(Processor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground")
                    val remove: WorkerWrapper? = processor.pendingWorkers.remove(workSpecId)
                    if (remove != null) {
                        // A single shared wake lock is created and acquired only when none is held
                        // yet, so promoting a second worker reuses it.
                        if (processor.foregroundLock == null) {
                            val wakeLock: PowerManager.WakeLock = WakeLocks.newWakeLock(processor.context, "ProcessorForegroundLck")
                            processor.foregroundLock = wakeLock
                            wakeLock.acquire()
                        }
                        // A worker that is not pending is not moved, and no start intent is sent
                        // for it.
                        processor.foregroundWorkers.put(workSpecId, remove)
                        // The start intent uses the generational id of the removed worker's own
                        // spec.
                        val startForegroundIntent: Intent = ForegroundIntents.startForeground(processor.context, WorkSpecIds.generationalId(remove.workSpec), foregroundInfo)
                        ContextCompat.startForegroundService(processor.context, startForegroundIntent)
                    }
                }
                // The notify intent below is sent whether or not a pending worker was found, so
                // the notification is updated in either case.
                val generationalId: WorkGenerationalId = WorkSpecIds.generationalId(spec)
                val action: String = ForegroundIntents.TAG
                val intent: Intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(intent)
                return null
            }
            1 -> {
                val update: Function1<Any?, Unit> = first as Function1<Any?, Unit>
                val scope: CoroutineScope = second as CoroutineScope
                val speakableMessages: State<*> = third as MutableState<*>
                val onPlayTtsClicked: PanelController = fourth as PanelController
                // Only messages that are playable or already playing are passed to update, in
                // their original order.
                update((speakableMessages.value as List<*>).filter {
                    val item: MessageItem = it as MessageItem
                    item.isPlayable || item.isPlaying
                })
                // Playback starts in a new coroutine after the list has been updated.
                scope.launch(block = SpeechActions.PlayJob(onPlayTtsClicked, null))
                return Unit
            }
            2 -> {
                val chatSheetState: ModalSheetState = first as ModalSheetState
                val scope: CoroutineScope = second as CoroutineScope
                val context: HostContext = third as HostContext
                val quizViewModel: QuizViewModel = fourth as QuizViewModel
                // Nothing is launched while the sheet is hidden.
                if (chatSheetState.isVisible()) scope.launch(block = QuizScreen.SheetJob(context, chatSheetState, quizViewModel, null))
                return Unit
            }
            3 -> {
                val isLoadingGoogleSignIn: MutableState<Any?> = first as MutableState<Any?>
                val activity: Activity = second as Activity
                val scope: CoroutineScope = third as CoroutineScope
                val user: UserSession = fourth as UserSession
                // The loading flag is set before the request is built and stays true until the
                // launched job changes it.
                isLoadingGoogleSignIn.value = true
                val credentialManager: CredentialClient = CredentialClient(3)
                // The nonce is the SHA-256 hex digest of a random UUID
                val rawNonce: String = UUID.randomUUID().toString()
                val bytes: ByteArray = rawNonce.toByteArray()
                val digest: ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)
                var hashedNonce: String = ""
                // Each of the 32 digest bytes becomes two lowercase hex characters, giving 64 in
                // total. A negative byte such as -1 formats as "ff".
                for (byte in digest) {
                    hashedNonce += String.format("%02x", byte)
                }
                val serverClientId: String = activity.getString(R.string.webClientId)
                // An empty client id stops the call with an exception before any coroutine is
                // launched.
                if (serverClientId.isEmpty()) throw IllegalArgumentException("serverClientId should not be empty")
                val googleIdOption: IdTokenOption = IdTokenOption(serverClientId, hashedNonce)
                val options: ArrayList<Any?> = ArrayList()
                options.add(googleIdOption)
                // The request carries exactly one credential option.
                val request: CredentialRequest = CredentialRequest(options.toList())
                scope.launch(block = LoginScreen.GoogleSignInJob(credentialManager, activity, request, user, isLoadingGoogleSignIn, null))
                return Unit
            }
            else -> {
                val project: Project = first as Project
                val viewModel: NotesViewModel = second as NotesViewModel
                val state: State<*> = third as State<*>
                val note: Note = fourth as Note
                // Notes in projects that are not editable ignore this action entirely.
                if (project.getEditable()) {
                    viewModel.onEvent(NotesEvent.EnableSelection)
                    // The note's id is compared as a string, and it is only sent for selection
                    // when not already selected, so a note is never selected twice.
                    if ((state.value as NotesState).selectedIds.contains(note.getId().toString()).not()) viewModel.onEvent(NotesEvent.SelectNote(note.getId().toString()))
                }
                return Unit
            }
        }
    }
}
