/*
 * Draws the options sheet for a trash item: a rounded column with a drag handle above the list of
 * delete and restore entries. On large screens the entries sit in a row; otherwise they sit in a
 * column. Every click callback is wrapped in `remember`, keyed on the values it captures, so it is
 * rebuilt only when the scope, events, state or sheet state change. Restore uses OptionsCallback
 * kind 0, which launches restoreOptionCoroutine in this composable's scope. Delete is passed to
 * MultiActionLambda with 2. While the sheet is visible, a back handler intercepts the system back
 * press.
 */
package app.trash.options

import app.icons.ThemeLocals
import com.veldelix.focs.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.archive.menu.DismissHost
import app.icons.IconResource
import app.resources.getStringResource
import app.ui.modifier.bottomInsetPadding as sheetInsetsPadding
import app.ui.modifier.isLargeScreen as isHorizontalLayout
import app.ui.modifier.scaledEdgePadding as ratioPaddingEdges
import app.ui.modifier.scaledHeight as ratioHeight
import app.ui.modifier.scaledPadding as ratioPadding
import app.ui.modifier.scaledWidth as ratioWidth
import eventsystem.EventSystemViewModel

@Composable
fun TrashOptionsMenu(
    state: StateHolder,
    modalSheetState: SheetState,
    events: EventSystemViewModel,
) {
    // Coroutines started from these callbacks are cancelled when this composable leaves
    // composition.
    val scope = rememberCoroutineScope()
    val theme = ThemeLocals.LocalTheme.current

    // A new list is built on every recomposition. Below, `remember(options)` reuses the list
    // content only while this list equals the previous one.
    val options = listOf(
        DismissHost(
            getStringResource(R.string.delete),
            IconResource.Trash.resId,
            onClick = remember(scope, events, state, modalSheetState) {
                MultiActionLambda(scope, events, state, modalSheetState, 2)
            }
        ),

        DismissHost(
            getStringResource(R.string.restore),
            IconResource.RestoreOrRefresh.resId,
            onClick = remember(scope, events, state, modalSheetState) {
                // For kind 0, the positions must be scope, events, state, sheet state, because
                // OptionsCallback casts each one by its position.
                OptionsCallback(
                    0,
                    scope,
                    events,
                    state,
                    modalSheetState
                )
            }
        )
    )

    // The BackHandler is composed only while the sheet is visible, so back presses while it is
    // hidden reach other handlers.
    if (modalSheetState.isVisible) {
        BackHandler(
            enabled = true,
            onBack = remember(scope, modalSheetState) { ClickActionHandler(2, scope, modalSheetState) }
        )
    }

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(theme.sheetBackground)
            .ratioPadding(10.dp)
            .sheetInsetsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle at the top of the sheet
        Spacer(
            modifier = Modifier
                .ratioPaddingEdges(top = 5.dp)
                .clip(RoundedCornerShape(10.dp))
                .ratioHeight(5.dp)
                .ratioWidth(30.dp)
                .background(theme.handleColor)
        )
        if (isHorizontalLayout()) {
            // Variant 0 selects the ListItemKeyProvider key in LazyRowContent.
            LazyRow(content = remember(options) { LazyRowContent(options, 0) })
        } else {
            // Narrow screens get a vertical list built by LazyListContent with 1.
            LazyColumn(
                content = remember(options) { LazyListContent(options, 1) }
            )
        }
    }
}
