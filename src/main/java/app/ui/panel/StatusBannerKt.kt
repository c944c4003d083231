@file:JvmName("StatusBannerKt")
package app.ui.panel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.blockers2.ActionIconButton
import app.icons.ThemeLocals
import app.resources.AppUtils
import app.ui.banner.StatusBannerContent
import app.ui.banner.StatusBannerDetails
import com.veldelix.focs.R
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel

@Composable
fun showStatusBanner(isError: Boolean, uiState: State<FocsExplorerState>, viewModel: TodoDetailViewModel) {
    val colors = ThemeLocals.colors.current
    val content = AppUtils.getStringResource(R.string.err_banner)

    val onEvent = remember(viewModel) {
        ActionIconButton(viewModel, 5)
    }

    // Keyed on isError and the theme colors, so the color is picked again when either changes.
    val target = remember(isError, colors) { mutableStateOf(if (!isError) colors.primaryColor() else colors.secondaryColor()) }

    val secondContent = AppUtils.getStringResource(R.string.retry_coming_soon)

    // With dismissOnClick false, the banner stays up after the action is tapped, so the details
    // remain visible while the view model handles it.
    StatusBannerContent(
        title = content,
        onClick = onEvent,
        actionText = secondContent,
        showAction = true,
        dismissOnClick = false,
        showTitle = true,
        titleSize = 18,
        titleColor = target.value,
        isError = isError,
        animate = true,
        textAlignment = Alignment.Start,
        maxLines = 5,
        cornerRadius = 10f,
        elevation = 0f,
        content = { StatusBannerDetails(uiState, colors) }
    )
}
