package text

import androidx.compose.runtime.Composable
import app.resources.AppUtils

/** The string resource with the given id, in the app's current language. */
@Composable
fun localizedString(id: Int): String = AppUtils.localizedString(id)
