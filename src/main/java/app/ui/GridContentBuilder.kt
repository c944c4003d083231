/*
 * Fills a lazy staggered grid with a fixed header item, one TrashItemCard per element of isMount,
 * and a navigation-bar spacer at the end. Every card receives the same states, activity, view
 * models and sheet state held here, so all cards observe one TrashState and one EventSystemState.
 */
package app.ui

import app.blocker.ui.SwitchFunction2
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import trash.state.TrashState
import trash.state.TrashViewModel
import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import trash.components.TrashItemCard
import trash.item.TrashItem

class GridContentBuilder(
    @JvmField val tabsVisible: State<TrashState>,
    @JvmField val isMount: List<*>,
    @JvmField val themeColors: MutableState<Boolean>,
    @JvmField val statusManager: Activity,
    @JvmField val configManager: TrashViewModel,
    @JvmField val uiController: ModalBottomSheetState,
    @JvmField val accessibilityChecker: State<EventSystemState>,
    @JvmField val themeColorsProvider: EventSystemViewModel,
    @JvmField val colorInverter: MutableState<Boolean>
) : Function1<LazyStaggeredGridScope, Unit> {

    override fun invoke(scope: LazyStaggeredGridScope) {
        scope.item("topbar") { TrashGridHeader(themeColors) }

        // While the trash is loading, the list items are left out, but both fixed entries still
        // appear.
        if (!tabsVisible.value.isLoading) {
            // Keys come from SwitchFunction2(3) for each element, and a null key throws at the !!
            // assertion. Keys must differ from each other and from "topbar" and "spacer1", since
            // the grid rejects duplicate keys. Each element is cast to TrashItem, so any other
            // type fails with ClassCastException.
            scope.items(
                isMount.size,
                { index -> SwitchFunction2(3).invoke(index, isMount[index])!! },
                { null },
                null,
                { index ->
                    TrashItemCard(
                        isMount[index] as TrashItem, tabsVisible, themeColors,
                        statusManager,
                        configManager,
                        uiController,
                        accessibilityChecker,
                        themeColorsProvider,
                        colorInverter.value
                    )
                }
            )
        }
        // Added after the items, so with an empty list only the header and this spacer appear.
        scope.item("spacer1") { Spacer(Modifier.navigationBarsPadding()) }
    }
}
