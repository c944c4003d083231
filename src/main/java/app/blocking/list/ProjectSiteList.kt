package app.blocking.list

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.schedule.StoredSettings
import app.ui.components.AppText
import block.project.BlockProjectEvent
import block.project.BlockProjectState
import block.project.BlockProjectViewModel
import com.veldelix.focs.R

/** The project blocker's websites, as the site page reads them. */
val BlockProjectState.sites: List<String> get() = blackWebListLive

/** The project's stored blocker, whose settings decide whether its lists can be edited. */
val BlockProjectState.options: StoredSettings get() = blockProjectLive

/** A running (pinned) blocker's lists are read-only. */
val StoredSettings.readOnly: Boolean get() = pinned

/** Adds the typed site to the project blocker; an empty entry only asks for one. */
fun BlockProjectViewModel.addSite(context: Context, site: String) {
    if (site.isBlank()) {
        Toast.makeText(context, context.getString(R.string.enter_site_of_your_preand_block), Toast.LENGTH_SHORT).show()
    } else {
        handleEvent(BlockProjectEvent.AddWebBlackList(site.trim()))
    }
}

/** One website of the project blocker: its address and, while the blocker is not running, a remove button. */
@Composable
fun ProjectSiteRow(site: String, uiState: State<BlockProjectState>, viewModel: BlockProjectViewModel) {
    val colors = LocalThemeColors.current
    Row(Modifier.fillMaxWidth().padding(0.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
        AppText(site, Modifier.weight(1f).padding(10.dp, 0.dp), fontSize = 16, color = colors.textColor)
        if (!uiState.value.options.readOnly) {
            AppText(
                stringResource(R.string.remove),
                Modifier.clickable { viewModel.handleEvent(BlockProjectEvent.RemoveWebBlackList(site)) }.padding(10.dp, 0.dp),
                color = colors.accent
            )
        }
    }
}
