/*
 * Renders a compact settings row of icon, bold title and trailing toggle, with no loading state
 * and no description. The caller holds darkMode. Both the row click and the toggle send !darkMode
 * through remembered lambdas, and the caller must recompose with the new value for the switch to
 * change.
 */
@file:JvmName("ThemeSettingsCompact")

package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.blocker.toggle.ToggleSwitch
import app.countries.styledText
import app.ui.modifier.scaledSymmetricPadding as dimenPadding
import app.ui.modifier.scaledPaddingSides as dimenPaddingSides
import app.ui.modifier.scaledSize as dimenSize
import app.icons.IconResource
import app.icons.ThemeLocals
import app.resources.AppUtils
import androidx.compose.ui.text.font.FontWeight

// Clickable settings row with icon, title and a toggle; clicking the row or the toggle reports the inverted state.
@Composable
fun DarkModeSwitch(darkMode: Boolean, onThemeChanged: ((Boolean) -> Unit)) {
  val colors = ThemeLocals.current
  // Kept across recompositions so the ripple tracks a single press state.
  val interactionSource = remember { MutableInteractionSource() }
  val cornerShape = RoundedCornerShape(10.dp)
  // Clip precedes clickable so the ripple is confined to the rounded corners.
  val rowModifier = Modifier.fillMaxWidth().clip(cornerShape)
  val indication = ripple(bounded = true, color = colors.rippleColor())
  // Rebuilt whenever darkMode or onThemeChanged changes, so it never inverts an outdated value.
  // With darkMode false, a click sends true.
  val action = remember(darkMode, onThemeChanged) {
    { onThemeChanged(!darkMode) }
  }
  // Padding follows clickable, so the padded edges also respond to taps.
  Row(
    modifier = rowModifier
      .clickable(interactionSource, indication, onClick = action)
      .dimenPadding(horizontal = 5.dp)
      .dimenPaddingSides(bottom = 5.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    val iconPainter = painterResource(IconResource.SettingsDarkMode.resId)
    val iconModifier = Modifier.dimenSize(40.dp).dimenPadding(horizontal = 5.dp)
    val iconColor = colors.contentColor()
    // The icon's content description and the title below share one string resource.
    Icon(
      iconPainter,
      AppUtils.getStringResource(2131886370),
      iconModifier,
      iconColor
    )
    // The weighted text column takes the leftover width, keeping the toggle at the trailing edge.
    val textModifier = Modifier.dimenPadding(horizontal = 10.dp).weight(1.0f)
    Column(
      modifier = textModifier,
      verticalArrangement = Arrangement.Center
    ) {
      val titleText = AppUtils.getStringResource(2131886370)
      val titleColor = colors.contentColor()
      styledText(
        text = titleText,
        fontSize = 16,
        fontWeight = FontWeight.Bold,
        color = titleColor
      )
    }
    // Discards the switch's argument and sends !darkMode, matching the row click.
    val toggleCallback = remember(darkMode, onThemeChanged) {
      { _: Boolean -> onThemeChanged(!darkMode) }
    }
    // The inactive color becomes activeColor while darkMode is true and contentColor otherwise.
    val toggleColor = if (darkMode) colors.activeColor() else colors.contentColor()
    ToggleSwitch(darkMode, toggleCallback, activeColor = colors.toggleBackgroundColor(), inactiveColor = toggleColor)
  }
}
