package app.blocking.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.keys.ItemKey
import block.project.BlockProjectState
import block.project.BlockProjectViewModel
import eventsystem.EventSystemState

/** Set while the shown list has every item selected (the select-all button toggles on it). */
val EventSystemState.active: Boolean get() = selectAllSignal

/** The per-row pieces of the project blocker's site list, read from one snapshot of the sites. */
object SiteListItems {
    /** The key of row index, from the site at that index. */
    fun Key(key: ItemKey, sites: List<*>): (Int) -> Any = { index -> key(index, sites[index]) }

    /** Every site row is of the same type. */
    fun ContentType(sites: List<*>): (Int) -> Any? = { _ -> null }

    /** Row index: the site and, while the blocker is not running, its remove button. */
    @Suppress("UNCHECKED_CAST")
    fun Content(
        sites: List<*>,
        uiState: State<*>,
        viewModel: BlockProjectViewModel
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        ProjectSiteRow(sites[index] as String, uiState as State<BlockProjectState>, viewModel)
    }
}
