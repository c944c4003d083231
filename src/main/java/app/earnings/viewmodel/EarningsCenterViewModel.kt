/*
 * Backs the earnings center screen: one Compose state holding an EarningsCenterState is read and
 * replaced by the methods here and by helper classes that are handed this view model. Construction
 * starts a connectivity collector that, on every emission, hashes the app's signing certificate
 * for an integrity check, records the network status and, when online, restarts the auth listener;
 * a second auth listener starts once alongside it. UI calls such as createPaymentRequest,
 * requestPayment and deleteBtcPaymentRequest go through onEvent, which flips dialog flags or
 * launches repository calls on Dispatchers.Default and writes loading, success or error back into
 * the state. convertToBtc turns an FCoin count into a BTC string at the loaded price.
 */
package app.earnings.viewmodel

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.wallet.WalletAddressAction
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads3.MeasurementListener
import app.archive.ArchiveRepositoryHolder
import app.common.Resource
import app.di.ServiceProvider
import app.di3.BaseApplication
import app.datasource.RepositoryHolder as ProjectUseCaseHolder
import app.repository2.RepositoryFactory
import composeui.CryptoHelper
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkMonitor
import repositoryholder.RepositoryHolder

/**
 * Most dependencies are public or internal vals so that helper classes given this view model can
 * reach them, as VerificationEmailCollector does with transactionRepository.
 */
