package app.sheetcontent

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.blocker9.BlockerViewModel
import app.blocker9.NBlockerState
import app.bottomsheet.AccessController
import app.icons.ThemeColors
import app.ui.list.AppRow
import apps.AppInfo
import com.veldelix.focs.R
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch

/**
 * The notification blocker's app sheet: every launchable app with a check box that adds it to or
 * removes it from the blocker, in the theme [isDark] names, and a button that closes the sheet.
 */
class AccessSheetContent(
    private val access: AccessController,
    private val state: NBlockerState,
    private val viewModel: BlockerViewModel,
    private val isDark: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        (@Composable { Sheet() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun Sheet() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val colors = ThemeColors.of(isDark.value)
        val blockerState = rememberUpdatedState(state)
        val apps = remember { launchableApps(context) }
        Column(Modifier.fillMaxWidth().background(colors.cardColor).padding(10.dp)) {
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
                items(apps, key = { it.packageName }) { app -> AppRow(app, blockerState, viewModel) }
            }
            Button(
                onClick = { scope.launch { access.hide() } },
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                colors = ButtonDefaults.buttonColors(colors.primary, colors.cardColor)
            ) { Text(stringResource(R.string.done)) }
        }
    }

    private fun launchableApps(context: Context): List<AppInfo> {
        val pm = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return pm.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }
            .filter { it.packageName != context.packageName }
            .map { info ->
                val icon = ByteArrayOutputStream()
                info.loadIcon(pm).toBitmap(48, 48).compress(Bitmap.CompressFormat.PNG, 100, icon)
                AppInfo(info.packageName, info.loadLabel(pm).toString(), icon.toByteArray(), 0L)
            }
            .sortedBy { it.appName.lowercase() }
    }
}
