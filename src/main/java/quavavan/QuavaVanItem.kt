/*
 * Renders one project as a row with its name and a tick icon that adds the current note to that
 * project or removes it. A remembered block derives the icon, its accessibility text and a
 * snapshot of the note's selected project from NoteState. It rebuilds them only when that selected
 * project changes. Tapping the icon launches a coroutine that passes the snapshot, the row's
 * project, the view model and the expand flag to QuavaVanItemContinuation, which sends the view
 * model intents.
 */
package quavavan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.IconResource as Icons
import app.icons.ThemeLocals
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.launch

@Composable
fun QuavaVanItem(
    project: Project,
    uiState: State<NoteState>,
    viewModel: NoteEditorViewModel,
    shouldExpanded: MutableState<Boolean>
) {
    // This scope belongs to the composable, so click work launched here, including the 400 ms wait
    // before collapsing, is cancelled if the row leaves composition.
    val coroutineContext = rememberCoroutineScope ()
    val themeColors = ThemeLocals.current

    val context = LocalContext.current

    // Remembered so the same interaction source survives recompositions and the ripple state is
    // not reset.
    val interactionSource = remember { MutableInteractionSource() }

    // Selection state, icon and description are rebuilt whenever the note's project changes
    val (projectSingle, iconResId, actionsDescription) = remember(uiState.value.projectSingle) {
        // A null selection gives a null id, which differs from a non-null project.id, so the empty
        // tick and the add text are chosen.
        val projectSingleID = uiState.value.projectSingle?.id

        // Example: if the selected project id is 7 and this row's id is 7, the row gets the filled
        // tick and the remove text. Any other selected id gives the empty tick and the add text.
        val iconResId = if (projectSingleID == project.id) {
            Icons.TickCircleFill.resId
        } else {
            Icons.TickCircleEmpty.resId
        }

        val actionsDescription = if (projectSingleID == project.id) {
            context.getString(R.string.action_select_this_note_remove_it_from_project)
        } else {
            context.getString(R.string.action_select_this_note_add_to_project)
        }

        // Fresh states are created on each rebuild. The projectSingle state is the snapshot the
        // click handler compares with the row's project, alongside the live uiState.
        Triple(
            mutableStateOf(uiState.value.projectSingle),
            mutableIntStateOf(iconResId),
            mutableStateOf(actionsDescription)
        )
    }

    // A fixed 50 dp tall row, clipped to 10 dp rounded corners, with the name and icon centred
    // vertically.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .height(50.dp)
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Requires projectName to be non-null because of the !!. With weights 4 and 1, the name
        // takes four fifths of the row width and the icon box the last fifth.
        Text(
            text = project.projectName!!,
            modifier = Modifier
                .weight(4f)
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            color = themeColors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        // Pushes the icon to the end edge of its fifth, inset by 10 dp on each side.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The unbounded ripple, drawn in the border colour, spreads beyond the 30 dp icon.
            Icon(
                painter = painterResource(id = iconResId.intValue),
                contentDescription = actionsDescription.value,
                tint = themeColors.textPrimary,
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false, color = themeColors.borderColor),
                        onClick = {
                            coroutineContext.launch {
                                // Must run inside the coroutine because the continuation suspends
                                // for its collapse delay.
                                QuavaVanItemContinuation(
                                    uiState,
                                    projectSingle,
                                    project,
                                    viewModel,
                                    shouldExpanded
                                )
                            }
                        }
                    )
            )
        }
    }
}
