/*
 * Fills a lazy column with one LanguageItemContent row per entry of the language map, in the map's
 * iteration order, and passes every row the same state holders.
 */
package app.settings.ui

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.icons.ThemeColors

class LanguageListBuilder(
    private val languageMap: Map<String, String>,
    private val activity: Activity,
    private val strings: ThemeColors,
    private val selectedIndex: MutableState<@JvmSuppressWildcards Int>,
    private val showDialog: MutableState<@JvmSuppressWildcards Boolean>
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        val prefs = languageMap.toList()
        // A null key lets items fall back to positional keys, and LanguageKeyLambda gives every
        // row the same content type.
        lazyColumn.items(prefs.size, null, LanguageKeyLambda(prefs)) { index ->
            LanguageItemContent(
                prefs, index, activity,
                selectedIndex, showDialog,
                strings
            )
        }
    }
}
