package app.compose.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.project.ProjectSummary
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.ui.modifier.responsivePadding
import kotlinx.coroutines.CoroutineScope

class ProjectScreenContent(
    private val state: State<TodoListUiState>,
    private val isSelected: Boolean,
    private val colors: ThemeColors,
    private val fallbackColor: Color,
    private val viewModel: TodoListViewModel,
    private val items: List<Any?>,
    private val listState: PagerState,
    private val scope: CoroutineScope,
    private val scrollState: MutableIntState
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.Transparent, RectangleShape)
        ) {
            // Show a small badge if notesTitle is not null
            AnimatedVisibility(
                visible = state.value.notesTitle != null,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // The AnimatedVisibility content scope is passed in as this. TextBadgeContent
                // checks notesTitle again itself, so once the title becomes null it emits nothing
                // while the shrink animation runs.
                TextBadgeContent(state, isSelected, colors, fallbackColor, viewModel).invoke(this)
            }

            // Padding comes before clip and background, so the 5, 5, 20 and 20 dp margins stay
            // outside the rounded tint.
            Box(
                modifier = Modifier
                    .responsivePadding(start = 5.dp, top = 5.dp, end = 20.dp, bottom = 20.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        if (isSelected) {
                            // Both branches use 20% alpha; only the base colour depends on
                            // selection.
                            colors.onPrimary().copy(alpha = 0.2f)
                        } else {
                            fallbackColor.copy(alpha = 0.2f)
                        },
                        RectangleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                ProjectSummary(state)
            }

            AnimatedVisibility(
                visible = !state.value.isLoading,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                ItemListContent(
                    items = items,
                    listState = listState,
                    scope = this@ProjectScreenContent.scope,
                    enabled = isSelected,
                    color = fallbackColor,
                    scrollState = scrollState
                ).invoke(this)
            }
        }
    }
}
