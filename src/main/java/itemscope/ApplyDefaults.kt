package itemscope

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** The lazy item's default placement animation on top of the given modifier. */
fun LazyItemScope.applyDefaults(modifier: Modifier): Modifier = modifier.animateItem()
