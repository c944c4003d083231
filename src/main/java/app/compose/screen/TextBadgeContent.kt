/*
 * Shows the current notes title as link-aware text inside a rounded, tinted box. Link clicks go to
 * the view model through NoteQueryLambda mode 0. Selection sets both the box tint and the text
 * colour. Selected panels use theme colours; unselected ones use fallbackColor and the text colour
 * held in the UI state.
 */
package app.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.countries.LinkText
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.ui.modifier.responsivePadding

class TextBadgeContent(
    private val state: State<TodoListUiState>,
    private val isSelected: Boolean,
    private val colors: ThemeColors,
    private val fallbackColor: Color,
    private val viewModel: TodoListViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Copying notesTitle into a local lets the null check smart-cast it for LinkText. When it
        // is null, nothing is emitted.
        val notesTitle = state.value.notesTitle
        if (notesTitle != null) {
            // The first padding sits outside the clip and tint as a margin. The second comes after
            // the background and insets the text by 5 dp at the start and top inside the tinted
            // area.
            Box(
                modifier = Modifier
                    .responsivePadding(start = 5.dp, end = 20.dp, bottom = 20.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        (if (isSelected) colors.onPrimary() else fallbackColor).copy(alpha = 0.2f),
                        RectangleShape
                    )
                    .responsivePadding(start = 5.dp, top = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                // Opens a clicked link through the view model
                val onLinkClick = remember(viewModel) { NoteQueryLambda(viewModel, 0) }
                // The click callback above is remembered on viewModel, so it is rebuilt only when
                // the view model changes. The unselected text colour is built with Color(...) from
                // the state's textColor value, and the text is capped at three lines.
                LinkText(
                    text = notesTitle,
                    fontSize = 15,
                    linkColor = colors.secondary(),
                    textColor = if (isSelected) colors.primary() else Color(state.value.textColor),
                    maxLines = 3,
                    onLinkClick = onLinkClick
                )
            }
        }
    }
}
