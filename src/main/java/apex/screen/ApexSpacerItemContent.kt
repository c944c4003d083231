package apex.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The list item content that draws [ApexSpacerItem], in the form a ComposableLambdaImpl holds. */
class ApexSpacerItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = (@Composable {
        p1.ApexSpacerItem()
    } as (Composer, Int) -> Unit)(p2, 0)
}
