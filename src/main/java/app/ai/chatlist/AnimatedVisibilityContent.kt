/*
 * Renders the drawer items for a chat list inside an animated-visibility block. Each drawer
 * callback is a prebuilt action object, and these objects share the view model, coroutine scope
 * and state holders given to the constructor.
 */
package app.ai.chatlist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

class AnimatedVisibilityContent(
    private val dataState: EventSystemViewModel,
    private val scope: CoroutineScope,
    private val reverseLayout: MutableState<Boolean>,
    private val visibleBottomSheet: MutableState<EventSystemState>,
    private val modifier: List<Any?>
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // The integer given to each action object picks the branch of its body that runs; 0 on
        // ShowcaseActionRunner picks the branch that gathers chat ids.
        DrawerItems(
            selectAllClickState=visibleBottomSheet.value.selectAllSignal,
            onShowcaseNextStep = ShowcaseActionRunner(scope, modifier, visibleBottomSheet, dataState, 0),
            onCancel = ProjectDialogAction(1, dataState, reverseLayout, visibleBottomSheet),
            onArchiveClick = ArchiveActionLambda(dataState, 4, modifier),
            onDelete = EventAction(dataState, 2),
        )
    }
}
