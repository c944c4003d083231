/*
 * Packs three unrelated click handlers into one Function0, so one class can serve wherever a
 * no-argument callback is expected. Both constructors store their arguments in four fields typed
 * Any, and invoke casts them back for the chosen branch. Branch 0 gathers chat ids and hands them
 * to a follow-up action, branch 1 steps a showcase forward, and any other value bumps a timer
 * counter and restarts the timer. The branches reuse the same slots for different objects, so each
 * cast depends on which constructor and code were used.
 */
package app.ai.chatlist

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import app.blocking.screen.LazyListLambda
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import focs.explorer.viewmodel.TodoDetailViewModel as PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared body of several callbacks; cancelGenerationState selects which one runs.
class ShowcaseActionRunner : Function0<Unit> {
    val cancelGenerationState: Int
    val scope: Any
    val genTitlesMap: Any?
    val dismissAllChatSelectionState: Any
    val onGenerationStateChange: Any

    constructor(
        scope: CoroutineScope,
        genTitlesMap: Any?,
        dismissAllChatSelectionState: State<*>,
        onGenerationStateChange: ViewModel,
        cancelGenerationState: Int
    ) {
        this.cancelGenerationState = cancelGenerationState
        this.scope = scope
        this.genTitlesMap = genTitlesMap
        this.dismissAllChatSelectionState = dismissAllChatSelectionState
        this.onGenerationStateChange = onGenerationStateChange
    }

    /**
     * Always selects branch 1, placing the step list, visibility flag, context and step index in
     * the slots that branch 1 reads them from.
     */
    constructor(
        steps: List<*>,
        showShowcase: MutableState<Boolean>,
        context: Context,
        currentStep: MutableState<Int>
    ) {
        cancelGenerationState = 1
        genTitlesMap = steps
        scope = showShowcase
        dismissAllChatSelectionState = context
        onGenerationStateChange = currentStep
    }

    override fun invoke() {
        when (cancelGenerationState) {
            0 -> {
                val coroutineScope = scope as CoroutineScope
                val titles = genTitlesMap as List<*>
                val selectionState = dismissAllChatSelectionState as MutableState<EventSystemState>
                val viewModel = onGenerationStateChange as EventSystemViewModel
                val chatIds = mutableListOf<String>()
                // Ids are gathered inside the coroutine, and the completion handler reads chatIds
                // once the job ends, even if it was cancelled and the list is partial. Topic and
                // Chat items without a chat_id are skipped, as are items of other types.
                coroutineScope.launch {
                    titles.map {
                        when (it) {
                            is Topic -> {
                                it.chat_id?.let { it1 -> chatIds.add(it1) }
                            }

                            is Chat -> {
                                it.chat_id?.let { it1 -> chatIds.add(it1) }
                            }

                            else -> {}
                        }
                    }
                }.invokeOnCompletion(LazyListLambda(3, viewModel, selectionState, chatIds)::invoke)
            }
            1 -> {
                val currentStep = genTitlesMap as List<*>
                val show = scope as MutableState<Boolean>
                val context = dismissAllChatSelectionState as Context
                val preferences = onGenerationStateChange as MutableState<Int>
                // Advances the step index until it reaches the last step. With three steps the
                // index goes from 0 to 1 to 2, and a tap at 2 hides the showcase and records it as
                // seen. An empty list gives a limit of -1, so the first tap hides it at once.
                if (preferences.value < currentStep.size - 1) {
                    preferences.value = preferences.value + 1
                } else {
                    show.value = false
                    context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE)
                        .edit().putBoolean("has_seen_showcase", true).apply()
                }
            }
            else -> {
                val isTimerRunning = scope as CoroutineScope
                val controlsTimer = genTitlesMap as MutableIntState
                val player = dismissAllChatSelectionState as State<*>
                val playerState = onGenerationStateChange as PlayerViewModel
                // The counter is incremented before the coroutine starts, so restartControlsTimer
                // sees the new value.
                controlsTimer.intValue++
                isTimerRunning.launch {
                    playerState.restartControlsTimer(player, controlsTimer)
                }

            }
        }
    }
}
