/*
 * Draws the saved-notification screen as a centred container capped at 1000dp wide. While uiState
 * reports loading it shows only a loading indicator. Otherwise it shows either a lazy list of
 * SavedModelCard rows or an animated empty view. uiState decides which of these appears, and the
 * event-system state, view model and isEditing flag are passed unchanged to every card.
 */
@file:JvmName("ContentScreen")
package app.lazylist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSize
import app.ui.modifier.adaptiveWidth
import app.adaptive.isWideScreen
import app.blocker9.NBlockerState
import app.compose.AnimationSpecs
import app.dialogs2.SavedModelCard
import app.icons.ThemeLocals
import app.notifications.saved.SavedNState
import app.progress.LoadingIndicator
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

@Composable
fun Content(
    uiState : State<SavedNState>,
    uiStateNBlocker : State<NBlockerState>,
    uiEventSystemState : State<EventSystemState>,
    viewModel : EventSystemViewModel,
    isEditing : Boolean
){
    val colors = ThemeLocals.LocalColors.current

    // Remembered with the list itself as the key, so the value is taken again only when the list
    // compares unequal to the previous one.
    val notifications = remember(uiState.value.savenNotificationList) { uiState.value.savenNotificationList }

    Box (
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ){
        Box (
            modifier = Modifier
                .adaptiveWidth(maxWidth = 1000.dp)
                .adaptivePadding(
                    start = if(isWideScreen()) 50.dp else 0.dp,
                    end = if(isWideScreen()) 50.dp else 0.dp)
                .wrapContentSize(Alignment.Center),
            contentAlignment = Alignment.TopStart
        ){
            // The loading branch replaces both the list and the empty view. Because
            // AnimatedVisibility leaves composition here, its exit animation does not play when
            // loading starts.
            if(uiState.value.isLoading){
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ){
                    LoadingIndicator(
                        modifier = Modifier.adaptiveSize(15),
                        color = colors.indicatorColor(),
                    )
                }
            }
            else {

                // This branch runs only when not loading, so the test reduces to the list not
                // being empty. The list and the empty view below are therefore chosen by isEmpty
                // alone.
                if(!(uiState.value.isEmpty && !uiState.value.isLoading)){

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                    ) {

                        itemsIndexed(
                            items = notifications,
                            key = { index, item -> item.notificationId ?: "at$index" },
                        ) { index, item ->

                            val bottomPadding = if( notifications.size -1 == index) 100.dp else 2.dp

                            // Only the last row gets 100dp of bottom padding and the others get
                            // 2dp. With 4 items, index 3 gets 100dp and indices 0 to 2 get 2dp.
                            Box (
                                modifier = Modifier
                                    .adaptivePadding(bottom = bottomPadding)
                                    .fillParentMaxWidth(),
                                contentAlignment = Alignment.TopStart
                            ){
                                SavedModelCard(item,uiEventSystemState, viewModel, isEditing)
                            }
                        }

                    }
                }

                // Visible exactly when the list is empty, since loading is already ruled out in
                // this branch.
                AnimatedVisibility(
                    visible = uiState.value.isEmpty && !uiState.value.isLoading,
                    enter = AnimationSpecs.enterTransition(),
                    exit = AnimationSpecs.exitTransition()
                ) {
                    SavedNotificationsEmpty(colors)
                }
            }
        }

    }
}
