/*
 * Draws one row for connecting a project to the current AI chat: the project's name on the left
 * and a tick icon on the right. The icon and its description come from the chat state's selected
 * project. Tapping the icon launches ConnectProjectEffect in a coroutine with the remembered
 * selected id, this project, the state, the view model and the connecting flag.
 * ConnectProjectEffect then connects or disconnects the project.
 */
package app.aichat.connect

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.ThemeLocals
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.components.AppText as CustomText
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.launch

@Composable
fun ConnectProjectAIChatItem(
    project: Project,
    uiState: State<AIChatState>,
    viewModel: AIChatsViewModel,
    connecting: MutableState<Boolean>
){
    // ConnectProjectEffect suspends on delays, so the click starts it in this scope, which is tied
    // to the composition; leaving composition cancels it.
    val scope = rememberCoroutineScope()
    val theme = ThemeLocals.colors.current
    val context = LocalContext.current
    // Holds the id of the currently selected project and is rebuilt whenever that id changes.
    // ConnectProjectEffect disconnects when this equals the row's project id and connects
    // otherwise.
    val projectClicked by remember(uiState.value.projectSingle?.id){
        mutableStateOf(uiState.value.projectSingle?.id)
    }
    // Kept as text so it can be compared with this row's id as text; with no selected project it
    // becomes "null".
    val projectReadyClick = uiState.value.projectSingle?.id.toString()
    // Filled tick on the selected project's row, empty tick on every other row; recomputed only
    // when the selected id changes.
    val iconResId by remember(projectReadyClick) {
        mutableIntStateOf(
            if (projectReadyClick == project.id.toString()) IconResource.TickCircleFill.resId else IconResource.TickCircleEmpty.resId
        )
    }
    // Follows the icon's rule: the disconnect text on the selected row, the connect text
    // elsewhere.
    val contentDescription = remember(projectReadyClick) {
        mutableStateOf(
            if (projectReadyClick == project.id.toString()) context.getString(R.string.text_disconnect_state) else context.getString(
                R.string.text_connect_project
            ))
    }
    val onClickInteractionSource = remember { MutableInteractionSource() }
    Row (modifier = Modifier
        .clip(RoundedCornerShape(10.dp))
        .fillMaxWidth()
        .responsiveHeight(50f)
        .fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
        // The name gets four fifths of the width against the icon box's one fifth; a null
        // projectName throws here.
        CustomText(text = project.projectName!!, modifier = Modifier
            .weight(4f)
            .wrapContentWidth()
            .fillMaxWidth()
            .responsivePadding(5f), color = theme.contentColor(), fontSize = 20, fontWeight = FontWeight.Bold)
        Box (contentAlignment = Alignment.CenterEnd, modifier = Modifier
            .weight(1f)
            .responsivePadding(10f)) {
            Icon(painter = painterResource(iconResId), contentDescription = contentDescription.value, modifier = Modifier
                .responsiveSize(30f)
                .clickable(
                    interactionSource = onClickInteractionSource,
                    indication = ripple(bounded = false, color = theme.rippleColor())
                ) {
                    scope.launch {
                        ConnectProjectEffect(projectClicked,
                            project,
                            uiState,
                            viewModel,
                            connecting)
                    }
                }, tint = theme.contentColor())
        }
    }
}
