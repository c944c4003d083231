package app.editplan

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import composition.ComposerHandle
import items.ColorAnimator
import lazylist.ItemScope
import modifiers.ModifierFactory
import app.countries.LinkTextKt
import app.icons.ThemeColors
import typography.TextWeight

class ColoredLabel(val palette: ThemeColors, val label: String) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ItemScope
        val composer = p2 as ComposerHandle
        var changed = p3 as Int
        // When neither bit of mask 6 is set, the caller said nothing about `scope`. It is compared
        // here, adding 4 if it changed and 2 if it did not.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.hasChanged(scope)) 4 else 2
        }
        // The body is skipped only when the masked flags equal exactly 16 plus 2: scope unchanged
        // and low bit clear.
        if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
            val weight = TextWeight.emphasis
            val color = palette.primaryText()
            LinkTextKt.styledText(ColorAnimator.animated(scope,
                    ModifierFactory.sidePadding(f_2.q(Modifier, null, 3)
                    .then(f_2.a), 10f, 0.0F, 22f, 0.0F, 0.0F, 0.0F, composer, 58)), label, null, 15,
                    weight, color, 0, 0, null, 0, false, 0L, null, composer, 27648, 0, 16324)
        } else {
            composer.skipGroup()
        }
        return Unit
    }
}
