@file:JvmName("AnimatedToggle")

package app.blocker.toggle

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.countries.composeWith

/**
 * ToggleSwitch for Java callers, which hand in their composer: sizes come in dp and colours as
 * their packed values.
 */
fun ToggleSwitch(
    enabled: Boolean, onToggle: (Boolean) -> Unit, modifier: Modifier, width: Float, height: Float,
    activeColor: Long, inactiveColor: Long, elevation: Float, composer: Composer, changed: Int,
) = composeWith(composer) {
    ToggleSwitch(
        enabled, onToggle, modifier, width.dp, height.dp, Color(activeColor.toULong()),
        Color(inactiveColor.toULong()), elevation.dp,
    )
}
