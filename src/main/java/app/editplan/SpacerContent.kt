/*
 * Emits a single spacer whose size and direction are chosen by kind, running the composable body
 * through invokeComposable with the Composer passed as p2. Kinds 0 and 2 give 30 dp and 50 dp
 * heights over a transparent rectangular background, kind 1 a 30 dp width, and every other kind a
 * 20 dp height.
 */
package app.editplan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptiveWidth
import app.resources.invokeComposable

class SpacerContent(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 and p3 are never read; only p2 is used, and it must be a Composer.
        invokeComposable(p2 as Composer) { content() }
        return Unit
    }

    @Composable
    private fun content(): Any? {
        when (kind) {
            0 -> {
                Spacer(
                    modifier = Modifier.adaptiveHeight(30.dp).background(Color.Transparent, RectangleShape),
                )
                return Unit
            }
            1 -> {
                Spacer(modifier = Modifier.adaptiveWidth(30.dp))
                return Unit
            }
            2 -> {
                Spacer(
                    modifier = Modifier.adaptiveHeight(50.dp).background(Color.Transparent, RectangleShape),
                )
                return Unit
            }
            else -> {
                Spacer(modifier = Modifier.adaptiveHeight(20.dp))
                return Unit
            }
        }
    }

}
