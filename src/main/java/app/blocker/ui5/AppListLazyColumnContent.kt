/*
 * Fills the lazy list scope in three calls: a slot with ListSlots.leading, then itemCount entries
 * over the items list built with IndexedItemKeyLambda, ItemAccessLambda and AppBlockerItemContent,
 * then a slot tagged "spacer1" with ListSlots.trailing. The order of the calls fixes the order of
 * these entries in the scope.
 */
package app.blocker.ui5

import A.q0_2
import K.I_2
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import blocker.BlockerStore
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import keys.KeyProvider
import settings.BlockerSettings

class AppListLazyColumnContent(
    val items: List<Any?>,
    val state: State<*>,
    val settings: BlockerSettings,
    val apps: BlockerStore,
    val service: ForegroundService,
    val intent: Intent,
    val flag: MutableState<Boolean>,
) : (I_2) -> Unit {
    override fun invoke(lazyListScope: I_2) {
        q0_2.g(lazyListScope, null, ListSlots.leading, 3)
        val itemCount = items.size
        val itemContent = IndexedItemKeyLambda(
            itemContent = KeyProvider(2),
            items = items,
            kind = 0,
        )
        val itemKey = ItemAccessLambda(items, 0)
        // items is passed as both apps and otherItems, so the item's last-index check is made
        // against the same list it indexes.
        val itemsCount = AppBlockerItemContent(
            apps = items,
            otherItems = items,
            state = state,
            settings = settings,
            repo = apps,
            service = service,
            intent = intent,
            flag = flag,
        )
        lazyListScope.a(
            itemCount,
            itemContent,
            itemKey,
            k0.b_2(
                itemsCount,
                -1091073711,
                true,
            ),
        )
        q0_2.g(lazyListScope, "spacer1", ListSlots.trailing, 2)
    }
}
