/*
 * Builds the options sheet for one note with three entries: delete, pin or unpin, and archive.
 * Each entry launches its suspend effect in a coroutine tied to this composition, because hiding
 * the sheet suspends. All entries and the back handler share one sheet state, and each effect
 * sends its events before hiding the sheet. The entry list starts hidden; visibleOption begins
 * false and is only handed to MenuEffect.
 */
package app.notes.menu

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.components.DismissHost
import app.icons.IconResource
import app.icons.ThemeLocals
import app.resources.AppUtils
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import home.actions.AnimatedPlanListContent
import kotlinx.coroutines.launch
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.SheetState
import com.veldelix.focs.R

@Composable
fun NotesOptionsMenu(
    notesState: MutableState<NoteState>,
    modalSheetState: SheetState,
    notesViewModel: NoteEditorViewModel,
    selectionState: MutableState<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {
    val scope = rememberCoroutineScope()
    val colors = ThemeLocals.LocalAppColors.current
    val context = LocalContext.current
    // The label is rebuilt only when the pin value read at composition changes. A pinned note
    // shows unpin, while an unpinned note or no note at all shows pin.
    val pinState = remember(notesState.value.noteSingle?.pin) {
        mutableStateOf(
            if(notesState.value.noteSingle != null){
                if (notesState.value.noteSingle!!.pin){
                    context.getString(R.string.unpin)
                }else{
                    context.getString(R.string.pin)
                }
            }else{
                context.getString(R.string.pin)
            }
        )
    }
    // Entries appear in this order: delete, pin, archive. Each onClick is remembered against the
    // objects it captures, so the same lambda is reused across recompositions.
    var result = listOf(
        DismissHost (
            hostIcon = IconResource.Trash.INSTANCE,
            hostText = AppUtils.getStringResource(R.string.delete),
            onClick = remember(scope, modalSheetState, eventSystemViewModel, notesState) {
                {
                    scope.launch {
                        DeleteOptionEffect(eventSystemViewModel, notesState, modalSheetState)
                    }
                }
            }
        ),
        DismissHost(
            hostText = pinState.value,
            hostIcon = IconResource.Pin.INSTANCE,
            onClick = remember(scope, notesState, notesViewModel, modalSheetState) {
                {
                    scope.launch {
                        // The toggle changes the note object in place, so the label above changes
                        // only when a later composition reads the new pin value.
                        PinOptionEffect(notesState, notesViewModel, modalSheetState)
                    }
                }
            }
        ),
        DismissHost(
            hostText = AppUtils.getStringResource(R.string.archive),
            hostIcon = IconResource.Archive.INSTANCE,
            onClick = remember(scope, eventSystemViewModel, notesState, selectionState, modalSheetState) {
                {
                    scope.launch {
                        ArchiveOptionEffect(eventSystemViewModel, notesState, selectionState, modalSheetState)
                    }
                }
            }
        )
    )


    // Closes the sheet on back press while it is shown
    if (modalSheetState.isVisible){
        // Registered only while the sheet is visible. Otherwise back presses reach other handlers.
        BackHandler(
            enabled = true,
            onBack = remember(scope, modalSheetState) {
                {
                    scope.launch {
                        SheetDismissEffect(modalSheetState)
                    }
                }
            }
        )
    }

    // Starts false, so the entry list is hidden on first composition until this value is set to
    // true.
    val visibleOption = remember {
        mutableStateOf(false)
    }

    // The Unit key runs MenuEffect once when the menu enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit){
        MenuEffect(visibleOption)
    }

    // Both offsets equal the content height, so the list enters from fully below and exits back
    // downward.
    AnimatedVisibility(
        visible = visibleOption.value,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        // Receives the theme colors and the three entries in the order built above.
        AnimatedPlanListContent(colors, result)
    }
}
