/*
 * Hosts the wallet screen. It derives flags and amounts from the EarningsCenterViewModel's state
 * and hands them, with the remembered address field and dialog flag, to WalletContent inside a
 * Scaffold. The earnings dialog and a loading overlay are then layered on top.
 */
package app.ui.wallet

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.earnings.viewmodel.EarningsCenterViewModel
import app.earnings.viewmodel.isDialogVisible
import app.earnings.viewmodel.isLoaded
import app.icons.ThemeLocals
import app.ui.components.LoadingOverlay
import app.ui.components.WalletTopBar
import app.ui.earnings.EarningsCenterDialog

@Composable
fun WalletScreen(viewModel: EarningsCenterViewModel = hiltViewModel()) {
	val uiState = viewModel.uiState
	// The cast throws if the composition's context is not an Activity.
	val activity = LocalContext.current as Activity

	val colors = ThemeLocals.current
	val isDark =
		remember(colors.text) {
			mutableStateOf(
				activity
					.getSharedPreferences(
						"theme_pref",
						Context.MODE_PRIVATE,
					).getBoolean("is_dark", false),
			)
		}

	val user = uiState.value.user

	val addressState =
		remember(user?.bitcoinWalletAddress) {
			mutableStateOf(
				TextFieldValue(
					uiState.value.user?.bitcoinWalletAddress ?: "",
				),
			)
		}

	val showAddressDialog = remember { mutableStateOf(false) }

	val rules = uiState.value.rules

	val paymentRequests = uiState.value.paymentRequests

	// A payment can be requested once an address is set, the balance reaches the limit
	// and no request is still pending.
	val canRequestPayment =
		remember(uiState.value.user, rules, addressState.value.text, paymentRequests) {
			mutableStateOf(
				addressState.value.text.isNotEmpty() &&
					(uiState.value.user?.currentFCoin ?: 0) >= (uiState.value.rules?.earningsCenterLimit ?: 0) &&
					(
						uiState.value.paymentRequests == null ||
							uiState.value.paymentRequests?.status != "pending"
					),
			)
		}

	val isAddressChanged =
		remember(addressState.value.text) {
			mutableStateOf(
				addressState.value.text.isNotEmpty() &&
					uiState.value.user?.bitcoinWalletAddress != addressState.value.text,
			)
		}

	// Shows "0.0" until the effect below computes an amount.
	val btcAmount = remember { mutableStateOf("0.0") }

	val btcPrice = uiState.value.btcPrice

	val scope = rememberCoroutineScope()

	// Restarts whenever the price or the user changes and recomputes the amount from the current
	// state.
	LaunchedEffect(btcPrice, uiState.value.user) {
		btcAmount.value = viewModel.calculateBtcAmount(uiState.value)
	}

	Box(
		modifier =
			Modifier.background(colors.background).fillMaxSize(),
	) {
		Scaffold(
			modifier = Modifier.fillMaxSize(),
			topBar = { WalletTopBar(colors) },
			backgroundColor = colors.background,
		) { paddingValues ->
			WalletContent(
				paddingValues,
				colors,
				canRequestPayment,
				uiState,
				btcAmount,
				addressState,
				showAddressDialog,
				isAddressChanged,
				viewModel,
				activity,
			)
		}

		if (uiState.value.isDialogVisible) {
			EarningsCenterDialog(isDark.value, uiState, viewModel)
		}

		// Drawn last in the Box, so the overlay sits above the content and the dialog until the
		// state reports loaded.
		if (!uiState.value.isLoaded) {
			LoadingOverlay()
		}
	}
}
