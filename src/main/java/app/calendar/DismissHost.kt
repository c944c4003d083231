package app.calendar

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.resources.AppUtils

/**
 * One row of a settings list: a section title when [divider] is set; else its icon, title and
 * subtitle, highlighted when [enabled], which run [onSelect] when tapped, or [onClick]'s own
 * content when that is given.
 */
class DismissHost(
    val title: String,
    val icon: Int,
    val subtitle: String = "",
    val divider: Boolean = false,
    val showBadge: Boolean = false,
    val enabled: Boolean = false,
    val onSelect: () -> Unit = {},
    val onClick: (@Composable () -> Unit)? = null,
)

/** True on a watch, where settings rows keep clear of the screen's round edge. */
internal val AppUtils.isWatch: Boolean
    @Composable get() = LocalContext.current.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)
