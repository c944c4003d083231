package modifiers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** [modifier] with the lazy list's item animation (placement, fade in and out) of this item. */
fun LazyItemScope.animateListItem(modifier: Modifier): Modifier = with(this) { modifier.animateItem() }
