/*
 * Shows the note's current project as a small bordered, tappable label; tapping it opens
 * ProjectListScreen for picking another project. The name and colour come from uiState's
 * projectSingle and are held in remembered state, so they are recomputed only when their keys
 * change. While scrollLock is set, the theme's primary colour replaces the project colour. A
 * boolean state flag links the tap to the list screen.
 */
package quavavan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.actions3.ProjectListScreen
import app.colors.toColor
import app.countries.styledText
import app.icons.DefaultColors
import app.icons.LocalThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import app.ui.modifier.adaptiveBorder
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSymmetricPadding as adaptivePaddingSymmetric
import app.ui.modifier.adaptiveSize
import app.util.truncateText
import com.veldelix.focs.R

@Composable
fun ProjectHeader(uiState: State<NoteState>, noteViewModel: NoteEditorViewModel, scrollLock: Boolean) {
    val context = LocalContext.current
    val theme = LocalThemeColors.current
    val valueCurrentProject = uiState.value.projectSingle
    // Keyed on the whole project object, so it resets whenever a different project instance
    // arrives; a missing project or name gives an empty string.
    val project = remember(valueCurrentProject) {
        mutableStateOf(valueCurrentProject?.projectName ?: "")
    }

    // Keyed on the name, yet it reads project.value. Both remembers rerun in the same composition
    // when the project changes, so this sees the updated name. An empty name falls back to the
    // select_project string resource.
    val projectDisplay = remember(uiState.value.projectSingle?.projectName) {
        mutableStateOf(
            if (project.value != "") {
                truncateText(8, project.value)
            } else context.getString(R.string.select_project)
        )
    }

    val color = uiState.value.projectSingle
    // One colour serves both the border and the text. With scrollLock true it is always
    // theme.primary(); otherwise it is the project's colorRandom converted by toColor(), or
    // DefaultColors.fallbackColor when there is no project or no colour.
    val backgroundColorProject = remember(color?.colorRandom, scrollLock) {
        val colorNewDirect = if (scrollLock) {
            theme.primary()
        } else {
            uiState.value.projectSingle?.colorRandom?.toColor() ?: DefaultColors.fallbackColor
        }
        mutableStateOf(colorNewDirect)
    }

    // Set true by a tap on the label; while true, ProjectListScreen is composed below. The screen
    // receives this same state object.
    val openSelectProjects = remember { mutableStateOf(false) }

    // Shared by the border, the clip shape and the padding
    val spacing = 5.dp
    Column(
        modifier = Modifier.adaptiveSize(30.dp, 120.dp).wrapContentWidth()
            .adaptivePadding(0.dp, 0.dp, 0.dp, spacing, 0.dp, 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.wrapContentSize()
                .adaptiveBorder(1.dp, backgroundColorProject.value, RoundedCornerShape(spacing))
                .clip(RoundedCornerShape(spacing))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = theme.rippleColor()),
                    onClick = { openSelectProjects.value = true }
                )
                .adaptivePaddingSymmetric(spacing)
                .adaptivePadding(0.dp, 0.dp, 4.dp, 4.dp, 0.dp, 0.dp),
            contentAlignment = Alignment.Center
        ) {
            styledText(
                size = 15, weight = androidx.compose.ui.text.font.FontWeight.Medium, color = backgroundColorProject.value,
                line = 5, text = projectDisplay.value
            )
        }
    }
    // The list screen exists in composition only while the flag is true.
    if(openSelectProjects.value){
        ProjectListScreen(openSelectProjects, uiState, noteViewModel)
    }

}
