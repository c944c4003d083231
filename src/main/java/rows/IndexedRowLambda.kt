package rows

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.countries.composeWith
import app.features.DismissHost
import app.intro.DropdownItem

/**
 * Row [index] of a lazy list over [items]; kind 1 draws an intro feature (a DismissHost): its icon,
 * title and description.
 */
class IndexedRowLambda(private val items: List<*>, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val feature = items[index] as DismissHost
        composeWith(composer) { DropdownItem(feature.text, feature.description, feature.iconRes, true) {} }
    }
}
