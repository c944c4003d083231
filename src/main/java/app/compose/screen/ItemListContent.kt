/*
 * Renders a tab row over the given items. Each tab selection goes through MultiActionLambda mode
 * 0, which stores the chosen index in scrollState and animates listState to that page.
 */
package app.compose.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.compose2.TabRow
import kotlinx.coroutines.CoroutineScope

class ItemListContent(
    private val items: List<Any?>,
    private val listState: PagerState,
    private val scope: CoroutineScope,
    private val enabled: Boolean,
    private val color: Color,
    private val scrollState: MutableIntState
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val currentPage = listState.currentPage
        // this.scope is the class's CoroutineScope, not the AnimatedVisibilityScope parameter. The
        // remember keys keep one callback instance across recompositions until the scope or the
        // pager state changes.
        val onSelect = remember(this.scope, listState) {
            MultiActionLambda(this.scope, 0, scrollState, listState)
        }
        TabRow(items as List<String>, currentPage, onSelect, enabled, color)
    }
}
