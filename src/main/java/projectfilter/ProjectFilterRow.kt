package projectfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledPadding

/**
 * One chip a project name; tapping a chip makes it the [selectedProject] that filters the notes.
 * The chosen chip is filled with the accent colour, the others outlined.
 */
@Composable
fun ProjectFilterRow(projects: List<String>, selectedProject: MutableState<String>, isDarkTheme: MutableState<Boolean>) {
    val colors = LocalThemeColors.current
    val shape = RoundedCornerShape(50)
    LazyRow(contentPadding = PaddingValues(horizontal = 10.dp, vertical = 5.dp)) {
        items(projects, key = { it }) { project ->
            val selected = project == selectedProject.value
            AppText(
                project,
                Modifier
                    .scaledPadding(horizontal = 4.dp)
                    .clip(shape)
                    .background(if (selected) colors.accent else colors.surface)
                    .border(1.dp, colors.accent, shape)
                    .clickable { selectedProject.value = project }
                    .scaledPadding(horizontal = 12.dp, vertical = 6.dp),
                14,
                color = if (selected) colors.onAccent else colors.text,
                maxLines = 1
            )
        }
    }
}
