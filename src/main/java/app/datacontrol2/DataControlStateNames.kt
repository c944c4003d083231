package app.datacontrol2

import android.content.Context
import androidx.compose.runtime.State
import app.datacontrol.DataControlState
import app.datacontrol.FileImportViewModel
import app.settings2.SettingsState
import kotlinx.coroutines.CoroutineScope

// The data-control screen reads these state values under the names below.

/** A subscription on hold (the hanging signal) takes back the locally stored premium. */
internal val DataControlState.premiumRevoked: Boolean get() = hangingSignal

/** The subscription dialog tells of a subscription on hold. */
internal val DataControlState.showSubscriptionDialog: Boolean get() = hangingSignal

internal val DataControlState.showExportDialog: Boolean get() = exportSignal

internal val DataControlState.showFeedbackDialog: Boolean get() = deleteAccountFeedBackSignal

/** The effect that opens the subscription offer restarts when the offer is asked for. */
internal val DataControlState.refreshKey: Boolean get() = intentSubscription

/** The signed-in account the account row belongs to. */
internal val SettingsState.account get() = user

/** Deleting the account needs the network. */
internal val SettingsState.accountItemEnabled: Boolean get() = networkStatus

internal fun DataControlEffect(state: State<DataControlState>, context: Context, viewModel: FileImportViewModel): suspend CoroutineScope.() -> Unit =
    { DataControlSubscriptionEffect(state, context, viewModel, null).invokeSuspend(Unit) }
