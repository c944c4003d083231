/*
 * Fills a lazy row from two list states: one item per entry of the first list, then one per entry
 * of the second. Each list has its own content-type and content lambdas. An optional icon and a
 * closing 30 dp spacer follow, and the spacer is always the last item.
 */
package blocker.service

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.ui.modifier.scaledSize
import app.icons.ThemeColors

class LazyRowContent(
    val context: Context,
    val firstListState: MutableState<List<*>>,
    val secondListState: MutableState<List<*>>,
    val callback: ThemeColors
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val firstItem = firstListState.value
        val firstItemCount = firstItem.size
        val firstContentType = ItemIndexLambda(firstItem as List<Any>)
        val firstItemContent = AppIconItem(firstItem as List<String>, context)
        // Keys are null, so items are keyed by position. With 3 and 5 entries the row holds 3 + 5
        // items, the icon and the spacer, 10 in all.
        lazyListScope.items(firstItemCount, null, firstContentType) { firstItemContent(this, it) }
        val secondItem = secondListState.value
        val secondItemCount = secondItem.size
        val secondContentType = ItemIndexLambdaAlt(secondItem)
        val themeColors = callback
        val secondItemContent = AppNameItem(secondItem as List<String>, themeColors)
        lazyListScope.items(secondItemCount, null, secondContentType) { secondItemContent(this, it) }
        // Extra item only when either list has more than four entries
        if (firstListState.value.size > 4 || secondListState.value.size > 4) {
            lazyListScope.item { Icon(painterResource(IconResource.MoreHorizontal.resId), null, Modifier.scaledSize(30), tint = themeColors.contentColor()) }
        }
        lazyListScope.item { Spacer(Modifier.width(30.dp)) }
    }
}
