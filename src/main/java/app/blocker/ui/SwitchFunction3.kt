/*
 * Acts as a three-argument composable lambda whose body is chosen by kind, with two captured
 * values. Kind 0 draws the tab-row indicator for the pager's current page in the theme's indicator
 * color. Any other kind forwards a to-do view model and an optional Int state to ProfileContent.
 */
package app.blocker.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.ui.modifier.ModifierFactory
import app.ui5.ProfileContent

// region SwitchFunction3
class SwitchFunction3(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val pagerState = first as PagerState
                val colors = second as ThemeColors
                val scrollScope = p0 as List<TabPosition>
                val composer = p1 as Composer
                val context = p2 as Int
                
                // The indicator height is passed as 0.dp, and the offset modifier goes through
                // applyFractions with 0.5f and 0.75f.
                TabRowDefaults.Indicator(
                    ModifierFactory.applyFractions(
                        androidx.compose.foundation.layout.f_2.q(
                            with(TabRowDefaults) {
                                // Picks the tab position at the pager's current page, so the list
                                // must have an entry for that index or the lookup throws.
                                Modifier.tabIndicatorOffset(scrollScope[pagerState.currentPage])
                            },
                            null,
                            3
                        ),
                        0.5f,
                        0.75f,
                        composer,
                        12
                    ),
                    0.dp,
                    colors.indicatorColor(),
                    composer,
                    0,
                    2
                )
                return Unit
            }
            else -> {
                val viewModel = first as TodoListViewModel
                val visibility = second as State<Int?>
                val scrollScope = p0 as AnimatedVisibilityScope
                val composer = p1 as Composer
                p2 as Int
                
                // Receives only the captured values and the composer; the visibility scope is not
                // passed on.
                ProfileContent(viewModel, visibility, composer, 0)
                return Unit
            }
        }
    }
}
// endregion
