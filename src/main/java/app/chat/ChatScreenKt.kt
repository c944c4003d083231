/*
 * Builds a two-tab screen where a TabRow and a HorizontalPager share one pager state, so tapping a
 * tab and swiping pages stay in step. ChatPage draws each pager page, receiving the page index
 * plus the same ui state, screen id, view models, focus manager and keyboard controller. While the
 * second page is shown, a back press scrolls to the first page instead of leaving the screen.
 */
package app.chat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.todo.viewmodel.TodoState as TodoListUiState
import app.adaptive.adaptivePadding
import app.adaptive.adaptiveWidth
import app.adaptive.isLargeScreen
import app.adaptive.scaledHeight
import app.blocker.viewmodel.StatusViewModel
import app.blocker.viewmodel2.GBlockerViewModel
import app.icons.ThemeColors
import kotlinx.coroutines.launch
import com.veldelix.focs.R

@Composable
fun ChatScreen(
    modifier1: Modifier,
    uiState: State<TodoListUiState>,
    screenId: Long,
    viewModel: GBlockerViewModel,
    statusViewModel: StatusViewModel = viewModel()
) {

    val colors = ThemeColors.current

    val coroutineScope = rememberCoroutineScope()

    val focusManager = LocalFocusManager.current

    val keyboardController = LocalSoftwareKeyboardController.current

    val tabs = listOf(stringResource(R.string.status), stringResource(R.string.roasted))

    // The page count follows the tabs list, so it is 2 here, and adding a title adds a page.
    val pagerState = rememberPagerState { tabs.size }

    // Back on the second tab returns to the first one
    if (pagerState.currentPage == 1) {
        // BackHandler is in the composition only while page 1 is current, so on page 0 back
        // presses reach the outer handler.
        BackHandler {
            coroutineScope.launch { pagerState.animateScrollToPage(0) }
        }
    }

    Column(
        modifier = modifier1.background(colors.surface).fillMaxSize(),
        horizontalAlignment =  Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        Column(
            modifier = Modifier
                .adaptiveWidth(maxWidth = 1000)
                .adaptivePadding(
                    start = if (isLargeScreen()) 50.dp else 0.dp,
                    end = if (isLargeScreen()) 50.dp else 0.dp
                )
                .wrapContentSize(Alignment.Center),
            horizontalAlignment =  Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.scaledHeight(30),
                containerColor = colors.surface,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    )
                },
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                                coroutineScope.launch { pagerState.animateScrollToPage(index) }
                            },
                            text = { Text(text = title) }
                        )
                    }
                }
            )
        }

        // The pager sits outside the width-capped column, so it fills the full width of the outer
        // column.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            ChatPage(page, uiState, screenId, viewModel, statusViewModel, focusManager, keyboardController)
        }

    }
}
