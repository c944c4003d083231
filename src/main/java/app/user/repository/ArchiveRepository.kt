package app.user.repository

import android.app.Activity
import app.common.Resource
import app.di3.BaseApplication
import app.user.remote.AppConfig
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.QuerySnapshot
import com.veldelix.focs.feature_focs.domain.model.updates.VersionFocs
import com.veldelix.focs.feature_focs.domain.model.user.BTCPrice
import com.veldelix.focs.feature_focs.domain.model.user.PaymentRequest
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.flow.Flow

/**
 * The remote user repository: sign-in, the user's profile, purchases, FCoin and phone linking.
 * RemoteUserRepositoryImpl implements it over Firebase.
 */
interface ArchiveRepository {
    fun observeSignedIn(): Flow<Boolean>
    fun observeAppConfig(): Flow<AppConfig?>
    fun observeCurrentUser(): Flow<User?>
    fun observeSession(): Flow<String?>
    fun getUser(): Flow<Resource<User>>
    suspend fun signUp(user: User, password: String): Resource<Boolean>
    suspend fun signInWithGoogle(token: String): Resource<User>
    suspend fun loginUser(email: String, password: String): Resource<User?>
    fun logOut(): Resource<Boolean>
    suspend fun deleteAccount(): Resource<Boolean>
    suspend fun updateUser(user: User): Resource<Boolean>
    suspend fun rewardFCoinForAd(): Resource<Boolean>
    suspend fun checkUserLimit(): Resource<Boolean>
    suspend fun verifyNewPurchase(purchaseToken: String, productId: String, application: BaseApplication): Resource<Boolean>
    suspend fun verifyInAppPurchase(purchaseToken: String, productId: String, application: BaseApplication): Resource<Boolean>
    suspend fun checkActiveSubscriptions(): Resource<Boolean>
    suspend fun sendVerificationEmail(): Resource<Boolean>
    suspend fun checkEmailVerification(): Boolean
    fun getVersion(): Flow<VersionFocs?>
    suspend fun verifyIntegrityToken(integrityToken: String): Resource<String>
    suspend fun checkAppIntegrity(appSignature: String): Resource<Boolean>
    suspend fun createPaymentRequest(fcoinAmount: String, bitcoinAmount: String, userEmail: String, bitcoinWalletAddress: String): Resource<Boolean>
    suspend fun deletePaymentRequest(): Resource<Boolean>
    suspend fun updateFCoinUsage(fcoinUsed: Int): Resource<Boolean>
    suspend fun getCurrentFCoin(): Resource<Int>
    suspend fun getPhoneNumber(): Resource<String?>
    fun observeMessage(message: String): Flow<String?>
    fun observeSubscriptions(): Flow<QuerySnapshot?>
    fun createPhoneCredential(verificationId: String, code: String): Resource<PhoneAuthCredential?>
    suspend fun linkPhoneCredential(credential: PhoneAuthCredential): Resource<Boolean>
    suspend fun sendPasswordResetEmail(email: String): Resource<Boolean>
    suspend fun requestPhoneOtp(phoneNumber: String, activity: Activity): Resource<String?>
    suspend fun sendPhoneVerificationCode(phoneNumber: String, activity: Activity, token: PhoneAuthProvider.ForceResendingToken): Resource<String?>
    suspend fun fetchSecretKey(appSignature: String?): Resource<String?>
    suspend fun assignFCoin(application: BaseApplication): Resource<Boolean>
    suspend fun transferFCoin(toUserId: String, amount: Int): Resource<Boolean>
    suspend fun updateBitcoinWalletAddress(address: String): Resource<Boolean>
    fun getRules(): Flow<Resource<Rules>>
    fun sendDeleteAccountFeedback(message: String): Flow<Resource<Boolean>>
    fun observeBtcPrice(): Flow<Resource<BTCPrice>>
    fun observePaymentRequests(): Flow<Resource<PaymentRequest>>
}
