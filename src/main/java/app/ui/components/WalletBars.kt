package app.ui.components

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.progress.LoadingIndicator
import app.ui.web.TopBar
import com.veldelix.focs.R

/** The earnings center's top bar: the shared back bar under the screen's name; back closes the screen. */
@Composable
fun WalletTopBar(colors: ThemeColors) {
    val activity = LocalContext.current as Activity
    TopBar(stringResource(R.string.earnings_center)) { activity.finish() }
}

/** A spinning ring over a dimmed screen, while the page loads. */
@Composable
fun LoadingOverlay() {
    val colors = ThemeLocals.current
    Box(Modifier.fillMaxSize().background(colors.background.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
        LoadingIndicator(Modifier.size(40.dp), colors.accent)
    }
}
