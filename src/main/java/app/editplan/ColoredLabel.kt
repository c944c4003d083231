/*
 * Renders one lazy-list row as a bold label in the palette's primary text colour, with padding and
 * item placement animation. It is a composable lambda taking the item scope, the composer and the
 * change flags, and it skips its body when Compose reports that nothing changed.
 */
package app.editplan

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.modifier.scaledPadding
import app.ui.components.AppText
import app.icons.ThemeColors
import androidx.compose.ui.text.font.FontWeight

class ColoredLabel(val palette: ThemeColors, val label: String) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // When the scope's change bits are unset, ask the composer and record the scope as changed
        // (4) or unchanged (2).
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val weight = FontWeight.Bold
            val color = palette.primaryText()
            (@Composable { with(scope) { AppText(label, Modifier.fillMaxWidth().scaledPadding(start = 10, end = 22).animateItem(),
                    fontSize = 15, fontWeight = weight, color = color) } } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
