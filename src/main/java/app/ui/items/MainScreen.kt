/*
 * Builds the app's main screen as one composable that reads two view models and picks what to draw
 * from their state. File state from FileManagerViewModel switches the central area between a
 * loading indicator, a file list and an empty-state button. EventSystemViewModel's uiState
 * controls a bottom sheet, a dialog and an animated overlay layered over that content. A dark-mode
 * flag read from shared preferences is passed down to the list items.
 */
package app.ui.items

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.veldelix.focs.R
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.util.fadeInOnStart as fadeInOnAppear
import app.ui.isTablet
import app.filemanager.FileManagerViewModel
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.state3.ModalBottomSheetHost
import app.progress.LoadingIndicator
import app.screens2.EventSystemDialogFCS
import eventsystem.EventSystemViewModel
import ui.storage.showStoragePath as StorageSection

@Composable
fun showMainScreen (
    fileManagerViewModel: FileManagerViewModel = viewModel(),
    eventSystemViewModel: EventSystemViewModel = viewModel()
) {
    // The cast requires LocalContext to be an Activity itself; any other context makes it throw
    // ClassCastException.
    val context = LocalContext.current as Activity

    val state = fileManagerViewModel.state
    val eventSystemState = eventSystemViewModel.uiState
    val scope = rememberCoroutineScope()

    val themeColors : ThemeColors = ThemeLocals.colors.current
    // Keyed on themeColors.mode, so preferences are read again only when the theme mode changes;
    // otherwise the same state survives recomposition. A missing "is_dark" key yields false.
    val isDark = remember(themeColors.mode) {
        val prefs = context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
        mutableStateOf(prefs.getBoolean("is_dark", false))
    }

    // Read once per composition and shared by the list and the event overlay, so both see the same
    // snapshot of files.
    val filesList = state.value.filesListLive
    val listState = rememberLazyListState()


    // The same eventSignal flag also drives the overlay animation near the end, so the sheet and
    // the overlay appear together. Closing the sheet goes through closeEventSignal, which is
    // expected to clear this flag.
    if (eventSystemState.value.eventSignal) {
        ModalBottomSheetHost(
            isVisible = true,
            close = eventSystemViewModel::closeEventSignal,
        )
    }

    // The dialog receives both view models and both states, since it works on file state as well
    // as event state.
    if (eventSystemState.value.eventDialogWindow) {
        EventSystemDialogFCS(
            state, 
            fileManagerViewModel,
            eventSystemState,
            eventSystemViewModel
        )
    }

    // Children of a Box are drawn in order, so the overlay added after the Column is drawn on top
    // of the screen content.
    Box(modifier = Modifier.fillMaxSize().background(color = themeColors.background())) {
        Column(
            Modifier.fillMaxSize().background(color = themeColors.background()).statusBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StorageSection(context.getString(R.string.txt_sd_mem))


            // weight(1f) gives this box all the height left under the storage section. The later
            // navigationBarsPadding keeps its content clear of the navigation bar.
            Box(modifier = Modifier.background(color = themeColors.background()).weight(1f).adaptivePadding(horizontal = 3.dp, vertical = 3.dp).navigationBarsPadding()) {

                // Loading wins over every other case: while isLoading is true, neither the list
                // nor the empty-state button is composed.
                if (state.value.isLoading) {
                    Column(
                        Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        LoadingIndicator(
                            Modifier.clip(RoundedCornerShape(10)).adaptivePadding(horizontal = 30.dp, vertical = 30.dp).adaptiveHeight(3.dp).fillMaxWidth(),
                            color = themeColors.primary(),

                        )
                    }
                } else {
                    when {
                        // When the list is empty this branch draws nothing, leaving the area to
                        // the animated button further down.
                        state.value.isEmpty && !state.value.isLoading -> {
                            // The empty state is shown by the action button below
                        }
                        else -> {
                            // Tablets get 50 dp of padding on every side and phones get none. The
                            // list then fades in over 1000 ms when it first appears.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().adaptivePadding(
                                    horizontal = if (isTablet()) 50.dp else 0.dp,
                                    vertical = if (isTablet()) 50.dp else 0.dp
                                ).fadeInOnAppear(durationMillis = 1000),
                                state = listState
                            ) {
                                itemListContent(
                                    fileManagerViewModel = fileManagerViewModel,
                                    filesList = filesList,
                                    filesState = state,
                                    eventSystemViewModel = eventSystemViewModel,
                                    eventSystemState = eventSystemState,
                                    isDark = isDark
                                )
                            }
                        }
                    }


                    // Uses the same empty-and-not-loading test as the branch above, so the button
                    // fades in exactly when the list is absent.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = state.value.isEmpty && (state.value.isLoading == false),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        ActionButtonComposable(themeColors)
                    }
                }
            }//box
        }
        // Expands over 500 ms when eventSignal turns true and shrinks over 500 ms when it turns
        // false.
        AnimatedVisibility(
            visible = eventSystemState.value.eventSignal,
            enter = expandVertically(tween(500)),
            exit = shrinkVertically(tween(500))
        ) {
            // The composition-bound scope is passed in so coroutines the overlay launches are
            // cancelled when this screen leaves composition.
            EventSystemOverlayContent(
                eventSystemViewModel,
                scope,
                eventSystemState,
                filesList
            )
        }
    }

}
