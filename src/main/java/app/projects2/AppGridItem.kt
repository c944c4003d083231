package app.projects2

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import apps.AppInfo
import block.project.BlockProjectEvent
import block.project.BlockProjectState
import block.project.BlockProjectViewModel

// Written from its caller (AppsProjectBlocker's grid) and the decompiled AIChatItemKt.kt: the
// app's icon, a tap adds it to the project blocker or takes it out, an overlay while it is held.
/** One app of the project blocker's grid. */
@Composable
fun AIChatItem(app: AppInfo, uiState: State<BlockProjectState>, viewModel: BlockProjectViewModel) {
    val colors = LocalThemeColors.current
    val image = remember(app.appIcon) {
        BitmapFactory.decodeByteArray(app.appIcon, 0, app.appIcon.size)?.asImageBitmap()
    }
    val selected = app.packageName in uiState.value.selectedPackages
    Box(
        Modifier.size(45.dp).clip(RoundedCornerShape(10.dp)).clickable {
            viewModel.handleEvent(
                if (selected) BlockProjectEvent.RemoveAppBlackList(app.packageName)
                else BlockProjectEvent.AddAppBlackList(app.packageName)
            )
        }
    ) {
        if (image != null) Image(image, app.appName, Modifier.fillMaxSize())
        AnimatedVisibility(selected, Modifier.clip(RoundedCornerShape(10.dp))) {
            Box(Modifier.fillMaxSize().background(colors.primary.copy(alpha = 0.5f)))
        }
    }
}
