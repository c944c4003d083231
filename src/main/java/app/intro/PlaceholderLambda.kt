/*
 * Supplies fixed-height spacers as composable content, chosen by callbackId. 0 is
 * AnimatedVisibility content: a full-width spacer 100 scaled units tall. 1 is a lazy list item 30
 * units tall with a transparent background. Any other id is a lazy list item 10 units tall. Only
 * the two lazy item cases check the change flags and can skip.
 */
package app.intro

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.ui.modifier.scaledHeight

class PlaceholderLambda(val callbackId: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (callbackId) {
            0 -> {
                // The scope argument is only type-checked; none of the spacers use it.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // The change flags are ignored here, so this spacer is composed on every call.
                p3 as Int
                val body: @Composable () -> Unit = {
                Spacer(
                    Modifier.scaledHeight(100f)
                        .fillMaxWidth()
                )
                }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit)(composer, 0)
                return Unit
            }
            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // A value of 16 after masking with 0x11 lets the composer skip this item and keep
                // its previous output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val body: @Composable () -> Unit = {
                    Spacer(
                        Modifier.scaledHeight(30f)
                            .background(Color.Transparent, RectangleShape)
                    )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (body as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The default case covers every id other than 0 and 1.
                    val body: @Composable () -> Unit = { Spacer(Modifier.scaledHeight(10f)) }
                    @Suppress("UNCHECKED_CAST")
                    (body as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
