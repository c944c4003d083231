package app.ui.misc

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R
import app.plans.viewmodel.PlanIntent
import editplan.EditPlanUiState
import editplan.EditPlanViewModel
import menu.ListMenuPopup
import app.icons.IconResource

/** The save option of the plan editor's top bar: saves the edits at once. */
@Composable
internal fun SaveButton(uiState: State<EditPlanUiState>, viewModel: EditPlanViewModel, blackTheme: Boolean) {
    val colors = ThemeColors.of(blackTheme)
    AppText(
        text = stringResource(R.string.save),
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = !uiState.value.isUpdatingSignal) { viewModel.onEvent(PlanIntent.UpdateSignal(true)) }
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = if (uiState.value.isUpdatingSignal) colors.hintText else colors.accent
    )
}

/** The overflow menu of the plan editor; a locked entry asks for a subscription instead of running. */
@Composable
internal fun PopupMenu(
    colors: ThemeColors,
    expand: MutableState<Boolean>,
    list: List<ListMenuPopup>,
    uiState: State<EditPlanUiState>,
    viewModel: EditPlanViewModel,
    context: Context,
    premiumInfo: Pair<Boolean, String?>,
) {
    DropdownMenu(
        expanded = expand.value,
        onDismissRequest = { expand.value = false },
        modifier = Modifier.background(colors.surface)
    ) {
        list.forEach { item ->
            DropdownMenuItem(
                text = { AppText(text = item.name, color = colors.text) },
                leadingIcon = {
                    if (item.loading?.value == true) CircularProgressIndicator(Modifier.size(20.dp), color = colors.accent)
                    else Icon(painterResource(if (item.locked) IconResource.Lock.resId else item.icon), item.name, tint = colors.text)
                },
                enabled = item.loading?.value != true,
                onClick = {
                    if (item.locked) {
                        expand.value = false
                        viewModel.onEvent(PlanIntent.SubscriptionIntent(status = true))
                    } else item.onClick()
                }
            )
        }
    }
}

/** Tells how many plan items wait for a subscription, on a band of the plan's colour. */
@Composable
internal fun SubscriptionNotice(uiState: State<EditPlanUiState>, color: MutableState<Color>, blackTheme: Boolean) {
    val colors = ThemeColors.of(blackTheme)
    Row(
        modifier = Modifier.fillMaxWidth().background(color.value.copy(alpha = 0.15f)).padding(horizontal = 15.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(text = "${uiState.value.pendingCount} " + stringResource(R.string.pending), color = colors.text)
        AppText(text = stringResource(R.string.upgrade_to_premium), color = color.value)
    }
}
