package app.selravio.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.icons.ThemeColors
import app.ui.web.TopBar

/** The reward screen's top bar: the shared back bar under the coin's name; back closes the screen. */
@Composable
fun RewardTopBar(colors: ThemeColors) {
    val activity = LocalContext.current as Activity
    TopBar("FCoin") { activity.finish() }
}
