/*
 * Draws one divider of height 5 as a lazy-list item body, which is half the height used by
 * ItemContentLambda for scopeID 0.
 */
package app.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierFactory
import app.serial.DividerComposable

class ItemSpacerLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        contentPaddingValues: LazyItemScope,
        composer: Composer, flags: Int
    ) {
        // This uses the same 0x11 mask rule as ItemContentLambda, so only the value 16 allows a
        // skip.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            DividerComposable.Divider(ModifierFactory.height(Modifier, 5, composer), composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
