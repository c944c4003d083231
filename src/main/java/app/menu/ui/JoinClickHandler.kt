package app.menu.ui

import android.content.Context
import android.content.Intent
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Makes the same decision as kind 0 of JoinAction, but hands SubscribedUserJob and PremiumFlagJob
 * to Ri.h0_2.c.
 */
class JoinClickHandler(
    @JvmField val userState: MutableState<Any?>,
    @JvmField val context: Context,
    @JvmField val subscriptionFlag: Pair<*, *>,
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: ProjectListViewModel,
    @JvmField val navigator: SheetState,
) : () -> Unit {

    override fun invoke() {
        val state: State<Any?> = userState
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
                        scope.launch { EncryptedOptionsAction(navigator, viewModel)() }
                    }
                }
            } else {
                val intent =
                    Intent(context, JoinActivity::class.java).putExtra(
                        "view",
                        "signUp"
                    )
                intent.putExtra("back", false)
                context.startActivity(intent)
            }
        } else if (subscriptionFlag.first as Boolean) {
            scope.launch { EncryptedOptionsSecondaryAction(navigator, viewModel)() }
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
