/*
 * Adds a full-width divider to a lazy list, 50 responsive units tall for kind 0 and 150 for any
 * other kind.
 */
package editplan

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.serial.DividerComposable
import app.ui.modifier.responsiveHeight

@Composable
fun LazyItemScope.SpacerItem(kind: Int) {
    when (kind) {
        0 -> DividerComposable(modifier = Modifier.fillMaxWidth().responsiveHeight(50))
        else -> DividerComposable(modifier = Modifier.responsiveHeight(150).fillMaxWidth())
    }
}
