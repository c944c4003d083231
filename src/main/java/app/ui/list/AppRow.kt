package app.ui.list

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import app.blocker9.BlockerAction
import app.blocker9.BlockerViewModel
import app.blocker9.NBlockerState
import app.icons.LocalThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import apps.AppInfo

/** One installed app of the notification blocker's list: its icon and name, checked while the blocker holds it. */
@Composable
fun AppRow(appInfo: AppInfo, state: State<NBlockerState>, viewModel: BlockerViewModel) {
    val blocked = appInfo.packageName in state.value.blackAppListLive
    val toggle = {
        viewModel.onEvent(
            if (blocked) BlockerAction.RemoveAppBlackList(appInfo.packageName)
            else BlockerAction.AddAppBlackList(appInfo.packageName)
        )
    }
    val icon = remember(appInfo.packageName) {
        BitmapFactory.decodeByteArray(appInfo.appIcon, 0, appInfo.appIcon.size)?.asImageBitmap()
    }
    Row(
        Modifier.fillMaxWidth().clickable(onClick = toggle).scaledPadding(horizontal = 10, vertical = 6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) Image(icon, appInfo.appName, Modifier.scaledSize(32))
        AppText(appInfo.appName, Modifier.weight(1f).scaledPadding(horizontal = 10), color = LocalThemeColors.current.text)
        Checkbox(checked = blocked, onCheckedChange = { toggle() })
    }
}
