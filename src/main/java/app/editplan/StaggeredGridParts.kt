package app.editplan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import aichat.bars.MenuLambda
import app.icons.ThemeColors
import app.plans.ui.showPlanSheet
import app.plans.viewmodel.PlansViewModel
import app.ui.modifier.responsiveHeight
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

/*
 * The pieces of the plans grid (StaggeredGridContent): its items' contents, the top bar's gap, the two section titles, each
 * row's key and plan card, and the trailing spacer.
 */

/** A grid item's content drawn by a lambda class, in the place of the compiler's composable lambda instance. */
fun gridItemContent(
    key: Int,
    tracked: Boolean,
    block: Function3<LazyStaggeredGridItemScope, Composer, Int, Unit>
): @Composable LazyStaggeredGridItemScope.() -> Unit = { block(this, currentComposer, 0) }

/** A grid row's content drawn by a lambda class taking the row's index. */
fun gridItemContent(
    key: Int,
    tracked: Boolean,
    block: Function4<LazyStaggeredGridItemScope, Int, Composer, Int, Unit>
): @Composable LazyStaggeredGridItemScope.(Int) -> Unit = { index -> block(this, index, currentComposer, 0) }

/** The 10dp gap at the head of the grid, drawn while the top bar is shown. */
class TopBarContent(val kind: Int, val topBarState: MutableState<Boolean>) :
    Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyStaggeredGridItemScope, p2: Composer, p3: Int) = (@Composable {
        if (topBarState.value) {
            Spacer(Modifier.responsiveHeight(10.dp).fillMaxWidth().background(Color.Transparent, RectangleShape))
        }
    } as (Composer, Int) -> Unit)(p2, 0)
}

/** The title over the pinned plans. */
class PinnedHeaderContent(val colors: ThemeColors, val title: String) :
    Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyStaggeredGridItemScope, p2: Composer, p3: Int) =
        (@Composable { MenuLambda(title, colors) } as (Composer, Int) -> Unit)(p2, 0)
}

/** The title over the other plans. */
class ComposeLambda(val kind: Int, val colors: ThemeColors, val title: String) :
    Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyStaggeredGridItemScope, p2: Composer, p3: Int) =
        (@Composable { MenuLambda(title, colors) } as (Composer, Int) -> Unit)(p2, 0)
}

/** A row's key: the given key function of the row's index and plan. */
class PlanItemContentLambda(val key: (Any?, Any?) -> Any?, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])!!
}

/** A row's content type: none, as the grid's items() gives by default. */
class PlanItemKeyLambda(val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/**
 * A row: the plan's card with its options sheet, selection from the event system's state, and the
 * selected row drawn active.
 */
class PlanRowContent(
    val items: List<*>,
    val sheetState: SheetState,
    val eventState: MutableState<*>,
    val events: EventSystemViewModel,
    val viewModel: PlansViewModel,
    val selection: MutableState<Int>,
) : Function4<LazyStaggeredGridItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyStaggeredGridItemScope, index: Int, p3: Composer, p4: Int) = (@Composable {
        Box(modifier = Modifier.padding(top = 17.dp)) {
            showPlanSheet(items[index] as Plan, sheetState, eventState as State<EventSystemState>, events, viewModel, selection.value == index)
        }
    } as (Composer, Int) -> Unit)(p3, 0)
}

typealias PlanItemContentLambda2 = PlanItemContentLambda
typealias PlanItemKeyLambda2 = PlanItemKeyLambda
typealias PlanRowContent2 = PlanRowContent

object GridComposables {
    /** The grid's last item: a spacer that keeps the last plans clear of the navigation bar. */
    val spacer: @Composable LazyStaggeredGridItemScope.() -> Unit = { Spacer(Modifier.navigationBarsPadding()) }
}
