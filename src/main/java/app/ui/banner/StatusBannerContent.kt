package app.ui.banner

// Written from its caller (app.ui.panel.showStatusBanner): a rounded banner with an optional title,
// the details it is handed and an optional action button.
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ThemeColors
import focs.explorer.viewmodel.FocsExplorerState

@Composable
fun StatusBannerContent(
    title: String,
    onClick: () -> Unit,
    actionText: String,
    showAction: Boolean,
    dismissOnClick: Boolean,
    showTitle: Boolean,
    titleSize: Int,
    titleColor: Color,
    isError: Boolean,
    animate: Boolean,
    textAlignment: Alignment.Horizontal,
    maxLines: Int,
    cornerRadius: Float,
    elevation: Float,
    content: @Composable () -> Unit,
) {
    val visible = remember { mutableStateOf(true) }
    AnimatedVisibility(
        visible = visible.value,
        enter = if (animate) fadeIn() else EnterTransition.None,
        exit = if (animate) fadeOut() else ExitTransition.None,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(cornerRadius.dp),
            color = if (isError) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surface,
            shadowElevation = elevation.dp,
        ) {
            Column(Modifier.padding(12.dp), horizontalAlignment = textAlignment) {
                if (showTitle) {
                    Text(title, color = titleColor, fontSize = titleSize.sp, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
                }
                content()
                if (showAction) {
                    TextButton(onClick = {
                        onClick()
                        if (dismissOnClick) visible.value = false
                    }) { Text(actionText) }
                }
            }
        }
    }
}

/** The banner's details: the page's error message, when it has one. */
@Composable
fun StatusBannerDetails(uiState: State<FocsExplorerState>, colors: ThemeColors) {
    val state = uiState.value
    val message = state.errorMessage.ifBlank { state.error }
    if (message.isNotBlank()) {
        Text(message, color = colors.secondaryColor())
    }
}
