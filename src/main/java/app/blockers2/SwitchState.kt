package app.blockers2

import androidx.compose.runtime.Composable
import app.icons.ThemeColors
import app.ui.content.SectionHeader
import com.veldelix.focs.R

/** The header above the project home's pinned projects. */
class SwitchState(val kind: Int, val colors: ThemeColors) {
    @Composable
    operator fun invoke() = SectionHeader(R.string.pinned, colors)
}
