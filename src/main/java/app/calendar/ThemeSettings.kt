/*
 * Renders a settings row that shows either a small two-dot loading animation or an icon, then a
 * bold title over a normal-weight description, then a trailing toggle. The row click and the
 * toggle both go through callbacks remembered against darkMode and onThemeChanged. Each one
 * reports the opposite of the current darkMode. The caller owns the state and must pass the new
 * value back in before the toggle moves.
 */
@file:JvmName("ThemeSettings")

package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import app.progress.DotsLoader
import app.resources.AppUtils
import androidx.compose.ui.text.font.FontWeight

// Clickable settings row: a loader or an icon, title and description, and a toggle; clicking the row or the toggle reports the inverted state.
@Composable
@JvmName("DarkModeSwitch")
fun LoadingThemeSwitch(darkMode: Boolean, loading: Boolean, onThemeChanged: (Boolean) -> Unit) {
  val colors = ThemeLocals.current
  // Remembered so one interaction source survives recompositions and the ripple keeps a continuous
  // press state.
  val interactionSource = remember { MutableInteractionSource() }
  val cornerShape = RoundedCornerShape(10.dp)
  // Clipping comes before clickable, so the bounded ripple stays inside the 10 dp rounded corners.
  val rowModifier = Modifier.fillMaxWidth().clip(cornerShape)
  val indication = ripple(bounded = true, color = colors.rippleColor())
  // Keyed on both darkMode and onThemeChanged, so the lambda is rebuilt when either changes.
  // Without the keys it would keep a stale darkMode and send the wrong value. With darkMode true,
  // a click calls onThemeChanged(false).
  val action = remember(darkMode, onThemeChanged) {
    { onThemeChanged(!darkMode) }
  }
  // Padding is applied after clickable, so the padded margin is still part of the touch target.
  Row(
    modifier = rowModifier
      .clickable(interactionSource, indication, onClick = action)
      .dimenPadding(horizontal = 5.dp)
      .dimenPaddingSides(bottom = 5.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    if (loading) {
      // Matches the icon's 40 dp size and padding, so switching between loader and icon leaves the
      // text and toggle where they are.
      Box(
        modifier = Modifier.dimenSize(40.dp).dimenPadding(horizontal = 5.dp),
        contentAlignment = Alignment.Center
      ) {
        DotsLoader(color = colors.contentColor(), size = 5.dp, count = 2)
      }
    } else {
      val iconPainter = painterResource(IconResource.SettingsAIChat.resId)
      val iconModifier = Modifier.dimenSize(40.dp).dimenPadding(horizontal = 5.dp)
      // The same string resource serves as this content description and as the title below.
      Icon(
        iconPainter,
        AppUtils.getStringResource(2131886146),
        iconModifier,
        colors.contentColor()
      )
    }
    // weight(1f) gives the text column all remaining width, which pushes the toggle to the row's
    // end.
    val textModifier = Modifier.dimenPadding(horizontal = 10.dp).weight(1.0f)
    Column(
      modifier = textModifier,
      verticalArrangement = Arrangement.Center
    ) {
      val titleText = AppUtils.getStringResource(2131886146)
      val titleColor = colors.contentColor()
      styledText(
        modifier = Modifier.dimenPaddingSides(top = 5.dp),
        text = titleText,
        fontSize = 16,
        fontWeight = FontWeight.Bold,
        color = titleColor
      )
      val descriptionText = AppUtils.getStringResource(2131886351)
      val descriptionColor = colors.contentColor()
      styledText(
        text = descriptionText,
        fontSize = 14,
        fontWeight = FontWeight.Normal,
        color = descriptionColor
      )
    }
    // The value the switch passes is ignored. Like the row click, it reports !darkMode, so both
    // paths always send the same result.
    val toggleCallback = remember(darkMode, onThemeChanged) {
      { _: Boolean -> onThemeChanged(!darkMode) }
    }
    // The inactive color follows darkMode: activeColor when darkMode is true, contentColor
    // otherwise.
    val toggleColor = if (darkMode) colors.activeColor() else colors.contentColor()
    ToggleSwitch(darkMode, toggleCallback, activeColor = colors.toggleBackgroundColor(), inactiveColor = toggleColor)
  }
}
