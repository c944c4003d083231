/*
 * Renders a list of apps as a five-column grid, with a loading indicator while the status view
 * model reports loading, a message when the filtered list is empty, and a search row with a text
 * field and an icon button under the list. Content owns the search text as remembered state. That
 * text, the blocker's pinned flag and the loaded app list together key a derived filtered list,
 * and the grid content is built from that list. The pinned flag also decides whether the search
 * row is shown. The nested classes are function objects: two look up list entries by index, and
 * LazyItemContent draws one grid cell through AppScreen.
 */
package app.lambdas

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import apps.AppInfo
import app.blocker.viewmodel.StatusViewModel
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.blocker.viewmodel2.GBlockerViewModel as BlockerViewModel
import app.buttons.iconButton
import app.components.AppTextField as searchField
import app.countries.styledText
import app.util.animateAppearance
import app.adaptive.isWideScreen
import app.ui.modifier.responsiveHeight
import app.ui.modifier.adaptivePadding as responsivePadding
import app.ui.modifier.responsiveSize
import app.icons.IconResource
import app.icons.ThemeLocals
import app.progress.LoadingIndicator
import app.resources.AppUtils
import app.countries.DeferredActionSupplier
import app.scheduler.api.clearFocusOnTap

object SystemAppScreen {
    /**
     * Content reads three sources of state: appsState for loading and the app list, uiStateBlock
     * for the pinned flag and the filter, and searchText for the query. It writes only searchText,
     * through the text field's change callback.
     */
    @JvmStatic
    @Composable
    fun Content(
        systemAppViewModel: StatusViewModel,
        seed: Long,
        uiStateBlock: State<BlockerState>,
        vm: BlockerViewModel
    ) {
        val colors = ThemeLocals.localColors.current
        val appsState = systemAppViewModel.state
        val searchText = remember { mutableStateOf(TextFieldValue("")) }

        // The search row is hidden while the blocker is pinned; re-read whenever that flag changes.
        val pinned = remember(uiStateBlock.value.blockerSingle?.pinned) {
            // When there is no blockerSingle, the flag defaults to false, so the search row is
            // shown.
            mutableStateOf(uiStateBlock.value.blockerSingle?.pinned ?: false)
        }

        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            val outerModifier = Modifier
                .background(colors.background, RectangleShape)
                .animateAppearance(durationMillis = 1000)
                .responsivePadding(
                    start = if (isWideScreen()) 50.dp else 0.dp,
                    end = if (isWideScreen()) 50.dp else 0.dp
                )
                .fillMaxHeight(1.0F)
                .wrapContentSize(Alignment.Center)
            Column(outerModifier) {
                val innerModifier = Modifier
                    .background(colors.background, RectangleShape)
                    .weight(1.0F, true)
                    .responsivePadding(start = 10.dp, end = 10.dp)
                Box(innerModifier, contentAlignment = Alignment.Center) {
                    val loading = appsState.value.isLoading
                    // While loading, only the indicator is composed, so the filter below is not
                    // evaluated until the list has loaded.
                    if (loading) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            LoadingIndicator(Modifier.responsiveSize(15), colors.progress)
                        }
                    } else {
                        val pinnedKey = uiStateBlock.value.blockerSingle?.pinned
                        val query = searchText.value.text
                        val apps = appsState.value.appListLiveDb
                        // Changing any of these three keys replaces the derived state object with
                        // a new one. Inside it, derivedStateOf also recomputes when the states
                        // read by SwitchingAction change. Its result is cast to List<AppInfo>, so
                        // a result of any other type throws at runtime.
                        val filteredApps = remember(pinnedKey, query, apps) {
                            derivedStateOf { SwitchingAction(uiStateBlock, 0, appsState, searchText).invoke() as List<AppInfo> }
                        }
                        Column(
                            Modifier.background(colors.background, RectangleShape).fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            if (filteredApps.value.isNotEmpty()) {
                                val gridContent = remember(uiStateBlock, filteredApps, vm) {
                                    GridLambda(filteredApps, uiStateBlock, vm)
                                }
                                // The grid has five fixed columns with 16dp gaps and 10dp outer
                                // padding. The number of rows follows from the list size: 12 apps
                                // fill three rows, and the last row holds two.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(5),
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = PaddingValues(10.dp, 10.dp, 10.dp, 10.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                                    content = gridContent
                                )
                            } else {
                                // Tapping the empty area clears focus, which takes focus away from
                                // the search field.
                                Box(
                                    Modifier.background(colors.background, RectangleShape).fillMaxSize().clearFocusOnTap(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The message text is looked up by a numeric string resource
                                    // id.
                                    val emptyText = AppUtils.getStringResource(2131886932)
                                    styledText(
                                        modifier = Modifier.wrapContentHeight(),
                                        text = emptyText,
                                        fontSize = 18,
                                        fontWeight = FontWeight.W900,
                                        color = colors.text
                                    )
                                }
                            }
                        }
                    }
                }

                // While the blocker is pinned, the row is left out entirely, so neither the text
                // field nor the button can be used.
                if (!pinned.value) {
                    val rowModifier = Modifier
                        .clearFocusOnTap()
                        .responsivePadding(horizontal = 5.dp, vertical = 5.dp, start = 15.dp, end = 15.dp)
                        .responsiveHeight(35)
                    Row(rowModifier) {
                        val query = searchText.value
                        val placeholder = AppUtils.getStringResource(2131887175)
                        val fieldModifier = Modifier
                            .fillMaxSize()
                            .weight(1.0F, true)
                            .responsivePadding(end = 10.dp)
                            .background(colors.background, RectangleShape)
                            .border(BorderStroke(0.5.dp, colors.border), RoundedCornerShape(5.dp))
                            .responsivePadding(start = 10.dp)
                        // This callback is remembered without keys, so the same instance is passed
                        // on every recomposition. That is enough because searchText itself is
                        // remembered once.
                        val onQueryChange = remember { QueryChangeLambda(0, searchText) }
                        searchField(
                            value = query,
                            onValueChange = onQueryChange,
                            modifier = fieldModifier,
                            textColor = colors.accent,
                            fontSize = 18,
                            fontWeight = FontWeight.Thin,
                            maxLines = 5,
                            placeholder = placeholder,
                            placeholderColor = colors.text,
                            placeholderFontSize = 18
                        )

                        val buttonText = AppUtils.getStringResource(2131887120)
                        val iconRes = IconResource.RestoreOrRefresh.resId
                        // The button action is rebuilt only when a different view model instance
                        // is passed in.
                        val onButtonClick = remember(systemAppViewModel) { DeferredActionSupplier(systemAppViewModel, 2) }
                        iconButton(
                            modifier = Modifier.fillMaxHeight(1.0F),
                            icon = iconRes,
                            text = buttonText,
                            tint = colors.accent,
                            iconSize = 25,
                            elevation = 2.dp,
                            contentPadding = 0.dp,
                            cornerRadius = 5.dp,
                            onClick = onButtonClick
                        )
                    }
                }
            }
        }
    }

    /**
     * Converts the Any argument to an Int index, fetches that entry and passes both to itemKey. A
     * non-Number argument throws ClassCastException, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    internal class IndexedItemLambda(private val itemKey: (Int, Any?) -> Any?, private val items: List<*>) : (Any) -> Any? {
        override fun invoke(o1: Any): Any? {
            val index = (o1 as Number).toInt()
            val item = items[index]
            return itemKey.invoke(index, item)
        }
    }

    /**
     * Only looks up the entry, so an index outside the list throws. Otherwise it always returns
     * null.
     */
    internal class IndexCheckLambda(private val items: List<*>) : (Any) -> Any? {
        override fun invoke(o1: Any): Any? {
            val index = (o1 as Number).toInt()
            items[index]
            return null
        }
    }

    /**
     * Draws grid cell o2 from items, with o3 as the composer and o4 as the change flags.
     */
    internal class LazyItemContent(
        private val items: List<AppInfo>,
        private val uiState: State<*>,
        private val vm: BlockerViewModel
    ) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
        override fun invoke(o1: LazyGridItemScope, o2: Int, o3: Composer, o4: Int) {
            // If o4 has no information about o1, bits 4 or 2 are set depending on whether the
            // composer sees o1 as changed. Otherwise o4 is used as it is.
            var dirty = if ((o4 and 6) == 0) {
                (if (o3.changed(o1)) 4 else 2) or o4
            } else {
                o4
            }
            // Bits 32 and 16 do the same for the index o2.
            if ((o4 and 0x30) == 0) {
                dirty = dirty or if (o3.changed(o2)) 32 else 16
            }
            // The mask 0x93 keeps bits 0, 1, 4 and 7. Only the value 146 (bits 1, 4 and 7) counts
            // as unchanged. For example, o4 = 128 with both arguments unchanged gives 128|2|16 =
            // 146, so the cell may be skipped. With o4 = 0 the result is 18, and the cell always
            // runs.
            if (o3.shouldExecute(parametersChanged = (dirty and 0x93) != 146, flags = dirty and 1)) {
                val app = items[o2]
                // The fixed group key keeps the content's position in the composition consistent
                // between runs.
                o3.startReplaceGroup(-798628892)
                (@Composable { AppScreen(app, uiState as State<BlockerState>, vm) } as (Composer, Int) -> Unit)(o3, 0)
                o3.endReplaceGroup()
            } else {
                // When the cell is not run, its earlier output is kept by skipping to the end of
                // the group.
                o3.skipToGroupEnd()
            }
        }
    }
}
