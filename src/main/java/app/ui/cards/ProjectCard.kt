/*
 * Draws one project as a centered card with its name, its category and a segmented progress ring.
 * The completion ratio and the accent color are kept in remembered state, so they are recomputed
 * only when their keys change. The name and the ring use the accent color in the light theme. In
 * the dark theme every text and the ring use the theme text color.
 */
package app.ui.cards

import app.countries.styledText
import app.serial.DividerComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.icons.ThemeColors
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.progress.SegmentedProgress

object ProjectCard {

    /**
     * JvmStatic makes the function callable as a plain static method from Java.
     */
    @JvmStatic
    @Composable
    fun renderProjectCard(project: Project, colors: ThemeColors, isInDarkTheme: Boolean) {
        // Keyed on the project, so the ratio is computed again only when a project that differs by
        // equality is passed in.
        val progress = remember(project) {
            val taskCount = project.instantTaskNumber
            // Tasks done are the task count minus the unticked ones. Example: 10 tasks with 3
            // unticked give 7 done and a progress of 0.7.
            val done = taskCount - project.unTick
            // A finished project is always full; without tasks the progress stays empty
            mutableFloatStateOf(
                if (project.done) {
                    1.0f
                } else if (taskCount > 0) {
                    // The taskCount check stops a division by zero when a project has no tasks.
                    done.toFloat() / taskCount
                } else {
                    0.0f
                }
            )
        }

        val tempRandomColor = project.colorRandom
        // Keyed on the random color and the theme text color. isInDarkTheme is read inside the
        // block but is not a key.
        val color = remember(tempRandomColor, colors.textColor()) {
            mutableStateOf(
                if (!isInDarkTheme) {
                    // In the light theme colorRandom must not be null, or the non-null assertion
                    // throws.
                    DividerComposable.colorOf(project.colorRandom!!)
                } else {
                    colors.textColor()
                }
            )
        }

        Column(
            modifier = Modifier
                .wrapContentSize()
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
                // The name and the category are each drawn only when non-null, so a project
                // without them shows just the ring.
                project.projectName?.let {
                    styledText(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.CenterVertically)
                            .scaledPadding(top = 5.dp, end = 10.dp, bottom = 10.dp),
                        text = it,
                        fontSize = 18,
                        fontWeight = FontWeight.Bold,
                        color = if (isInDarkTheme) {
                            colors.textColor()
                        } else
                            color.value,
                        maxLines = 5
                    )
                }
                // The category always uses the theme text color, whatever the theme.
                project.category?.let {
                    styledText(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.CenterVertically)
                            .scaledPadding(top = 5.dp, end = 10.dp, bottom = 10.dp),
                        text = it,
                        fontSize = 16,
                        fontWeight = FontWeight.Normal,
                        color = colors.textColor(),
                        maxLines = 5
                    )
                }
                // The size and the top padding go through the scaled modifiers, so the ring's box
                // grows with the same scaling as the rest of the card.
                Box(
                    modifier = Modifier
                        .scaledSize(110.dp)
                        .scaledPadding(top = 25.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The ring gets the remembered ratio, the accent color, the done flag and the
                    // theme flag, followed by fixed layout values.
                    SegmentedProgress(
                        progress.value,
                        color.value,
                        project.done,
                        isInDarkTheme,
                        false,
                        80,
                        40,
                        50,
                        4
                    )
                }
            }
        }
    }
}
