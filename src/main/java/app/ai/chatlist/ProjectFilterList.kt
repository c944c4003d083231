package app.ai.chatlist

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.veldelix.focs.R
import projectfilter.ProjectFilterRow

/** The project filter choices of the chat list: "all chats" first, then [projectNames]. */
fun buildProjectFilterList(context: Context, projectNames: List<String>): List<String> =
    listOf(context.getString(R.string.all_chats)) + projectNames

/** The chat list's project chips: the notes list's filter row, which takes the theme as state. */
@Composable
fun ProjectFilterChips(projectNames: List<String>, selectedProject: MutableState<String>, isDarkTheme: Boolean) {
    ProjectFilterRow(projectNames, selectedProject, remember(isDarkTheme) { mutableStateOf(isDarkTheme) })
}
