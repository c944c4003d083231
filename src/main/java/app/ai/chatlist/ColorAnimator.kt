package app.ai.chatlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

object ColorAnimator {
    /** The modifier that animates a lazy list item as it appears, moves and leaves. */
    fun animateItem(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }
}
