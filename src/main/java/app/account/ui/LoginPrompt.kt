/*
 * Draws a sign-in prompt: a chip 200 units wide, filled with a theme gradient, followed by a faint
 * full-width divider. Tapping the chip runs a ClickAction built from the dropdown-menu flag, the
 * value 3, the navigation controller and false.
 */
package app.account.ui

import androidx.navigation.NavHostController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.project.ui.ClickAction
import app.buttons.chip
import app.icons.ThemeLocals
import app.modifiers.paddingHorizontal
import app.modifiers.requiredWidth
import app.ui.modifier.scaledHeight
import app.serial.DividerComposable
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R

@Composable
fun LoginButton(navController: NavHostController, openDropDownMenu: MutableState<Boolean>){
        // Theme colors come from a composition local, so a theme switch recomposes this prompt
        // with the new palette.
        val colors = ThemeLocals.colors.current
        Column(modifier = Modifier) {
                Row(Modifier.paddingHorizontal(5.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Brush.linearGradient with no offsets runs corner to corner from
                        // gradientStart to gradientEnd. The click handler is remembered on the
                        // menu flag and the controller, so one ClickAction survives recompositions
                        // and is rebuilt only when either argument changes.
                        chip(
                                Modifier.requiredWidth(200),
                                stringResource(R.string.login_to_access_sync_signup),
                                colors.textPrimary,
                                true,
                                colors.gradientStart,
                                brush =  Brush.linearGradient(listOf(colors.gradientStart, colors.gradientEnd)),
                                fontSize = 20,
                                fontWeight = FontWeight.Bold,
                                horizontalPadding = 5.dp,
                                cornerRadius = 8.dp,
                                onClick = remember(openDropDownMenu, navController) { ClickAction(openDropDownMenu, 3, navController, false) }
                        )
                }
                // One scaled unit high at 20% divider-color alpha, matching the separator under
                // the other account rows.
                DividerComposable(Modifier.scaledHeight(1).fillMaxWidth().background(colors.divider.copy(alpha = 0.2f)))
        }
}
