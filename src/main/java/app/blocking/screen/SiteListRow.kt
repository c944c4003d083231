package app.blocking.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.icons.ThemeLocals
import app.ui.components.AppText
import com.veldelix.focs.R

/**
 * One blocked website of the site list: its address and, while the list can be edited, a remove
 * button that takes it off the blocker's websites.
 */
@Composable
fun SiteListRow(site: String, viewModel: GBlockerViewModel, editable: Boolean) {
    val colors = ThemeLocals.current
    Row(Modifier.fillMaxWidth().padding(0.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
        AppText(site, Modifier.weight(1f).padding(10.dp, 0.dp), fontSize = 16, color = colors.textColor)
        if (editable) {
            AppText(
                stringResource(R.string.remove),
                Modifier.clickable { viewModel.handleEvent(BlockerAction.RemoveWebBlackList(site)) }.padding(10.dp, 0.dp),
                color = colors.accent
            )
        }
    }
}
