/*
 * Each invocation draws one divider inside a lazy-list item, with its size chosen by scopeID: 0
 * gives a divider of height 10, 1 gives fillMaxWidth followed by width 150, and any other value
 * gives width 50 followed by fillMaxWidth. When the composer reports nothing to do, the previous
 * output is kept.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierFactory
import app.serial.DividerComposable

class ItemContentLambda(private val scopeID: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    private val zero = 0

    override fun invoke(
        contentPaddingIndex: LazyItemScope,
        android: Composer,
        paddings: Int,
    ) {
        fun roundRect5to25(contentPaddingIndex: LazyItemScope, android: Composer) {
            DividerComposable.Divider(ModifierFactory.height(Modifier, 10, android), android)
        }
        // Masking with 0x11 keeps bits 0 and 4, so only the value 16 passes false, which lets the
        // composer skip this body.
        if (android.shouldExecute((paddings and 0x11) != 16, paddings and 1)) {
            if (scopeID == zero) roundRect5to25(contentPaddingIndex, android) else if (scopeID == 1) {
                DividerComposable.Divider(
                    ModifierFactory.width(Modifier.fillMaxWidth(), 150, android),
                    android
                )
            } else
                DividerComposable.Divider(
                    ModifierFactory.width(Modifier, 50, android).fillMaxWidth(),
                    android
                )
        } else {
            // Skipping keeps the divider emitted by an earlier composition in place.
            android.skipToGroupEnd()
        }
    }
}
