/*
 * Renders the ai_chats destination: NavGraphRoutes builds it once per graph build and calls invoke
 * from composable("ai_chats"), while the view models and shared tab state come from the
 * constructor.
 */
package app.home2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.ai.chatlist.AIChatListScreen
import ai.chat.viewmodel.AIChatsViewModel
import eventsystem.EventSystemViewModel
import app.home.state.HomeState
import app.home.state.HomeViewModel

class AiChatsRoute(
    private val chatViewModel: AIChatsViewModel,
    private val eventSystemViewModel: EventSystemViewModel,
    private val selectedTabState: State<HomeState>,
    private val projectsViewModel: HomeViewModel
) {

    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The full-size Box lets the chat list fill the area the NavHost gives it; the arguments
        // go to AIChatListScreen by position, so their order must match its parameters.
        Box(modifier = Modifier.fillMaxSize()) {
            AIChatListScreen(
                chatViewModel,
                eventSystemViewModel,
                selectedTabState,
                projectsViewModel
            )
        }
    }
}
