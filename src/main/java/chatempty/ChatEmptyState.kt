/*
 * Draws a single app logo icon, centered on a full-width strip that is colored with the current
 * theme's background and kept clear of the navigation bar.
 */
package chatempty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.plans.viewmodel.PlanState as PlansUiState
import app.icons.AppIcons
import app.icons.ThemeLocals
import u9.heightRange
import u9.scaledSize
import u9.uniformPadding

@Composable
fun ChatEmptyState(uiState: State<PlansUiState>) {
    // Reading the composition local subscribes this composable, so it recomposes with the new
    // background when the provided theme changes.
    val currentTheme = ThemeLocals.LocalTheme.current
    val context = LocalContext.current

    // The background is applied before navigationBarsPadding, so the color also fills the inset
    // area below the strip.
    val backgroundColor = currentTheme.background

    // Empty state
    Row(
        modifier = Modifier.background(backgroundColor).navigationBarsPadding()
            .heightRange(60, 120)
            .wrapContentHeight()
            .fillMaxWidth()
            .uniformPadding(5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint is a fixed blue rather than a theme color, and the app name is the content
        // description that accessibility services announce.
        Icon(
            painter = painterResource(AppIcons.Logo.drawable),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.scaledSize(30.dp),
            tint = Color.Blue
        )
    }
}
