package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.archive.menu.ComposeContentLambda
import app.common.ConsentFormController
import app.icons.ThemeLocals
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity

/**
 * HomeActivity's content: the start screen in the stored light or dark theme. The body (the
 * notification set-up, the start screen and the theme reread on resume) is ComposeContentLambda's.
 */
@Composable
fun AppContent(consentController: ConsentFormController) {
    val activity = LocalContext.current as HomeActivity
    val isDarkMode = remember {
        mutableStateOf(activity.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false))
    }
    ThemeLocals(isDarkMode.value) {
        rememberComposableLambda(-1, true, ComposeContentLambda(2, isDarkMode, consentController, activity))
            .invoke(currentComposer, 0)
    }
}