class EarningsCenterViewModel(
    val priceRepository: RepositoryFactory,
    private val profileRepository: NetworkMonitor,
    val walletRepository: ServiceProvider,
    internal val verificationUseCase: CryptoHelper,
    val transactionRepository: ArchiveRepositoryHolder,
    private val measurementListener: MeasurementListener,
    val settingsRepository: app.datasource.RepositoryHolder,
    val authService: VerifyIntegrityUseCase,
    val analyticsTracker: app.blocker.RepositoryHolder,
    val exchangeRateRepository: RepositoryFactory,
    private val paymentRequestRepository: ProjectUseCaseHolder,
    private val deletePaymentRequestUseCase: ProjectUseCaseHolder,
    val paymentRepository: RepositoryHolder,
    savedStateHandle: SavedStateHandle,
    val appContext: BaseApplication
) : ViewModel() {

    private val _uiState = mutableStateOf(EarningsCenterState())
    /**
     * The same MutableState object as _uiState, so a helper that assigns uiState.value replaces
     * the state this class reads.
     */
    @JvmField val uiState: MutableState<EarningsCenterState> = _uiState
    val state get() = uiState
    /** The billing dialogs (subscription status) that FocsComponentImpl hands in through the listener. */
    val preferencesStore get() = measurementListener.target as app.dialogs.DialogFactory

    /**
     * Holds the auth listener started on the latest reconnect, so the next online emission can
     * cancel it before starting a new one.
     */
    private var authJob: Job? = null

    init {
        // Observe network status changes
        viewModelScope.launch {
            // Each emission, online or offline, recomputes the signature hash and relaunches the
            // integrity check before the network flag is stored.
            profileRepository.connectivityObserver.observe().collect { isConnected ->
                val signature = getSignatureHash(appContext)

                // Run verifyAppSignature in a background thread
                viewModelScope.launch(Dispatchers.Default) {
                    CheckAppIntegrityLambda(this@EarningsCenterViewModel, signature)()
                }

                _uiState.value = _uiState.value.copy(networkStatus = isConnected)
                if (isConnected) {
                    // Cancelling first keeps at most one reconnect-started listener running at a
                    // time.
                    authJob?.cancel()
                    authJob = viewModelScope.launch(Dispatchers.Default) {
                        listenAuthCoroutine(this@EarningsCenterViewModel)
                    }
                }
            }
        }

        // Started once at construction and not stored in authJob, so a reconnect's cancel does not
        // stop this one.
        viewModelScope.launch(Dispatchers.Default){
            listenAuthCoroutine(this@EarningsCenterViewModel)
        }
    }

    // SHA-1 fingerprint of the first signing certificate, as colon-separated hex bytes
    private fun getSignatureHash(context: Context): String {
        val packageName = context.packageName
        val packageManager = context.packageManager
        // Any failure, including missing signing info, is rethrown as a RuntimeException, which
        // leaves the connectivity collector that calls this method.
        return try {
            val digest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo = packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo ?: throw RuntimeException("Signing info is null")
                // With several signers the current APK signers are used, otherwise the certificate
                // history; only the first entry is hashed, and if there is none the digest covers
                // empty input.
                val signers = if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
                val messageDigest = MessageDigest.getInstance("SHA-1")
                signers?.firstOrNull()?.toByteArray()?.let { messageDigest.update(it) }
                messageDigest.digest()
            } else {
                @Suppress("DEPRECATION")
                val signatures = packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    .signatures
                val messageDigest = MessageDigest.getInstance("SHA-1")
                signatures?.firstOrNull()?.toByteArray()?.let { messageDigest.update(it) }
                messageDigest.digest()
            }
            // Each byte is formatted as two uppercase hex digits, so bytes 0x0A and 0xFF give
            // "0A:FF", and the 20-byte SHA-1 gives 59 characters.
            digest.joinToString(":") { "%02X".format(it) }
        } catch (e: Exception) {
            throw RuntimeException("Failed to get application signature", e)
        }
    }

    fun convertToBtc(fCoins: Int): String {
        // A million FCoins count as 20 USD, so 500,000 FCoins give 10.0 USD.
        val usdAmount = fCoins.toDouble() / 1_000_000.0 * 20.0

        // With no price loaded the result is the literal "0.0".
        val rate = _uiState.value.btcPrice ?: return "0.0"
        val btc = if (rate.price > 0) usdAmount / rate.price else 0.0
        // At a price of 50,000, 10.0 USD gives 0.0002 BTC; scaling to 8 places and stripping zeros
        // returns "0.0002". A zero or negative price gives 0, which the next line turns into "0"
        // rather than a run of zero decimals.
        val scaled = BigDecimal(btc).setScale(8, RoundingMode.HALF_UP)
        return (if (scaled.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else scaled.stripTrailingZeros())
            .toPlainString()
    }

    fun onEvent(event: EarningsCenterEvent) {
        when (event) {
            is EarningsCenterEvent.UpdateBitcoinWalletAddress -> {
                viewModelScope.launch(Dispatchers.Default){
                    BitcoinAddressUpdateCoroutine(this@EarningsCenterViewModel, event.bitcoinWalletAddress).run()
                }
            }
            is EarningsCenterEvent.RequestPaymentDialogSignal -> {
                _uiState.value = _uiState.value.copy(paymentRequestDialogSignal = event.signal)
            }
            is EarningsCenterEvent.SendPaymentRequest -> {
                // Set on the calling thread before the launch, so the UI shows loading right away;
                // a Loading result leaves it true.
                _uiState.value = _uiState.value.copy(isLoading = true)
                val fCoinAmount = event.fCoinAmount
                val bitcoinAmount = event.bitcoinAmount
                val userEmail = event.userEmail
                val bitcoinWalletAddress = event.bitcoinWalletAddress

                viewModelScope.launch(Dispatchers.Default) {
                    paymentRequestRepository.repository.createPaymentRequest(
                        fcoinAmount = fCoinAmount,
                        bitcoinAmount = bitcoinAmount,
                        userEmail = userEmail,
                        bitcoinWalletAddress = bitcoinWalletAddress
                    ).let { result ->
                        when (result) {
                            is Resource.Success -> {
                                _uiState.value = _uiState.value.copy(
                                    isLoading = false,
                                    success = "Payment request sent successfully"
                                )
                                Log.d("PaymentRequest", "Success: ${result.data}")
                            }
                            is Resource.Error -> {
                                // A missing error message falls back to "Error", so the state
                                // always gets a non-null error on failure.
                                _uiState.value = _uiState.value.copy(isLoading = false, error = result.message ?: "Error")
                                Log.d("PaymentRequest", "Error: ${result.message}")
                            }
                            is Resource.Loading -> Unit
                        }
                    }
                }
            }
            is EarningsCenterEvent.PaymentDeleteRequest -> {
                viewModelScope.launch(Dispatchers.Default) {
                    // Here the loading flag is set on the main dispatcher from inside the
                    // coroutine, so it can appear slightly after the call returns.
                    withContext(Dispatchers.Main) {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }
                    deletePaymentRequestUseCase.repository.deletePaymentRequest().let { result ->
                        when (result) {
                            is Resource.Success -> {
                                _uiState.value = _uiState.value.copy(
                                    isLoading = false,
                                    success = "Payment request deleted successfully"
                                )
                                Log.d("PaymentRequest", "Success: ${result.data}")
                            }

                            is Resource.Error -> {
                                _uiState.value =
                                    _uiState.value.copy(isLoading = false, error = result.message ?: "Error")
                                Log.d("PaymentRequest", "Error: ${result.message}")
                            }

                            is Resource.Loading -> Unit
                        }
                    }
                }
            }
        }
    }

    /** The BTC worth of the user's FCoin balance at the loaded price. */
    fun calculateBtcAmount(state: EarningsCenterState): String = convertToBtc(state.user?.currentFCoin ?: 0)

    /** Saves the typed address as the user's BTC wallet, when it differs from the saved one. */
    fun updateWalletAddress(activity: Activity, user: User?, address: String) =
        WalletAddressAction(mutableStateOf(TextFieldValue(address)), uiState, mutableStateOf(false), this, activity)()

    /**
     * The redeem button: opens the payment request dialog when a request can be made, otherwise says why
     * not (no wallet address, a balance under the earnings center's limit, or a request still pending).
     */
    fun createPaymentRequest(activity: Activity, user: User?, address: String, canRequest: Boolean) {
        // canRequest is decided by the caller; when it is true, only the dialog flag changes and
        // no toast is shown.
        if (canRequest) return onEvent(EarningsCenterEvent.RequestPaymentDialogSignal(true))
        // The order matters: an empty address wins over a low balance. With an address set, a
        // balance of 300 against a limit of 1000 gives coin_limit_not_enough. With no rules loaded
        // the limit is 0, so only a negative balance can reach that branch.
        val message = when {
            address.isEmpty() -> R.string.coin_limit_empty
            (user?.currentFCoin ?: 0) < (uiState.value.rules?.earningsCenterLimit ?: 0) -> R.string.coin_limit_not_enough
            else -> R.string.coin_limit_reached
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /** The dialog's confirm: asks for the typed FCoin amount's payout in BTC to the user's wallet, and closes the dialog. */
    fun requestPayment(context: Context, fCoinAmount: String, bitcoinAmount: String, state: EarningsCenterState) {
        // Without a user, nothing is sent and the dialog stays open.
        val user = state.user ?: return
        // A missing wallet address is sent as an empty string.
        onEvent(EarningsCenterEvent.SendPaymentRequest(fCoinAmount, bitcoinAmount, user.email, user.bitcoinWalletAddress ?: ""))
        // The dialog closes as soon as the request is launched, without waiting for its result,
        // which arrives later as success or error in the state.
        closePaymentRequestsDialog()
    }

    fun closePaymentRequestsDialog() = onEvent(EarningsCenterEvent.RequestPaymentDialogSignal(false))

    fun deleteBtcPaymentRequest() = onEvent(EarningsCenterEvent.PaymentDeleteRequest)
}
