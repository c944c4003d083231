/*
 * Adds an empty lazy-list item, a Spacer 200.dp high through responsiveHeight, which can only be
 * called inside item content.
 */
package apex.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.modifier.responsiveHeight

@Composable
    fun LazyItemScope.ApexSpacerItem() {
        Spacer(Modifier.responsiveHeight(200.dp))
    }
