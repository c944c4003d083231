package app.blocker.ui2

import android.content.Context
import android.content.Intent
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity

/**
 * The plans' insufficient F-coin dialog's market chip: opens the F-coin market, then closes the
 * dialog.
 */
class DispatchLambda(
    private val kind: Int,
    private val context: Context,
    private val viewModel: PlansViewModel,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, FCoinMarketActivity::class.java))
        viewModel.handleEvent(PlanIntent.InsufficientFCoinDialogSignal(false))
    }
}
