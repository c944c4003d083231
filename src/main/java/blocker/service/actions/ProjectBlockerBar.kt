/*
 * Draws the bar that shows the current block project and lets the user start its blocker. The
 * composable reads the project from a Compose State, so the texts and icon follow the view model's
 * updates. A click hands that same State, the view model, the hosting activity and a service
 * intent to StartProjectBlockerJob in a coroutine tied to this composition. The job then validates
 * the project, changes it and may start the foreground service.
 */
package blocker.service.actions

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.ui.components.AppText
import app.util.truncate
import androidx.compose.ui.res.painterResource
import app.compose.animation.StringFormatter
import app.serial.DividerComposable
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSymmetricPadding
import app.ui.modifier.scaledWidth
import block.project.BlockProjectState
import block.project.BlockProjectViewModel
import com.veldelix.focs.R
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.launch

object ProjectBlockerBar {

    @Composable
    fun render(uiState: State<BlockProjectState>, vm: BlockProjectViewModel) {
        // Coroutines launched from this scope are cancelled when the bar leaves the composition,
        // so a start job still suspended in its delay stops there.
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        // The hosting context must be an Activity, or this cast throws; the job needs the activity
        // to show toasts and to start activities and the service.
        val activity  = context as Activity
        val foregroundService = ForegroundService()
        // This intent targets the ForegroundService class and is the one the job passes to
        // startService.
        val stopIntent = Intent(context, foregroundService::class.java)

        val color_ = LocalThemeColors.current
        // Play icon while the blocker is stopped, pause icon while it runs
        val icon = remember(uiState.value.blockProjectLive.pinned) {
            if (!uiState.value.blockProjectLive.pinned) IconResource.Play.resId else IconResource.Pause.resId
        }

        Column(
            modifier = Modifier.background(color_.background, RectangleShape).fillMaxWidth().wrapContentHeight()
        ) {
            Row(
                modifier = Modifier.background(color_.background, RectangleShape).scaledHeight(55).fillMaxWidth()
                    .scaledPadding(start = 5f, end = 5f, bottom = 5f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the text column take all width left over after the fixed-width
                // icon.
                Column(modifier = Modifier.weight(1f)) {
                    AppText(
                        modifier = Modifier.scaledPadding(end = 15f),
                        text = StringFormatter.getString(2131886168),
                        fontSize = 18,
                        color = color_.textColor,
                        maxLines = 5
                    )
                    AppText(
                        modifier = Modifier.scaledPadding(start = 3f, end = 15f),
                        text = uiState.value.blockProjectLive.title?.let { truncate(50, it) },
                        fontSize = 14,
                        fontWeight = FontWeight.Normal,
                        color = color_.textColor,
                        maxLines = 5
                    )
                }
                // Remembered so the same interaction source, and with it the ripple state,
                // survives recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                Icon(
                    painter = painterResource(icon),
                    contentDescription = StringFormatter.getString(
                        if (!uiState.value.blockProjectLive.pinned) R.string.resume_blocker else R.string.pinned
                    ),
                    modifier = Modifier.scaledWidth(50).fillMaxHeight(1f).scaledSymmetricPadding(horizontal = 5f)
                        .clip(RoundedCornerShape(10))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, color = color_.rippleColor),
                            onClick = {
                                if (!uiState.value.blockProjectLive.pinned) {
                                    coroutineScope.launch {
                                        StartProjectBlockerJob(uiState, vm, activity, foregroundService, stopIntent)
                                    }
                                }
                            }
                        ),
                    tint = color_.textColor
                )
            }
            // A thin divider at 20 percent alpha of the theme divider color separates the bar from
            // the content below.
            DividerComposable(
                Modifier.scaledHeight(1).fillMaxWidth()
                    .background(color_.dividerColor.copy(alpha = 0.2f), RectangleShape)
            )
        }
    }
}
