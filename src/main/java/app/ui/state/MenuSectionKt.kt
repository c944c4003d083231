/*
 * Draws one menu section header as a row holding the title and, while trash is false, the icon
 * from MenuContentLambda index 0. The header sits in a restart group so Compose can redraw it on
 * its own.
 */
@file:JvmName("MenuSectionKt")
package app.ui.state

import app.countries.LinkText
import app.icons.ThemeColors
import app.icons.ThemeLocals
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.ui.text.font.FontWeight
import app.ui.modifier.ModifierFactory as ScaledModifiers
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun showMenuSection(
    title: String,
    isVisible: k0_2<Boolean>,
    trash: Boolean,
    composer: Composer,
    n: Int
) {
    val composerImpl = composer.startRestartGroup(-2023457122)
    // With n = 0 and neither title nor trash changed, the mask is 2 or 128 = 130. Since 130 and
    // 0x93 is 130, not 146, the body below still runs.
    val _dirty: Int = n or (if (composerImpl.changed(title)) 4 else 2) or (if (composerImpl.changed(trash)) 256 else 128)
    if (composerImpl.shouldExecute((_dirty and 0x93) != 146, _dirty and 1)) {
        val theme = (composerImpl.consume(ThemeLocals.ThemeColor) as ThemeColors)
        val modifier = ScaledModifiers.scaledPaddingSymmetric(
            ScaledModifiers.scaledPadding(
                ScaledModifiers.scaledHeight(Modifier, 60f, composerImpl)
                    .then(Modifier.fillMaxWidth()),
                10f, 0.0f, 15f, 0.0f, 0.0f, 0.0f, composerImpl, 58
            ),
            5f, 0.0f, composerImpl, 48, 6
        )
        (@Composable { Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        LinkText(
            text = title, fontSize = 22, fontWeight = FontWeight.SemiBold, color = theme.contentColor()
        )
        // The icon is shown while trash is false and animated out when it turns true.
        AnimatedVisibility(
            !trash,
            content = MenuContentLambda(0, isVisible, theme) as @Composable AnimatedVisibilityScope.() -> Unit
        )
        } } as (Composer, Int) -> Unit)(composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // On recomposition the scope calls this function again with the same arguments and n or 1.
    composerImpl.endRestartGroup()?.updateScope { c, _ -> showMenuSection(title, isVisible, trash, c, n or 1) }
}
