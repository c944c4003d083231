package app.ui.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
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
 * The selection bar's row: close ([onDismiss]), select all ([onSelect], tinted while everything
 * is selected) and delete ([onAction]).
 */
@Composable
fun DrawerItems(onSelect: () -> Unit, onAction: () -> Unit, onDismiss: () -> Any?, selectAll: Boolean) {
    val colors = LocalThemeColors.current
    Row(
        Modifier.fillMaxWidth().background(colors.surface).statusBarsPadding().scaledPadding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DrawerIcon(IconResource.Close.resId, stringResource(R.string.close), colors.text) { onDismiss() }
        Spacer(Modifier.weight(1f))
        DrawerIcon(IconResource.SelectAll.resId, stringResource(R.string.select_all), if (selectAll) colors.accent else colors.text, onSelect)
        DrawerIcon(IconResource.Trash.resId, stringResource(R.string.delete), colors.text, onAction)
    }
}

@Composable
private fun DrawerIcon(resId: Int, description: String?, tint: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
    Icon(
        painterResource(resId), description,
        Modifier.scaledPadding(horizontal = 6.dp).scaledSize(24).clickable(onClick = onClick),
        tint = tint
    )
}
