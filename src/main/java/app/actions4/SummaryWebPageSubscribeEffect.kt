/*
 * Reacts to subscription flags in the UI state. A pending subscription of type "direct" opens the
 * subscription screen and then reports the launch to the view model. Any other type, or a market
 * request, asks the view model to show the insufficient-coin dialog.
 */
package app.actions4

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel

fun SummaryWebPageSubscribeEffect(
    uiState: State<FocsExplorerState>,
    context: Context,
    viewModel: TodoDetailViewModel,
) {
    val context = context
    // intentSubscription takes precedence: the market flag is checked only when it is false.
    if(uiState.value.intentSubscription){
        // The comparison is exact and case-sensitive, so any other type shows the dialog instead
        // of the screen.
        if(uiState.value.intentTypeSubs == "direct"){
            context.startActivity(Intent(
                context, SubscriptionActivity::class.java).apply {
                putExtra(
                    "intentSubscriptionType",
                    uiState.value.intentSubscriptionType
                )
                putExtra("back", uiState.value.backSubscriptionStatus)
            }
            )
            viewModel.onEvent(SummaryAction.SubscriptionIntent())
        } else {
            viewModel.onEvent(
                SummaryAction.InsufficientFCoinDialogSignal(
                    true
                )
            )
        }
    } else if(uiState.value.intentFCoinMarket){
        viewModel.onEvent(
            SummaryAction.InsufficientFCoinDialogSignal(
                true
            )
        )
    }
}
