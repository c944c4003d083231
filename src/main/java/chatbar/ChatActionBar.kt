package chatbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R

/**
 * The action bar over selected chats: close the selection, open the chat, select or unselect all, and
 * delete. The select-all icon is filled while every chat is selected.
 */
@Composable
fun ChatActionBar(
    onOpen: () -> Unit,
    onSelectAll: () -> Unit,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
    allSelected: Boolean
) {
    val colors = LocalThemeColors.current
    Row(
        Modifier.fillMaxWidth().background(colors.surface).scaledPadding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BarIcon(IconResource.Close.resId, stringResource(R.string.close), onCancel)
        BarIcon(IconResource.RightOk.resId, stringResource(R.string.open_file), onOpen)
        BarIcon(if (allSelected) IconResource.TickCircleFill.resId else IconResource.SelectAll.resId, stringResource(R.string.view_all), onSelectAll)
        BarIcon(IconResource.Trash.resId, stringResource(R.string.delete), onDelete)
    }
}

@Composable
private fun BarIcon(resId: Int, description: String, onClick: () -> Unit) {
    Icon(
        painterResource(resId), description,
        Modifier.scaledPadding(horizontal = 6.dp).scaledSize(24).clickable(onClick = onClick),
        tint = LocalThemeColors.current.text
    )
}
