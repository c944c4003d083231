package blocker.service

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import k0.b_2
import app.lazylist.ItemRowContent
import app.icons.ThemeColors

/**
 * Builds one lazy row: the first list's items, then the second's, then an optional extra item,
 * then one trailing item.
 */
class LazyRowContent(
    val context: Context,
    val firstListState: MutableState<List<*>>,
    val secondListState: MutableState<List<*>>,
    val callback: ThemeColors
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val firstItem = firstListState.value
        // Item counts come from the list values read here. An empty list adds no items.
        val firstItemCount = firstItem.size
        val firstContentType = ItemIndexLambda(firstItem)
        val firstItemContent = AppIconItem(context, firstItem)
        lazyListScope.items(firstItemCount, null, firstContentType, b_2(firstItemContent, -1091073711, true))
        val secondItem = secondListState.value
        val secondItemCount = secondItem.size
        val secondContentType = ItemIndexLambdaAlt(secondItem)
        val themeColors = callback
        val secondItemContent = AppNameItem(secondItem, themeColors)
        lazyListScope.items(secondItemCount, null, secondContentType, b_2(secondItemContent, -1091073711, true))
        // Extra item only when either list has more than four entries
        if (firstListState.value.size > 4 || secondListState.value.size > 4) {
            val moreItem = ItemRowContent(themeColors, 2)
            lazyListScope.item(content = b_2(moreItem, 938929859, true))
        }
        // Added on every build, after the optional extra item.
        lazyListScope.item(content = SharedStyle.trailingItem)
    }
}
