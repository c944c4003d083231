package ai.chat.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.ui.dialog.ColorPickerLambda
import app.compose.CustomDrapDownMenu
import focs.explorer.viewmodel.FocsExplorerState
import app.ui.state.MenuContentLambda
import app.compose.MenuListContent
import app.compose.PageKeyLambda
import app.ui.screens.ScreenContentLambda
import app.compose.StateResetLambda
import app.compose.StatusButton
import focs.explorer.viewmodel.TodoDetailViewModel
import app.compose.ViewModelActionLambda
import app.compose.insetPadding
import app.icons.ThemeColors
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The primary constructor is private; the public ones fix which slot holds what, so colors, pager
 * state and view model land where invoke expects them.
 */
class ContentLambda private constructor(
    val kind: Int,
    val host: Any?,
    val state: Any?,
    val payload: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Used for kinds 0 and 2; kind 2 also needs items to be an ArrayList, since that branch casts
     * payload to it.
     */
    constructor(kind: Int, state: MutableState<Boolean>, items: List<*>, colors: ThemeColors) :
        this(kind, colors, state, items)

    /**
     * Always kind 1: the pager state becomes host, the selection map becomes state and the items
     * become payload.
     */
    constructor(pagerState: PagerState, items: List<*>, selection: LinkedHashMap<*, *>) :
        this(1, pagerState, selection, items)

    /**
     * Kind 3, which reaches the else branch like any kind other than 0, 1 or 2.
     */
    constructor(state: State<FocsExplorerState>, colors: ThemeColors, viewModel: TodoDetailViewModel) :
        this(3, colors, state, viewModel)

    @Composable
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val colors = host as ThemeColors
                val expanded = state as MutableState<Boolean>
                val items = payload as List<*>
                // When the low bits of changed equal 2 the composer may skip, and skipToGroupEnd
                // keeps the last output; the other branches use the same test.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val isExpanded = expanded.value
                    val offset = DpOffset(10.dp, 10.dp)
                    // Alignment comes from the box scope directly; the menu then gets the theme
                    // surface as background and shrinks to its content width.
                    val modifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomCenter) }
                        .background(colors.surface(), RectangleShape)
                        .wrapContentWidth()
                    // Nothing keys this callback, so it is built on the first composition and
                    // reused for the life of this slot.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss == Composer.Empty) {
                        onDismiss = StateLambda(1, expanded)
                        composer.updateRememberedValue(onDismiss)
                    }
                    CustomDrapDownMenu(
                        expanded = isExpanded,
                        onDismissRequest = onDismiss as () -> Unit,
                        modifier = modifier,
                        offset = offset,
                        content = rememberComposableLambda(
                            -998972852,
                            true,
                            MenuContentLambda(items, 1, colors, expanded),
                            composer
                        ),
                    )
                } else composer.skipToGroupEnd()
            }

            1 -> {
                val pagerState = host as PagerState
                val items = payload as List<*>
                val selection = state as LinkedHashMap<*, *>
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val fillWidth = Modifier.fillMaxWidth().fillMaxWidth(1.0f)
                    val itemsChanged = composer.changed(items)
                    var pageKey = composer.rememberedValue()
                    // The page-key function is rebuilt whenever the items list differs from the
                    // last composition, so pager keys follow the current list.
                    if (itemsChanged || pageKey == Composer.Empty) {
                        pageKey = PageKeyLambda(items, 2)
                        composer.updateRememberedValue(pageKey)
                    }
                    // beyondViewportPageCount = 1 keeps one page on each side of the visible one
                    // composed ahead of time.
                    HorizontalPager(
                        state = pagerState,
                        modifier = fillWidth,
                        beyondViewportPageCount = 1,
                        key = pageKey as (Int) -> Any,
                        pageContent = rememberComposableLambda(
                            -1882003930,
                            true,
                            ColorPickerLambda(1, items, selection),
                            composer
                        ),
                    )
                } else composer.skipToGroupEnd()
            }

            2 -> {
                val colors = host as ThemeColors
                val expanded = state as MutableState<Boolean>
                val items = payload as ArrayList<*>
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val isExpanded = expanded.value
                    val offset = DpOffset(10.dp, 10.dp)
                    // Unlike kind 0 this menu has no bottom-centre alignment, and payload must be
                    // an ArrayList or the cast above fails.
                    val modifier = Modifier
                        .background(colors.surface(), RectangleShape)
                        .wrapContentWidth()
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss == Composer.Empty) {
                        // As in kind 0 the dismiss callback is created once and reused, here a
                        // StateResetLambda over the same expanded state.
                        onDismiss = StateResetLambda(3, expanded)
                        composer.updateRememberedValue(onDismiss)
                    }
                    CustomDrapDownMenu(
                        expanded = isExpanded,
                        onDismissRequest = onDismiss as () -> Unit,
                        modifier = modifier,
                        offset = offset,
                        content = rememberComposableLambda(
                            -697359219,
                            true,
                            MenuListContent(1, items, colors),
                            composer
                        ),
                    )
                } else composer.skipToGroupEnd()
            }

            else -> {
                val explorerState = state as State<FocsExplorerState>
                val colors = host as ThemeColors
                val viewModel = payload as TodoDetailViewModel
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // While the explorer state reports loading, this branch emits nothing.
                    if (!explorerState.value.isLoading) {
                        Box(
                            modifier = Modifier.insetPadding(),
                            contentAlignment = Alignment.Center
                        ) {
                            val isLoading = explorerState.value.isLoading
                            val color = colors.secondary()
                            // The click callback is recreated when the view model instance
                            // changes, so the button acts on the current view model.
                            val viewModelChanged = composer.changed(viewModel)
                            var onClick = composer.rememberedValue()
                            if (viewModelChanged || onClick == Composer.Empty) {
                                onClick = ViewModelActionLambda(viewModel, 1)
                                composer.updateRememberedValue(onClick)
                            }
                            StatusButton(
                                isLoading,
                                color,
                                onClick as () -> Unit,
                                content = rememberComposableLambda(
                                    1183517968,
                                    true,
                                    ScreenContentLambda(colors, 4),
                                    composer
                                ),
                            )
                        }
                    }
                } else composer.skipToGroupEnd()
            }
        }
    }
}
