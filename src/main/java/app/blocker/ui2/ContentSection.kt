/*
 * Lays ProgressSection in a Box that centers it within the given modifier, passing the state,
 * color and actions straight through and adding scaled padding of 10 dp on top and 20 dp on each
 * side.
 */
package app.blocker.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import block.project.BlockProjectViewModel as ContentActions
import app.ui.modifier.scaledPadding as scaledEdgePadding

@Composable
fun ContentSection(
    uiState: State<*>,
    modifier: Modifier,
    value: Color,
    actions: ContentActions
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        ProgressSection(
            uiState = uiState,
            value = value,
            actions = actions,
            modifier = Modifier.scaledEdgePadding(top = 10.dp, start = 20.dp, end = 20.dp)
        )
    }
}
