package app.lazylist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.ThemeColors
import com.veldelix.focs.R

/** The placeholder shown when no notification has been saved. */
@Composable
fun SavedNotificationsEmpty(colors: ThemeColors) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.no_saved_notifications), color = colors.textColor())
    }
}
