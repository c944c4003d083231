package app.effects

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The context's resources, read beside the configuration so that the caller recomposes, and
 * its localized strings are read again, when the configuration (locale, night mode) changes.
 */
@Composable
fun ContextEffect(context: Context): Resources {
    LocalConfiguration.current
    return context.resources
}
