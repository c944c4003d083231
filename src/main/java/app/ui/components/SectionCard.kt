package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals

/** A rounded card in the theme's surface colour around one section of a screen. */
@Composable
fun SectionCard(content: ComposableLambda) {
    Box(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(ThemeLocals.current.surface).padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        content(currentComposer, 0)
    }
}
