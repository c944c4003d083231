/*
 * Builds composable content whose branch is picked by an integer index, holding two untyped values
 * that are cast only when the content is composed. Index 0 shows the forgot-password screen,
 * driven by a view model and a scroll state. Any other index draws a single dropdown entry from a
 * menu model and theme colors, placing an icon before a left-aligned title. JoinNavContent creates
 * it with index 0 for its forgot-password screen.
 */
package app.join.di

import androidx.compose.foundation.ScrollState
import app.join.JoinViewModel
import app.icons.ThemeColors
import app.compose.focus.ForgotPassword
import app.menu.DropdownMenuModel
import app.ui.components.AppText
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon

// The index selects the content: the forgot-password screen, or the row of a dropdown menu item.
class JoinMenuContent(
    val index: Int,
    val first: Any,
    val second: Any
) : @Composable (Any) -> Unit {
    /**
     * The scope argument is not read, so the output depends only on index, first and second.
     */
    @Composable
    override fun invoke(scope: Any) {
        // Index 0 expects JoinViewModel then ScrollState, and any other index expects DropdownMenuModel
        // then ThemeColors. Wrong types throw ClassCastException when composed.
        when(index){
            0->{
                val viewModel = first as JoinViewModel
                ForgotPassword(viewModel.uiState, viewModel, second as ScrollState)
            }

            else -> {
                val model = first as DropdownMenuModel
                val colors = second as ThemeColors
                // Color.Unspecified leaves the icon in the drawable's own colors instead of
                // tinting it with the theme.
                Icon(
                    modifier = Modifier.adaptivePadding(end = 5.dp).adaptiveSize(18.dp),
                    painter = painterResource(model.iconRes),
                    contentDescription = model.title,
                    tint = Color.Unspecified
                )
                // The title takes its color from the theme's text color, fills the available width
                // and keeps 5 dp free at its end.
                AppText(
                    text = model.title,
                    fontWeight = FontWeight.Normal,
                    color = colors.textColor(),
                    modifier = Modifier.fillMaxWidth().adaptivePadding(end = 5.dp),
                    fontSize = 17,
                    textAlign = TextAlign.Start
                )
            }
        }

    }
}
