/*
 * Renders one project as a centred card with its name, an optional category and a segmented
 * progress graphic. Progress and accent colour come from the Project, are held in remembered
 * state, and are passed to the text and to ProgressSegments. The expansion flag picks the accent:
 * collapsed cards use the project's own colour, and expanded ones use the theme text colour.
 */
package app.actions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.countries.styledText as LinkText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.icons.ThemeColors
import app.progress.ProgressSegments
import app.util.toColor
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.feature_focs.domain.model.project.Project

@Composable
fun ProjectCard(
    project: Project,
    colors: ThemeColors,
    isCategoryExpanded: Boolean
) {
    // Share of finished tasks; a finished project always counts as complete.
    val progress = remember(project) {
        // Completed tasks are the total minus those still unticked. With 8 tasks and 2 unticked,
        // completed is 6 and progress is 0.75. The block reruns only when project changes, so a
        // new but equal Project keeps the old value.
        val instantTask = project.instantTaskNumber
        val completed = instantTask - project.unTick
        mutableFloatStateOf(
            when {
                project.done -> 1f
                // A project with no tasks would otherwise divide by zero, so it shows as empty
                // unless it is already done.
                instantTask <= 0 -> 0f
                else -> completed.toFloat() / instantTask.toFloat()
            }
        )
    }

    // Keyed on the colour string, the theme text colour and the expansion flag, so changing any of
    // them recomputes the accent instead of keeping a stale one.
    val userProjectColor = remember(project.colorRandom, colors.textColor, isCategoryExpanded) {
        val targetColor = if (!isCategoryExpanded) project.colorRandom!!.toColor() else colors.textColor
        mutableStateOf(targetColor)
    }

    Column(
        modifier = Modifier
            .wrapContentWidth()
            .scaledPadding(start = 8.dp, end = 5.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .scaledPadding(start = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Name and category rows are drawn only when present; a null value drops that row and
            // moves the progress box up.
            project.projectName?.let {
                // While collapsed, the name uses the same accent as the progress segments.
                LinkText(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically)
                        .scaledPadding(top = 5.dp, end = 10.dp, bottom = 10.dp),
                    text = it,
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    color = if (!isCategoryExpanded) userProjectColor.value else colors.textColor,
                    maxLines = 5
                )
            }
            project.category?.let {
                LinkText(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically)
                        .scaledPadding(top = 5.dp, end = 10.dp, bottom = 10.dp),
                    text = it,
                    fontSize = 16,
                    fontWeight = FontWeight.Normal,
                    color = colors.textColor,
                    maxLines = 5
                )
            }
            Box(
                modifier = Modifier
                    .scaledSize(110.dp)
                    .scaledPadding(top = 25.dp),
                contentAlignment = Alignment.Center
            ) {
                // Gets the same accent colour as the name, so the heading and segments match; the
                // size arguments are fixed literals.
                ProgressSegments(
                    progress.value,
                    userProjectColor.value,
                    project.done,
                    isCategoryExpanded,
                    false,
                    80.dp,
                    40.dp,
                    50.dp,
                    4.dp
                )
            }
        }
    }
}
