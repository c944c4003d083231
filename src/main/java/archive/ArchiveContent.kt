package archive

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.icons.ThemeLocals
import app.screens.ArchiveScreen

/** The archive activity's content: the archive screen in the theme that the stored "is_dark" preference picks. */
class ArchiveContent(private val activity: Activity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val isDark = activity.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)
        @Suppress("UNCHECKED_CAST")
        ThemeLocals.provideTheme(isDark, screen as Function2<Composer, Int, Any?>, composer, changed)
    }

    private companion object {
        val screen: @Composable () -> Unit = { ArchiveScreen() }
    }
}
