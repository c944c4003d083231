/*
 * Click handler for a dropdown menu entry that runs the entry's own onClick only when the entry is
 * not premium or the user's plan allows it; otherwise it sends a subscription or hanging event to
 * the plans view model or opens sign-up.
 */
package app.ui.misc

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import app.menu.DropdownMenuModel

class JoinSubscriptionAction(
	private val holder: DropdownMenuModel,
	private val userState: State<PlanState>,
	private val viewModel: PlansViewModel,
	private val context: Context,
	private val savedFlag: Pair<Boolean, Int>
) : Function0<Unit> {
	
	override operator fun invoke() {
		with(
		holder
		) {
			// Entries without an onClick do nothing at all, not even the sign-up or subscription
			// prompts.
			val siInvoke = onClick ?: return
			
			// The subject is isPremium, so the second branch is compared with it: a premium entry
			// (true) while networkStatus is false matches !networkStatus, which is true, and
			// online premium entries fall through to else.
			when (isPremium) {
				false -> siInvoke()
				
				!userState.value.networkStatus -> {
					if (savedFlag.first) {
						siInvoke()
					} else {
						viewModel.handleEvent(
						PlanIntent.SubscriptionIntent(
						true, "direct",
						back = false
						)
						)
					}
				}
				
				else -> {
					if (userState.value.user == null) Intent(
					context,
					JoinActivity::class.java
					).apply {
						putExtra("view", "signUp")
						putExtra("back", false)
					}.also {
						context.startActivity(it)
					}
					else when {
						userState.value.user!!.apexSubscription -> siInvoke()
						userState.value.user!!.zenithSubscription -> siInvoke()
						userState.value.user!!.lifetime && userState.value.user!!.hanging == false -> siInvoke()
						userState.value.user!!.hanging == true -> viewModel.handleEvent(
						PlanIntent.HangingSignal(
						true
						)
						)
						
						else -> viewModel.handleEvent(
						PlanIntent.SubscriptionIntent(
						true, "direct",
						back = false
						)
						)
					}
				}
			}
		}
	}
}
