package app.actions4

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel

/**
 * The explorer's top bar: a close button, the page's title (its address until the title is known)
 * and, while the page loads, a bar of its progress (0 to 100) in [color]. Close hides the summary
 * window when it is shown and otherwise leaves the explorer.
 */
@Composable
fun WebToolsFocsExplorerTopActions(
    themeColors: ThemeColors,
    isLoading: MutableState<Boolean>,
    uiState: State<FocsExplorerState>,
    progress: MutableState<Int>,
    viewModel: TodoDetailViewModel,
    color: MutableState<Color>
) {
    val activity = LocalContext.current as? Activity
    Column(modifier = Modifier.fillMaxWidth().background(themeColors.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().scaledHeight(50.dp).scaledPadding(start = 10.dp, end = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(IconResource.Close.resId),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable {
                        if (uiState.value.showSummaryWindow) {
                            viewModel.onEvent(SummaryAction.ShowSummaryWindow(false))
                        } else {
                            activity?.finish()
                        }
                    }
                    .scaledPadding(5.dp)
                    .scaledSize(25.dp),
                tint = themeColors.textColor
            )
            AppText(
                text = uiState.value.webTitle.ifEmpty { uiState.value.url.orEmpty() },
                modifier = Modifier.weight(1f).scaledPadding(start = 10.dp),
                fontSize = 16,
                fontWeight = FontWeight.Medium,
                color = themeColors.textColor,
                maxLines = 1
            )
        }
        if (isLoading.value) {
            LinearProgressIndicator(
                progress = { progress.value.coerceIn(0, 100) / 100f },
                modifier = Modifier.fillMaxWidth().scaledHeight(3.dp),
                color = color.value,
                trackColor = Color.Transparent
            )
        }
    }
}

/**
 * Once a page is open, switches between the page and its summary window: the summary icon shows
 * the window, the page icon hides it.
 */
@Composable
fun WebToolsFocsExplorerActionButton(
    uiState: State<FocsExplorerState>,
    themeColors: ThemeColors,
    viewModel: TodoDetailViewModel
) {
    if (uiState.value.url == null) return
    val showing = uiState.value.showSummaryWindow
    FloatingActionButton(
        onClick = { viewModel.onEvent(SummaryAction.ShowSummaryWindow(!showing)) },
        backgroundColor = themeColors.primary,
        contentColor = themeColors.onAccent
    ) {
        Icon(
            painter = painterResource(if (showing) IconResource.WebPage.resId else IconResource.Text.resId),
            contentDescription = stringResource(R.string.summary_section_label),
            modifier = Modifier.scaledSize(25.dp)
        )
    }
}
