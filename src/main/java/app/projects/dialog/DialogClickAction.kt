package app.projects.dialog

import android.content.Context
import android.content.Intent
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity

/**
 * The project dialog's "pro" button: opens the subscription screen for the state's subscription
 * type (compulsory for "apex"), then clears the pending subscription intent.
 */
class DialogClickAction(
    private val kind: Int,
    private val context: Context,
    private val viewModel: ProjectListViewModel,
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.uiState.value
        val intent = Intent(context, SubscriptionActivity::class.java)
        intent.putExtra("intentSubscriptionType", state.intentSubscriptionType)
        intent.putExtra("back", state.backSubscriptionStatus)
        if (state.intentSubscriptionType == "apex") {
            intent.putExtra("compulsoryApex", true)
        }
        context.startActivity(intent)
        viewModel.onEvent(UiEvent.SubscriptionIntent(false, false))
    }
}
