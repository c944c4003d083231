package app.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The option cards of the option menus: an icon and a title inside a bordered card, stacked
 * (vertical) on large screens or side by side (horizontal). A locked option shows a lock after its
 * title.
 */
object OptionCards {
    @Composable
    fun verticalCard(
        modifier: Modifier, text: String, iconRes: Int, textColor: Color, backgroundColor: Color,
        borderColor: Color, fontSize: Int, iconSize: Float, cornerRadius: Float, padding: Float, gap: Float,
        elevated: Boolean, elevation: Float, iconCorner: Float, locked: Boolean, tint: Color, onClick: () -> Unit,
    ) = OptionCard(modifier, backgroundColor, borderColor, cornerRadius, elevated, elevation, onClick) {
        Column(
            Modifier.padding(padding.dp),
            verticalArrangement = Arrangement.spacedBy(gap.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            OptionIcon(iconRes, iconSize, iconCorner, tint)
            OptionTitle(text, textColor, fontSize, locked)
        }
    }

    @Composable
    fun horizontalCard(
        modifier: Modifier, text: String, iconRes: Int, textColor: Color, backgroundColor: Color,
        borderColor: Color, fontSize: Int, iconSize: Float, cornerRadius: Float, padding: Float, gap: Float,
        elevated: Boolean, elevation: Float, iconCorner: Float, locked: Boolean, tint: Color, onClick: () -> Unit,
    ) = OptionCard(modifier, backgroundColor, borderColor, cornerRadius, elevated, elevation, onClick) {
        Row(
            Modifier.padding(padding.dp),
            horizontalArrangement = Arrangement.spacedBy(gap.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OptionIcon(iconRes, iconSize, iconCorner, tint)
            OptionTitle(text, textColor, fontSize, locked)
        }
    }

    @Composable
    private fun OptionCard(
        modifier: Modifier, backgroundColor: Color, borderColor: Color, cornerRadius: Float,
        elevated: Boolean, elevation: Float, onClick: () -> Unit, content: @Composable () -> Unit,
    ) {
        val shape = RoundedCornerShape(cornerRadius.dp)
        Surface(
            modifier = modifier.clip(shape).clickable(onClick = onClick),
            shape = shape,
            color = backgroundColor,
            border = BorderStroke(1.dp, borderColor),
            shadowElevation = if (elevated) elevation.dp else 0.dp,
            content = content,
        )
    }

    @Composable
    private fun OptionIcon(iconRes: Int, iconSize: Float, iconCorner: Float, tint: Color) {
        Icon(
            painterResource(iconRes), null,
            Modifier.size(iconSize.dp).clip(RoundedCornerShape(iconCorner.dp)),
            tint = tint,
        )
    }

    @Composable
    private fun OptionTitle(text: String, textColor: Color, fontSize: Int, locked: Boolean) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text, color = textColor, fontSize = fontSize.sp)
            if (locked) {
                Icon(Icons.Filled.Lock, null, Modifier.padding(start = 4.dp).size(fontSize.dp), tint = textColor)
            }
        }
    }
}
