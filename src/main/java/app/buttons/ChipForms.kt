package app.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/** The chip in the form the wallet's redeem button calls it: [color] behind it, full width when expanded, [padding] around it. */
@Composable
fun chip(
    modifier: Modifier, text: String, textColor: Color, isExpanded: Boolean, color: Color, brush: Brush?, fontSize: Int,
    fontWeight: FontWeight, horizontalPadding: Dp, verticalPadding: Dp, borderWidth: Dp, isLoading: Boolean, padding: Dp,
    onClick: () -> Unit,
) = chip(
    modifier = (if (isExpanded) modifier.fillMaxWidth() else modifier).padding(padding), text = text, textColor = textColor,
    backgroundColor = color, brush = brush, fontSize = fontSize, fontWeight = fontWeight, horizontalPadding = horizontalPadding,
    verticalPadding = verticalPadding, borderWidth = borderWidth, isLoading = isLoading, onClick = onClick,
)
