/*
 * Renders the notes destination: NavGraphRoutes creates it with the notes view model and shared
 * state, then calls invoke from composable("notes") with the animation scope and back stack entry.
 */
package app.home2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import eventsystem.EventSystemViewModel
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.noteeditor.ui.NotesListScreen
import app.notes.viewmodel.NoteEditorViewModel

class NotesRoute(
    private val notesViewModel: NoteEditorViewModel,
    private val eventSystemViewModel: EventSystemViewModel,
    private val selectedTabState: State<HomeState>,
    private val projectsViewModel: HomeViewModel
) {

    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // NotesListScreen takes its four arguments by position, so their order here must match its
        // parameter list; the Box lets it fill the destination.
        Box(modifier = Modifier.fillMaxSize()) {
            NotesListScreen(
                notesViewModel,
                eventSystemViewModel,
                selectedTabState,
                projectsViewModel
            )
        }
    }
}
