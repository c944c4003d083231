/*
 * Shows the bottom sheet content inside a padded, rounded, full-width box, but only while the home
 * state says the floating action button is visible; otherwise it emits nothing. The sheet receives
 * the project state, sheet state, both view models, the event state and the event view model
 * exactly as passed in. invoke runs it with p2 cast to Composer; p1 and p3 are unused.
 */
package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.ClipModifierHelper
import androidx.compose.material.ModalBottomSheetState
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.sheets.BottomSheetContent
import eventsystem.EventSystemViewModel

class ModalSheetLayout(
    private val first: State<HomeState>,
    private val second: State<ProjectState>,
    private val third: ModalBottomSheetState,
    private val fourth: HomeViewModel,
    private val fifth: ProjectListViewModel,
    private val sixth: State<*>,
    private val seventh: EventSystemViewModel
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = (@Composable {
        // Reading first.value here makes this content recompose, adding or removing the box, when
        // the flag flips.
        if (first.value.isVisibleFloatActionButton) {
            // Padding comes before clip in the chain, so the 10.dp rounded clip applies to the
            // area inside the padding, not around it.
            Box(
                modifier = ClipModifierHelper.padding(
                    Modifier,
                    0.dp,
                    10.dp,
                    10.dp,
                    10.dp,
                    0.dp,
                    0.dp
                )
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                BottomSheetContent(
                    showSheet = second,
                    sheetState = third,
                    presenter = fourth,
                    actions = fifth,
                    state = sixth,
                    viewModel = seventh,
                )
            }
        }
        Unit
    } as (Composer, Int) -> Unit)(p2 as Composer, 0)
}
