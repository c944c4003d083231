/*
 * Fills a lazy staggered grid in a fixed order: a top bar, an optional pinned header, the pinned
 * plan rows, an optional header for the other plans, those rows, and a closing spacer. hasPinned
 * gates both headers, while isCompact hides both row groups together. Every entry is wrapped by
 * composableLambdaInstance with a fixed number and true, and both row lambdas share the sheet,
 * filter, event, view-model and selection state passed in.
 */
package app.editplan

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.editplan.gridItemContent as composableLambdaInstance
import app.plan.reminder.PlanLambdas
import app.plans.viewmodel.PlansViewModel
import app.icons.ThemeColors as ColorPalette
import app.ui.screens.ChatLambda
import eventsystem.EventSystemViewModel

/**
 * Each item list feeds the count as well as its key lambda, content-type lambda and row lambda, so
 * all four read the same items.
 */
class StaggeredGridContent(
    val hasPinned: Boolean,
    val isCompact: Boolean,
    val pinnedItems: List<*>,
    val otherItems: List<*>,
    val topBarState: MutableState<Boolean>,
    val colorState: ColorPalette,
    val pinnedTitle: String,
    val sortOrder: SheetState,
    val filterState: MutableState<*>,
    val listener: EventSystemViewModel,
    val sectionState: PlansViewModel,
    val selection: MutableState<Int>,
    val otherTitle: String,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val lazyStaggeredGridScope = p1 as LazyStaggeredGridScope
        // Keys must be unique within the lazy grid, which is why each single item gets its own
        // fixed string.
        lazyStaggeredGridScope.item(
            key = "topbar",
            content = composableLambdaInstance(
                -2080621202,
                true,
                TopBarContent(0, topBarState),
            ),
        )
        // When nothing is pinned both headers are skipped, but the pinned rows are still emitted;
        // with an empty pinnedItems list that adds no rows.
        if (hasPinned) {
            lazyStaggeredGridScope.item(
                key = "pinned",
                content = composableLambdaInstance(
                    -1876890167,
                    true,
                    PinnedHeaderContent(colorState, pinnedTitle),
                ),
            )
        }
        // In compact mode neither row group is emitted, leaving only the top bar, any headers and
        // the spacer.
        if (isCompact.not()) {
            lazyStaggeredGridScope.items(
                count = pinnedItems.size,
                key = PlanItemContentLambda(
                    ChatLambda(1),
                    pinnedItems
                ),
                contentType = PlanItemKeyLambda(pinnedItems),
                itemContent = composableLambdaInstance(
                    284833944,
                    true,
                    PlanRowContent(
                        pinnedItems,
                        sortOrder,
                        filterState,
                        listener,
                        sectionState,
                        selection,
                    ),
                ),
            )
        }
        if (hasPinned) {
            lazyStaggeredGridScope.item(
                key = "other",
                content = composableLambdaInstance(
                    1347410817,
                    true,
                    ComposeLambda(
                        0,
                        colorState,
                        otherTitle
                    ),
                ),
            )
        }
        if (isCompact.not()) {
            // Mirrors the pinned block, with the second set of key, content-type and row lambdas
            // built over otherItems.
            lazyStaggeredGridScope.items(
                count = otherItems.size,
                key = PlanItemContentLambda2(
                    PlanLambdas(2),
                    otherItems
                ),
                contentType = PlanItemKeyLambda2(otherItems),
                itemContent = composableLambdaInstance(
                    284833944,
                    true,
                    PlanRowContent2(
                        otherItems,
                        sortOrder,
                        filterState,
                        listener,
                        sectionState,
                        selection,
                    ),
                ),
            )
        }
        // The spacer is added last whatever the flags, so the grid always ends with it.
        lazyStaggeredGridScope.item(key = "spacer2", content = GridComposables.spacer)
        return Unit
    }

}
