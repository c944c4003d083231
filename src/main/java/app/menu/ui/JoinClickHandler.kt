package app.menu.ui

import android.content.Context
import app.intents.IntentUtils
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity

/**
 * Makes the same decision as kind 0 of JoinAction, but hands SubscribedUserJob and PremiumFlagJob
 * to Ri.h0_2.c.
 */
class JoinClickHandler(
    @JvmField val userState: c0.k0_2,
    @JvmField val context: Context,
    @JvmField val subscriptionFlag: ri.o_2,
    @JvmField val scope: Ri.G_2,
    @JvmField val viewModel: ProjectListViewModel,
    @JvmField val navigator: X.X0_2,
) : () -> Unit {

    override fun invoke() {
        val state: c0.k1_2 = userState
        val verified = (state.value as ProjectState).verificationCompleted
        if (verified) {
            if ((state.value as ProjectState).user != null) {
                val user = (state.value as ProjectState).user
                if (user != null) {
                    // A job runs only for a subscribed user (zenithSubscription or lifetime) whose
                    // hanging is exactly false. A null hanging falls through to
                    // SubscriptionIntent.
                    if ((!user.zenithSubscription && !user.lifetime) || user.hanging != false) {
                        if (user.hanging == true) {
                            viewModel.onEvent(UiEvent.HangingSignal(true))
                        } else {
                            viewModel.onEvent(
                                UiEvent.SubscriptionIntent(
                                    true,
                                    false
                                )
                            )
                        }
                    } else {
                        Ri.h0_2.c(scope, null, null, SubscribedUserJob(navigator, viewModel, null), 3)
                    }
                }
            } else {
                val intent =
                    IntentUtils.buildIntent(
                        context,
                        JoinActivity::class.java,
                        "view",
                        "signUp"
                    )
                intent.putExtra("back", false)
                context.startActivity(intent)
            }
        } else if (subscriptionFlag.a as Boolean) {
            Ri.h0_2.c(scope, null, null, PremiumFlagJob(navigator, viewModel, null), 3)
        } else {
            viewModel.onEvent(
                UiEvent.SubscriptionIntent(
                    true,
                    false
                )
            )
        }
    }
}
