package editplan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The list item content that draws [SpacerItem] of the given kind, in the form a ComposableLambdaImpl holds. */
class SpacerItem(val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = (@Composable {
        p1.SpacerItem(kind)
    } as (Composer, Int) -> Unit)(p2, 0)
}
