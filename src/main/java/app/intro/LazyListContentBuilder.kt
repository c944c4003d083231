/*
 * Fills a LazyListScope in a fixed order: a header item, one row per element of tabManager, the
 * legal agreement item, then the shared ListSingletons.lastItem. Each custom callable is wrapped
 * with composableLambdaInstance so it can serve as composable item content. The list order is the
 * order of the calls here.
 */
package app.intro

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import common.ComposeCalls
import header.HeaderLambda
import listing.IndexLambda
import rows.IndexedRowLambda
import app.icons.ThemeColors

class LazyListContentBuilder(
    val tabManager: ArrayList<*>,
    val tabTitles: MutableState<*>,
    val listener: MutableState<*>,
    val itemList: MutableState<*>,
    val currentHandler: MutableState<*>,
    val navController: ThemeColors,
    val handler: Context
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val listScope = p1 as LazyListScope
        val header = HeaderLambda(2, tabTitles, listener)
        ComposeCalls.addItem(listScope, null, composableLambdaInstance(1198798115, true, header), 3)
        val items = tabManager
        // The row count is read once per run, so elements added to tabManager later show only
        // after this builder runs again.
        val currentItem = items.size
        val sortNumberKey = IndexLambda(items, 4)
        val rowContent = IndexedRowLambda(items, 1)
        // IndexLambda supplies each row's key from its index, and IndexedRowLambda draws the row
        // for that index.
        listScope.items(currentItem, null, sortNumberKey, composableLambdaInstance(-1091073711, true, rowContent) as @Composable LazyItemScope.(Int) -> Unit)
        // The legal item receives the context, the agreement and highlight states, and the theme
        // colors it draws with.
        val legalItem = LegalTextItem(handler, itemList, currentHandler, navController)
        ComposeCalls.addItem(listScope, null, composableLambdaInstance(1058643226, true, legalItem), 3)
        ComposeCalls.addItem(listScope, null, ListSingletons.lastItem, 3)
        return Unit
    }
}
