/*
 * Shows the blocker screen as a centred, width-limited box. It holds a loading indicator while
 * loading, and afterwards either the blocker list or an empty-state view. The list comes from
 * uiState. A BlockListScope is built from it and the other parameters, remembered, and handed to a
 * LazyColumn as its content. nmLimitEnabled decides between the list and the empty state, and both
 * branches read uiState.value, so they follow changes to that state.
 */
package feature.blocker.ui

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.blocker9.BlockerViewModel
import app.blocker9.NBlockerState
import app.icons.ThemeLocals
import app.ui.modifier.limitWidth
import app.ui.modifier.isLargeScreen as needsSidePadding
import app.ui.modifier.adaptivePadding as responsivePadding
import app.ui.modifier.responsiveSize
import app.progress.LoadingIndicator
import app.todo.view.EmptyStateContent
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

@Composable
fun BlockerScreen(
    uiState: State<NBlockerState>,
    uiEventSystemState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel,
    enabled: Boolean,
    viewModel: BlockerViewModel
) {
    val colors = ThemeLocals.colors.current
    val context = LocalContext.current
    // A ForegroundService instance and an Intent aimed at that service class are created here and
    // passed down to every row.
    val service = ForegroundService()
    val serviceIntent = Intent(context, ForegroundService::class.java)
    // The same list is returned until nBlockerList changes, so it can act as a key for the
    // remembered BlockListScope below.
    val list = remember(uiState.value.nBlockerList) {
        uiState.value.nBlockerList
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val widthLimit = Modifier.limitWidth(0f, 1000)
        // Side padding only applies when the layout asks for it
        val paddingStart = if (needsSidePadding()) 50f else 0f
        val paddingEnd = if (needsSidePadding()) 50f else 0f
        // The 50f side padding goes in as the third and fourth arguments of responsivePadding, and
        // the content is centred inside the width limit.
        Box(
            modifier = widthLimit
                .responsivePadding(0f, 0f, paddingStart, paddingEnd, 0f, 0f)
                .wrapContentSize(Alignment.Center)
        ) {
            if (uiState.value.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator(
                        modifier = Modifier.responsiveSize(15),
                        color = colors.accentColor()
                    )
                }
            } else {
                // This branch runs only when isLoading is false, so the value reduces to
                // !nmLimitEnabled: the list shows when nmLimitEnabled is false and is skipped when
                // it is true.
                val showActualList = !uiState.value.nmLimitEnabled || uiState.value.isLoading

                if (showActualList) {
                    // A new BlockListScope is built whenever any of these keys differs from the
                    // previous composition, so the LazyColumn gets content built from the current
                    // list and handlers.
                    val blockList = remember(
                        list,
                        uiState,
                        uiEventSystemState,
                        eventSystemViewModel,
                        enabled,
                        viewModel,
                        service,
                        serviceIntent
                    ) {
                        BlockListScope(
                            items = list,
                            uiState = uiState,
                            uiEventSystemState = uiEventSystemState,
                            eventHandler = eventSystemViewModel,
                            enabled = enabled,
                            onAction = viewModel,
                            service = service,
                            serviceIntent = serviceIntent
                        )
                    }

                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = blockList
                    )
                }

                // Visible exactly when the list above is hidden, since isLoading is false here;
                // the empty state fades in and out instead of appearing abruptly.
                AnimatedVisibility(
                    visible = uiState.value.nmLimitEnabled && !uiState.value.isLoading,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = {
                        EmptyStateContent(
                            type = 2,
                            colors = colors
                        ).invoke(this)
                    }
                )
            }
        }
    }
}
