package app.blocker.ui5

import android.content.Context
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.icons.ThemeColors
import com.veldelix.focs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The list screen's add button: opens the blocker editor for a new blocker. */
@Composable
fun MainFloatingButton(
    opening: MutableState<Boolean>,
    colors: ThemeColors,
    scope: CoroutineScope,
    context: Context,
    isDark: MutableState<Boolean>,
) {
    FloatingActionButton(
        onClick = { scope.launch { openEditActivityAfterDelay(opening, context) } },
        backgroundColor = colors.accent,
        contentColor = colors.onAccent,
    ) {
        Icon(painterResource(R.drawable.icon_plus), stringResource(R.string.blocker_add))
    }
}
