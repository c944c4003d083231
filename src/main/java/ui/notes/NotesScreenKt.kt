package ui.notes

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals
import app.layout.animateEntrance
import app.adaptive.isWideScreen
import app.ui.modifier.responsivePadding
import app.todo.viewmodel.TodoState

@Composable
fun NotesScreen(uiState: State<TodoState>) {
    val colors = ThemeLocals.current

    // The cast throws if the composition's context is not an Activity; AppIconItem needs the
    // Activity for its PackageManager.
    val context = LocalContext.current as Activity

    // Remembered without keys, so the flag keeps whether the list was empty at first composition;
    // later changes to the list do not update it.
    val showTitles = remember { mutableStateOf(uiState.value.blockAppList.isNotEmpty()) }
    val titles = uiState.value.blockAppList

    val showLinks = remember { mutableStateOf(uiState.value.blockWebList.isNotEmpty()) }
    val links = uiState.value.blockWebList

    val showTitlesEmpty = remember(uiState.value.todoItem.enabled) {
        mutableStateOf(uiState.value.todoItem.enabled)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colors.background(),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = colors.background(),
                    shape = RectangleShape
                )
                .animateEntrance(durationMillis = 1000)
                .responsivePadding(
                    top = 5.dp,
                    start = if (isWideScreen()) 50.dp else 0.dp,
                    end = if (isWideScreen()) 50.dp else 0.dp
                )
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center)
        ) {
            // The builder is recreated only when one of these keys changes; showTitles and
            // showLinks are not keys, but the builder reads their current values each time the
            // grid content runs.
            val gridContent = remember(titles, uiState, context, showTitlesEmpty, colors, links) {
                NoteGridBuilder(
                    titles,
                    links,
                    uiState,
                    showTitles,
                    colors,
                    context,
                    showTitlesEmpty,
                    showLinks
                )
            }
            // Fixed(5) gives five equal columns, and the header fills all five through maxLineSpan
            // in NoteGridBuilder.
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(10.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = gridContent
            )
        }
    }
}
