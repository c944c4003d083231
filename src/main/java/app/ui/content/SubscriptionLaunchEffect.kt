/*
 * When the subscription-intent flag is set, opens the subscription screen with the stored
 * subscription type and back status as extras, then sends SubscriptionIntent(false, true) to the
 * view model. The event follows startActivity, so it is not sent if the launch throws.
 */
package app.ui.content

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity

suspend fun SubscriptionLaunchEffect(
    projectState: MutableState<ProjectState>,
    context: Context,
    viewModel: ProjectListViewModel
) {
    if (projectState.value.intentSubscription) {
        val intent = Intent(
            context,
            SubscriptionActivity::class.java
        )
        intent.putExtra(
            "intentSubscriptionType",
            projectState.value.intentSubscriptionType
        )
        intent.putExtra(
            "back",
            projectState.value.backSubscriptionStatus
        )
        context.startActivity(intent)
        viewModel.onEvent(
            UiEvent.SubscriptionIntent(false, true)
        )
    }
}
