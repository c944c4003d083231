/*
 * Draws a thin divider in a faded copy of the panel colour, with the coin balance row below it.
 * Each call reads the spent amount from the shared UI state.
 */
package app.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose2.FcoinBalance
import app.todo.viewmodel.TodoListUiState
import app.ui.modifier.responsiveHeight

/**
 * 动画面板内容组件
 *
 * 功能说明：
 * - 展示一条带半透明颜色背景的分隔线。
 * - 在其下方展示 [FcoinBalance]。
 *
 * @param isVisible 传递给 [FcoinBalance] 的标志。
 * @param color 分隔线与 [FcoinBalance] 使用的颜色。
 */
class AnimatedPanelContent(
    private val color: Color,
    private val state: State<TodoListUiState>,
    private val isVisible: Boolean
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier
            .responsiveHeight(1.dp)
            .fillMaxWidth()
        // The divider takes its 1 dp height and full width from the modifier above. Its colour is
        // set to 30% alpha, so it shows fainter than the full colour passed to FcoinBalance.
        Spacer(modifier.background(color.copy(alpha = 0.3f), RectangleShape))
        // Reading state.value during composition subscribes this composable to the state, so it
        // recomposes whenever fCoinSpentUI changes.
        FcoinBalance(state.value.fCoinSpentUI, color, isVisible)
    }
}
