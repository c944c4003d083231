/*
 * Wraps a composable call in a callable object holding one of two argument sets, and on invoke
 * draws either a compact file card or an alarm-permission alert. The secondary constructors fix
 * the mode and fill the untyped files and action slots. invoke casts those slots back according to
 * mode, so each slot's real type depends on which constructor built the object.
 */
package app.videopreview

import actions.EventStateAction
import alarm.ui.AlarmPermissionAlert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import callbacks.EventStateCallback
import app.colors.toColor as toColorLong
import com.veldelix.focs.feature_focs.domain.model.files.Files
import filepreview.FilePreviewEventHandler
import todos.TodoEventHandler
import app.todo.viewmodel.TodoState

/**
 * A mode of 0 draws the file card, and any other value draws the alert. files and action are typed
 * Any because they hold different types in each mode.
 */
class VideoPreviewLambda private constructor(
    private val mode: Int,
    private val stateHolder: State<*>,
    private val seed: Long,
    private val flag: Boolean,
    private val files: Any,
    private val action: Any,
) {
    constructor(
        seed: Long,
        events: TodoEventHandler,
        dialogState: MutableState<*>,
        stateHolder: State<*>,
        flag: Boolean,
    ) : this(1, stateHolder, seed, flag, events, dialogState)

    /**
     * Builds mode 0, with the Files record and the file-preview handler in their matching slots.
     */
    constructor(
        files: Files,
        stateHolder: State<*>,
        action: FilePreviewEventHandler,
        seed: Long,
        flag: Boolean,
        changed: Int,
    ) : this(0, stateHolder, seed, flag, files, action)

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> FileCompactCard(
                files as Files,
                stateHolder as State<Nothing>,
                action as FilePreviewEventHandler,
                seed,
                flag,
            )

            else -> {
                val localStateFromVM =
                    stateHolder.value as TodoState
                val alarmTime = localStateFromVM.todoSingleLive.dateValue
                // The project's colorRandom must be non-null, because the !! throws otherwise.
                val timingColor = localStateFromVM.projectSingle.colorRandom!!.toColorLong()
                val events = files as TodoEventHandler
                val dialogState = action as MutableState<*>
                // Callbacks are kept across recompositions as long as the event handler is the same
                val onSet = remember(events) { EventStateCallback(4, events, dialogState) }
                val onDismiss = remember(events) { EventStateAction(events, dialogState, 1) }
                AlarmPermissionAlert(
                    alarmTime,
                    onSet,
                    onDismiss,
                    seed,
                    flag,
                    timingColor
                )
            }
        }
    }
}
