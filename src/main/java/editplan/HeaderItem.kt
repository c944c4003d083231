/*
 * Heads the plan list with a notch-height spacer and a full-width divider whose height is the edit
 * top-bar padding plus 25 dp; for example, 56 dp of padding gives 81 dp.
 */
package editplan

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notch.NotchHeight as NotchHeightSpacer
import app.plans.viewmodel.PlanState
import app.serial.DividerComposable

@Composable
fun LazyItemScope.HeaderItem(uiState: State<PlanState>) {
    NotchHeightSpacer()
    DividerComposable(
        modifier = Modifier.fillMaxWidth().height(uiState.value.topBarPaddingEdit + 25.dp)
    )
}
