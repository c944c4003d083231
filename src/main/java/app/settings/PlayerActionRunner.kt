/*
 * Packs three different click handlers into one function object. It either closes a dialog and
 * possibly starts an update flow, launches a state refresh job, or launches release of a video
 * preview. Each public constructor fixes kind and stores its arguments in untyped slots, and
 * invoke casts them back by kind. Slot order in a constructor and the casts in its branch must
 * therefore stay in step, or a click throws ClassCastException.
 */
package app.settings

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import app.usecase.insert.InsertAppUseCase as Repository
import app.chat.events.FilesViewModel as PlayerEvent
import app.projects.importing.ProjectListViewModel as FeatureViewModel
import app.projects.importing.UiEvent
import app.projects.importing.ProjectState as UiState
import jobs.StateJobs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.videopreview.releaseVideoPreview
import app.di3.BaseApplication as Preferences

// One click action class for three callers; kind selects which work is done.
@OptIn(UnstableApi::class)
class PlayerActionRunner private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val state: MutableState<Boolean>,
    private val third: Any?,
) : () -> Unit {

    /**
     * Kind 2 stores scope, player, fullscreen state and event. It is handled by the else branch,
     * so any kind other than 0 or 1 takes this path.
     */
    constructor(
        scope: CoroutineScope,
        player: ExoPlayer,
        isFullScreenMode: MutableState<Boolean>,
        event: PlayerEvent,
    ) : this(2, scope, player, isFullScreenMode, event)

    /**
     * Kind 1 stores scope, repository, state and preferences; the state goes into the shared state
     * slot that Refresh receives first.
     */
    constructor(
        scope: CoroutineScope,
        state: MutableState<Boolean>,
        repository: Repository,
        preferences: Preferences,
    ) : this(1, scope, repository, state, preferences)

    /**
     * Kind 0 stores uiState in first, activity in second, the dialog flag in state and the view
     * model in third.
     */
    constructor(
        showDialog: MutableState<Boolean>,
        activity: Activity?,
        uiState: MutableState<UiState>,
        viewModel: FeatureViewModel,
    ) : this(0, uiState, activity, showDialog, viewModel)

    override fun invoke() {

        when (kind) {
            // The dialog flag is cleared before any check, so the dialog closes even when no
            // activity is present or no update type is allowed.
            0 -> {
                val activity = second as Activity?
                @Suppress("UNCHECKED_CAST")
                val uiState = first as State<UiState>
                val viewModel = third as FeatureViewModel
                state.value = false
                if (activity != null) {
                    // Proceeds only if appUpdateInfo is non-null and allows type 0 or type 1; a
                    // null info makes both comparisons true and returns.
                    if (uiState.value.appUpdateInfo?.isUpdateTypeAllowed(0) != true &&
                        uiState.value.appUpdateInfo?.isUpdateTypeAllowed(1) != true
                    ) {
                        return
                    }
                    viewModel.onEvent(
                        UiEvent.StartUpdateFlow(activity, uiState.value.appUpdateInfo!!)
                    )
                }
            }

            1 -> {
                val scope = first as CoroutineScope
                // The job runs in the caller's scope, so cancelling that scope also cancels the
                // refresh.
                scope.launch(
                    block = StateJobs.Refresh(state, second as Repository, third as Preferences, null)
                )
            }

            else -> {
                val scope = first as CoroutineScope
                scope.launch(
                    block = { releaseVideoPreview(second as ExoPlayer, state, third as PlayerEvent) }
                )
            }
        }

    }

}
