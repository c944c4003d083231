/*
 * Offline placeholder for the account area: a chip 200 units wide showing the upgrade hint in
 * theme colors, followed by the shared faint divider.
 */
package app.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.chip
import app.icons.ThemeLocals
import app.modifiers.paddingHorizontal
import app.modifiers.requiredWidth
import app.ui.modifier.scaledHeight
import app.serial.DividerComposable
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R

@Composable
fun UpgradePromo(){
    val colors = ThemeLocals.colors.current
    Column(modifier = Modifier) {
        Row(Modifier.paddingHorizontal(5.dp), verticalAlignment = Alignment.CenterVertically) {
            // Uses the same width, font, padding and corner settings as the sign-in chip, but
            // passes no gradient brush, so only the positional theme colors style it.
            chip(
                Modifier.requiredWidth(200),
                stringResource(R.string.upgrade_settings_hint),
                colors.chipBackground,
                true,
                colors.textSecondary,
                fontSize = 20,
                fontWeight = FontWeight.Bold,
                horizontalPadding = 5.dp,
                cornerRadius = 8.dp,
                onClick = {}
            )
        }
        // One unit high at 20% alpha, so this row lines up visually with the other account rows.
        DividerComposable(Modifier.scaledHeight(1).fillMaxWidth().background(colors.divider.copy(alpha = 0.2f)))
    }
}
