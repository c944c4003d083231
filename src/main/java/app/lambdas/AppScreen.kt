/*
 * Draws one square app tile with rounded corners: the app's icon, loaded through Coil, with a
 * check mark over it when the app's package name is in the blocker state's blackAppListLive. The
 * tile reads both selection and hardMode from the shared uiState, so it recomposes when that state
 * changes. A tap sends the app and its current selection to GBlockerViewModel.onAppClick, and it
 * is the view model that changes the list the tile reads.
 */
package app.lambdas

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import app.icons.LocalThemeColors
import apps.AppInfo
import app.ui.dimens.responsivePadding
import app.ui.dimens.responsiveSize
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.veldelix.focs.R

@Composable
fun AppScreen(
    app: AppInfo,
    uiState: State<BlockerState>,
    viewModel: GBlockerViewModel
) {
    val colors = LocalThemeColors.current
    val context = LocalContext.current
    // The derived state is computed once and cached until blackAppListLive changes, and
    // isSelected.value gives the current membership.
    val isSelected = remember {
        derivedStateOf { app.packageName in uiState.value.blackAppListLive }
    }
    // Read straight from uiState.value during composition, so a change to hardMode recomposes the
    // tile and turns its click handling on or off.
    val isHardModeOn: Boolean =
        uiState.value.hardMode

    // Taps are ignored while hard mode is on
    Box(
        modifier = Modifier
            .responsiveSize(45)
            .clip(RoundedCornerShape(10))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !isHardModeOn,
                onClick = { viewModel.onAppClick(app, isSelected.value) }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Both cache keys are the package name, so every tile for the same package reuses one
        // cached icon. The ic_lock drawable shows while the icon loads and also when loading
        // fails.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(app.appIcon)
                .memoryCacheKey(app.packageName)
                .diskCacheKey(app.packageName)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .responsivePadding(2)
                .fillMaxSize(),
            placeholder = painterResource(R.drawable.ic_lock),
            error = painterResource(R.drawable.ic_lock)
        )
        // The check mark scales in and out when selection flips, and the Box centres it over the
        // icon.
        AnimatedVisibility(
            visible = isSelected.value,
            enter = scaleIn(),
            exit = scaleOut()
        ) {
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                tint = colors.primary
            )
        }
    }
}
