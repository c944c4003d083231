package app.blockers2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.content.SectionDividerItem

/** The divider under the project home's pinned projects, shown while any are pinned. */
class PinnedListDivider(val kind: Int, val pinned: MutableState<out List<*>>) {
    @Composable
    operator fun invoke() = SectionDividerItem(0, pinned).invoke(Unit)
}
