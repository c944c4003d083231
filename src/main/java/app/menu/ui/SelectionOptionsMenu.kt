package app.menu.ui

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R

/**
 * The project home's selection sheet: close ([onExportClick]), select all ([onDeleteClick], tinted
 * while everything is selected), archive ([onBatchModeClick]) and delete ([onDebugReportClick]).
 */
@Composable
fun ProjectOptionsMenu(
    onDeleteClick: () -> Unit,
    onBatchModeClick: () -> Unit,
    onDebugReportClick: () -> Any?,
    onExportClick: () -> Unit,
    selectAll: Boolean
) {
    val colors = LocalThemeColors.current
    Row(
        Modifier.fillMaxWidth().background(colors.surface).statusBarsPadding().scaledPadding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SheetIcon(IconResource.Close.resId, stringResource(R.string.close), colors.text, onExportClick)
        Spacer(Modifier.weight(1f))
        SheetIcon(IconResource.SelectAll.resId, stringResource(R.string.select_all), if (selectAll) colors.accent else colors.text, onDeleteClick)
        SheetIcon(IconResource.Archive.resId, stringResource(R.string.archive), colors.text, onBatchModeClick)
        SheetIcon(IconResource.Trash.resId, stringResource(R.string.delete), colors.text) { onDebugReportClick() }
    }
}

@Composable
private fun SheetIcon(resId: Int, description: String, tint: Color, onClick: () -> Unit) {
    Icon(
        painterResource(resId), description,
        Modifier.scaledPadding(horizontal = 6.dp).scaledSize(24).clickable(onClick = onClick),
        tint = tint
    )
}
