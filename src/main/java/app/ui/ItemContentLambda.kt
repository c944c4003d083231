/*
 * Supplies three content bodies that draw a transparent divider 50 dp tall, where the height is
 * scaled by scaledHeight. Each call receives the Composer in p2 and the change flags in p3. p1 is
 * never read. Each body either draws the divider or skips its group.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import app.serial.DividerComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledHeight
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth

class ItemContentLambda(private val caseIndex: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Branch 0 keeps the divider at its own width. Branch 1 and every other index stretch it to
     * the full width and are otherwise identical.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (caseIndex) {
        0 -> {
            val composer2 = p2 as androidx.compose.runtime.Composer
            val changed2 = p3 as Int
            // The body is skipped only when bit 4 is set and bit 0 is clear. Example: flags
            // 0b10000 skip, while 0b10001 or 0 draw the divider. Bit 0 is also passed on as the
            // second argument.
            val textAlignment = composer2.shouldExecute((changed2 and 0b10001) != 0b10000, changed2 and 0b0001)

            if (textAlignment) {
                // The Composer is handed to Divider directly as its second argument.
                DividerComposable.Divider(
                    Modifier.scaledHeight(50.dp).background(
                        Color.Transparent,
                        RectangleShape
                    ),
                    composer2
                )
            } else {
                composer2.skipToGroupEnd()
            }

            Unit
        }

        1 -> {
            val composer2 = p2 as androidx.compose.runtime.Composer
            val changed2 = p3 as Int
            // Same skip rule as branch 0: flags 0b10000 skip, and any flags with bit 0 set draw.
            val textAlignment = composer2.shouldExecute((changed2 and 0b10001) != 0b10000, changed2 and 0b0001)

            if (textAlignment) {
                DividerComposable.Divider(
                    Modifier.scaledHeight(50.dp).fillMaxWidth().background(
                        Color.Transparent,
                        RectangleShape
                    ),
                    composer2
                )
            } else {
                composer2.skipToGroupEnd()
            }

            Unit
        }

        else -> {
            val composer2 = p2 as androidx.compose.runtime.Composer
            val changed2 = p3 as Int
            // Same skip test as the other branches.
            val textAlignment = composer2.shouldExecute((changed2 and 0b10001) != 0b10000, changed2 and 0b0001)

            if (textAlignment) {
                DividerComposable.Divider(
                    Modifier.scaledHeight(50.dp).fillMaxWidth().background(
                        Color.Transparent,
                        RectangleShape
                    ),
                    composer2
                )
            } else {
                composer2.skipToGroupEnd()
            }

            Unit
        }
    }
}
