/*
 * Click handler that saves a Bitcoin wallet address. Because it implements Function0<Unit>, an
 * instance can be passed wherever a () -> Unit is expected. invoke() reads the text field and the
 * screen state at the moment it is called.
 */
package app.ui.wallet

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.earnings.viewmodel.EarningsCenterEvent
import app.earnings.viewmodel.EarningsCenterState
import app.earnings.viewmodel.EarningsCenterViewModel
import com.veldelix.focs.R
import kotlin.jvm.functions.Function0

class WalletAddressAction(
	private val addressState: MutableState<TextFieldValue>,
	private val uiState: State<EarningsCenterState>,
	private val showAddressDialog: MutableState<Boolean>,
	private val viewModel: EarningsCenterViewModel,
	private val activity: Activity,
) : Function0<Unit> {
	override fun invoke() {
		// Empty input, or an address equal to the stored one, does nothing: the dialog stays open
		// and no event is sent. Otherwise the dialog closes first, then the update event and the
		// toast follow.
		if (addressState.value.text.isNotEmpty() && uiState.value.user?.bitcoinWalletAddress != addressState.value.text) {
			showAddressDialog.value = false
			viewModel.onEvent(
				EarningsCenterEvent.UpdateBitcoinWalletAddress(
					addressState.value.text,
				),
			)
			Toast.makeText(activity, activity.getString(R.string.payment_requested), Toast.LENGTH_SHORT).show()
		}
	}
}
