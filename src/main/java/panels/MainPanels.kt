package panels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.blocker.viewmodel.AppListState
import app.blocker.viewmodel.StatusViewModel
import app.blocker9.BlockerViewModel
import app.blocker9.NBlockerState
import app.ui.list.AppRow

/** The notification blocker's main panel: the installed apps, each one checked while the blocker holds it. */
object MainPanels {
    @Composable
    fun mainPanel(controller: StatusViewModel, panelColor: Color, state: State<NBlockerState>, actionHandler: BlockerViewModel, modifier: Modifier) {
        val apps = controller.state.value as AppListState
        Box(modifier.fillMaxWidth().background(panelColor)) {
            if (apps.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(apps.appListLiveDb, key = { it.packageName }) { AppRow(it, state, actionHandler) }
            }
        }
    }
}
