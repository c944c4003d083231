/*
 * Turns the chat state's navigation flags into one action: it starts the subscription or join
 * activity, or asks the view model for the insufficient-coin dialog. The checks run in order,
 * subscription status first, then coin market, then join, so one call acts on at most one flag.
 */
package app.ai.chatlist

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent

suspend fun AIChatScreenEffect(
    state: State<AIChatState>,
    context: Context,
    viewModel: AIChatsViewModel
) {
    val isSubscriptionWaiting = state.value.backSubscriptionStatus
    if (isSubscriptionWaiting) {
        // Only the exact value "direct" starts the subscription activity; any other value, null
        // included, shows the coin dialog.
        if (state.value.intentTypeSubs == "direct") {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra("intentSubscriptionType", state.value.intentSubscriptionType)
            intent.putExtra("back", state.value.intentSubscription)
            context.startActivity(intent)
            viewModel.onEvent(AiChatIntent.SubscriptionIntent())
        } else viewModel.onEvent(AiChatIntent.InsufficientFCoinDialogSignal(true))
    } else if (state.value.intentFCoinMarket) {
        viewModel.onEvent(AiChatIntent.InsufficientFCoinDialogSignal(true))
    } else if (state.value.intentJoin) {
        // The join activity opens on its signUp view, with back set to false.
        val intent = Intent(context, JoinActivity::class.java)
        intent.putExtra("view", "signUp")
        intent.putExtra("back", false)
        context.startActivity(intent)
        viewModel.onEvent(AiChatIntent.JoinIntentClean)
    }
}
