/*
 * Backs the user repository with Firebase: Auth for identity, Firestore for the users/{uid}
 * profile documents and the version and purchases data, Cloud Functions callables for balance,
 * purchase, integrity and payment actions, and Remote Config for app settings. Methods that act
 * for a user read the uid from auth.currentUser at call time, so a signed-out call returns an
 * Error or emits null before any backend request. One-shot operations are suspend functions that
 * turn thrown exceptions into Resource.Error. The listener-based flows remove their listener in
 * awaitClose once the collector stops. The methods at the end only forward to other methods here
 * under other names.
 */
package app.user.remote

import android.app.Activity
import android.provider.Settings
import android.util.Log
import app.common.Resource
import app.di3.BaseApplication
import app.user.repository.ArchiveRepository
import com.veldelix.focs.feature_focs.domain.model.updates.VersionFocs as Version
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.BTCPrice
import com.veldelix.focs.feature_focs.domain.model.user.PaymentRequest
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.google.firebase.FirebaseException
import com.google.firebase.Timestamp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive
import kotlinx.coroutines.tasks.await
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The dependencies are injected and held for the object's lifetime; analytics is a plain
 * constructor parameter, not a property, so no method here can reach it.
 */
class RemoteUserRepositoryImpl(
    val auth: FirebaseAuth,
    val firestore: FirebaseFirestore,
    private val functions: FirebaseFunctions,
    analytics: FirebaseAnalytics,
    val remoteConfig: FirebaseRemoteConfig,
    val appContext: BaseApplication
) : ArchiveRepository {
    /**
     * This emits the sign-in state at once, then on every later sign-in or sign-out, until the
     * collector stops (ListenToAuthenticationState).
     */
    override fun observeSignedIn(): Flow<Boolean> = callbackFlow {
        // The helper gets this repository, and listen() runs with the helper as receiver inside
        // the callbackFlow producer scope, so anything it sends goes to this flow's collector.
        with(ListenToAuthenticationState(this@RemoteUserRepositoryImpl)) { listen() }
    }

    /**
     * Emits exactly one AppConfig built from the values Remote Config holds when the flow is
     * collected; nothing here fetches or activates new values, so a later change is only seen by
     * collecting again.
     */
    override fun observeAppConfig(): Flow<AppConfig?> = flow {
        val featureFlag = remoteConfig.getBoolean("feature_flag_XYZ")
        val requiredFcoin = remoteConfig.getLong("REQUIRED_FCOIN")
        val timeLeftLimit = remoteConfig.getString("TIME_LEFT_LIMIT")
        val messageStatus = remoteConfig.getBoolean("MESSAGE_STATUS")
        val appGlobalMessage = remoteConfig.getString("APP_GLOBAL_MESSAGE")
        val featureFlagOverseas = remoteConfig.getBoolean("feature_flag_overseas")
        val enterpriseTrialEnd = remoteConfig.getString("ENTERPRISE_TRIAL_END")
        val healthConfigJson = remoteConfig.getString("HEALTH_CONFIG")
        val healthHillConfigJson = remoteConfig.getString("HEALTH_HILL_CONFIG")
        val gsonHealth = Gson()
        // A malformed JSON string makes Gson throw, and runCatching turns that into null; Gson
        // also gives null for an empty string, so a missing key leaves healthConfig null instead
        // of failing the whole emission.
        val healthConfig = runCatching {
            gsonHealth.fromJson(healthConfigJson, HealthConfig::class.java)
        }.getOrNull()
        // The same HealthConfig type parses the hill config, and its raw JSON is passed on as well
        // (healthHillConfigJson) next to the parsed value.
        val healthHillConfig = runCatching {
            gsonHealth.fromJson(healthHillConfigJson, HealthConfig::class.java)
        }.getOrNull()

        val appConfig: AppConfig = AppConfig(
            feature_flag_XYZ = featureFlag,
            featureFlagOverseas = featureFlagOverseas,
            requiredFcoin = requiredFcoin,
            timeLeftLimit = timeLeftLimit,
            messageStatus = messageStatus,
            appGlobalMessage = appGlobalMessage,
            enterpriseTrialEnd = enterpriseTrialEnd,
            healthConfig = healthConfig,
            healthHillConfig = healthHillConfig,
            healthHillConfigJson = healthHillConfigJson
        )

        emit(appConfig)
    }


    /**
     * The uid is read once when collection starts, so a sign-in or sign-out afterwards does not
     * retarget this listener; the flow has to be collected again.
     */
    override fun observeCurrentUser(): Flow<User?> = callbackFlow {
        // snapshot listener for current user only
        val uid = auth.currentUser?.uid
        // While signed out no listener is registered and reg stays null, so the awaitClose cleanup
        // has nothing to remove.
        val reg = uid?.let {
            firestore.collection("users").document(it)
                .addSnapshotListener { snap, e ->
                    if (e != null) return@addSnapshotListener
                    // A missing document makes toObject return null, so a deleted profile reaches
                    // the collector as a null user.
                    trySend(snap?.toObject(User::class.java))
                }
        }
        // Signed out, the collector gets a single null and the flow stays open until it is
        // cancelled.
        if (uid == null) trySend(null)
        awaitClose { reg?.remove() }
    }

    /**
     * Emits the current user's ID token, then a fresh read every ten minutes, and switches to null
     * whenever the auth state reports no user.
     */
    override fun observeSession(): Flow<String?> = flow {
        val authFlow = callbackFlow<FirebaseUser?> {
            // The auth state listener fires on every sign-in and sign-out; trySend can fail
            // without throwing when the buffer is full, and those values are dropped.
            val listener = FirebaseAuth.AuthStateListener { fa -> trySend(fa.currentUser) }
            auth.addAuthStateListener(listener)
            trySend(auth.currentUser) // emit immediately
            awaitClose { auth.removeAuthStateListener(listener) }
        }
        // flatMapLatest cancels the polling loop of the previous user as soon as a new auth value
        // arrives, so tokens of a signed-out user stop at once.
        val session = authFlow
            .flatMapLatest { user ->
                if (user == null) flowOf<String?>(null)
                else flow {
                    // The loop exits when the collector is cancelled, and delay also throws
                    // CancellationException, so the wait does not outlive the flow.
                    while (currentCoroutineContext().isActive) {
                        val token = runCatching {
                            // Passing false lets Firebase return the cached token and refresh only
                            // if it has expired; a failed read emits null for that round instead
                            // of ending the flow.
                            user.getIdToken(false).await().token
                        }.getOrNull()
                        emit(token)
                        delay(10 * 60 * 1000L) // 10 minutes
                    }
                }
            }
        emitAll(session)
    }

    /**
     * Reads the profile once and emits it as Success; a missing document still emits Success,
     * carrying the null from toObject.
     */
    override fun getUser(): Flow<Resource<User>> = flow {
        // Signed out, the collector gets an Error and no user.
        val uid = auth.currentUser?.uid ?: return@flow emit(Resource.Error("User not logged in"))
        val snapshot = firestore.collection("users").document(uid).get().await()
        val rawData = snapshot.data
        val user = snapshot.toObject(User::class.java)
        if (rawData != null) {
            // The field is read from the raw map because the User model may not hold it; a value
            // that is absent or not a Timestamp skips the reward check.
            val requestedAt = rawData["fcoinAdRequestedAt"] as? Timestamp
            if (requestedAt != null) {
                val now = System.currentTimeMillis()
                val requestedAtMillis = requestedAt.toDate().time
                val fiveMinutesInMillis = 5 * 60 * 1000

                // Example: requested at 10:00:00 and read at 10:06:00 gives 360000 ms, above
                // 300000, so the reward callable is invoked; at 10:04:00 the gap is 240000 ms and
                // nothing is called.
                if (now - requestedAtMillis > fiveMinutesInMillis) {
                    // The reward's Resource result is ignored, and the user emitted below is the
                    // snapshot read before this call, so any balance change made by the reward is
                    // not in this emission.
                    rewardFCoinForAd()
                }
            }
        }

        emit(Resource.Success(user))
    }

    /**
     * Creates the auth account first, because the new uid becomes the Firestore document id; if
     * the document write then throws, the Error is returned while the auth account already exists.
     */
    override suspend fun signUp(user: User, password: String): Resource<Boolean> {
        return try {
            // A null email is passed on as an empty string and left for Firebase to reject.
            auth.createUserWithEmailAndPassword(user.email ?: "", password).await()
            val uid = auth.currentUser?.uid ?: return Resource.Error("Failed to get user ID")
            // The stored document always carries the auth uid, whatever uid the passed-in user
            // had.
            val userWithUid = user.copy(uid = uid)
            firestore.collection("users").document(uid).set(userWithUid).await()

            Resource.Success(true)
        } catch (e: Exception) {
            Resource.Error(message = "Failed to sign up user: ${e.localizedMessage}")
        }
    }

    override suspend fun signInWithGoogle(token: String): Resource<User> {
        // The token is used as the Google ID token, with no access token.
        val credential = GoogleAuthProvider.getCredential(token, null)
        return try {
            val result = auth.signInWithCredential(credential).await()
            val firebaseUser =
                result.user ?: return Resource.Error("Failed to sign in with Google")

            // Create a new user object
            val user = User(
                firebaseUser.uid,
                firebaseUser.email ?: "",
                firebaseUser.displayName ?: ""
            )

            // Check if the uid exists in Firebase
            val uid = auth.currentUser?.uid ?: return Resource.Error("Failed to get user ID")
            // The existence check keeps a returning user's stored document intact; only a first
            // sign-in writes the new profile.
            val userDoc = firestore.collection("users").document(uid).get().await()

            // If uid does not exist, create a new document with the given user data
            if (!userDoc.exists()) {
                firestore.collection("users").document(uid).set(user).await()
            }

            Resource.Success(user)
        } catch (e: Exception) {
            Resource.Error("Failed to sign in with Google: ${e.localizedMessage}")
        }
    }

    /**
     * A successful auth sign-in with no profile document still returns Error, and the user stays
     * signed in to Firebase Auth.
     */
    override suspend fun loginUser(email: String, password: String): Resource<User?> {
        return try {
            val result = auth.signInWithEmailAndPassword(email, password).await()
            val firebaseUser =
                result.user ?: return Resource.Error("Failed to get user ID")

            val uid = firebaseUser.uid
            val userData = firestore.collection("users").document(uid).get().await()

            val user = userData.toObject(User::class.java)
            if (user != null) {
                Resource.Success(user)
            } else {
                Resource.Error("User not found or could not be converted")
            }
        } catch (e: Exception) {
            Resource.Error("Failed to login user: ${e.localizedMessage}")
        }
    }

    /**
     * Not suspending: signOut clears the local auth state synchronously, so the Success reflects
     * the client state right after the call.
     */
    override fun logOut(): Resource<Boolean> {
        return try {
            auth.signOut()
            Resource.Success(true)
        } catch (e: Exception) {
            Resource.Error("Failed to log out: ${e.localizedMessage}")
        }

    }

    /**
     * Firestore data is deleted before the auth account, because the document id is the uid of the
     * account being removed.
     */
    override suspend fun deleteAccount(): Resource<Boolean> {
        val firebaseUser = auth.currentUser
        return if (firebaseUser != null) {
            val uid = firebaseUser.uid
            try {
                // Delete user data from Firestore
                val deleteDataResult = deleteUserData(uid)
                // A failed data deletion is returned as is and the auth account is kept; if the
                // auth deletion throws after this, the document is already gone and the catch
                // reports the combined failure.
                if (deleteDataResult is Resource.Success) {
                    // Delete the Firebase user
                    firebaseUser.delete().await()
                    Resource.Success(true)
                } else {
                    deleteDataResult
                }
            } catch (e: Exception) {
                Resource.Error("Failed to delete user and/or user data: ${e.localizedMessage}")
            }
        } else {
            Resource.Error("No user is logged in")
        }
    }

    /**
     * Deletes only users/{uid}; subcollections such as purchases are separate in Firestore and are
     * not removed by this call.
     */
    suspend fun deleteUserData(uid: String): Resource<Boolean> {
        return try {
            firestore.collection("users").document(uid).delete().await()
            Resource.Success(true)
        } catch (e: Exception) {
            Resource.Error("Failed to delete user data: ${e.localizedMessage}")
        }
    }

    suspend fun updatePhoneNumber(uid: String, phoneNumber: String): Resource<Boolean> {
        return try {
            // update writes one field and fails when the document does not exist, unlike set, so a
            // missing profile comes back as Error.
            firestore.collection("users").document(uid).update("phoneNumber", phoneNumber)
                .await()
            Resource.Success(true)
        } catch (e: Exception) {
            Resource.Error(appContext.getString(R.string.failed_to_update_phone_number, e.localizedMessage))
        }
    }

    /**
     * set replaces the whole document at the signed-in uid with the given user, so any field
     * absent from the object is removed from the stored document.
     */
    override suspend fun updateUser(user: User): Resource<Boolean> {
        val uid = auth.currentUser?.uid ?: return Resource.Error("No user is logged in")
        return try {
            firestore.collection("users").document(uid).set(user).await()
            Resource.Success(true)
        } catch (e: Exception) {
            Resource.Error("Failed to update user: ${e.localizedMessage}")
        }
    }

    override suspend fun rewardFCoinForAd(): Resource<Boolean> {
        val uid = auth.currentUser?.uid ?: return Resource.Error("User not logged in")
        return try {
            // The uid goes in the payload explicitly; the callable client also attaches the
            // signed-in user's auth token to the request.
            val data = hashMapOf("userId" to uid)
            val result = functions
                .getHttpsCallable("adRewardFCoin")
                .call(data).await()
            // A null or non-map response throws on this cast and ends in the catch as an Error.
            val resultMap = result.data as Map<*, *>
            // Success here depends only on a non-null message key in the response, not on a
            // success flag.
            if (resultMap["message"] != null) {
                Resource.Success(true)
            } else {
                Resource.Error(resultMap["message"] as? String ?: "Failed to assign FCoin")
            }
        } catch (e: Exception) {
            Resource.Error("Failed to assign FCoin: ${e.localizedMessage}")
        }
    }

    override suspend fun checkUserLimit(): Resource<Boolean> {
        return try {
            // rawOffset is in milliseconds and excludes daylight saving, and integer division
            // truncates toward zero: UTC+5:30 gives 19800000 / 3600000 = 5, and UTC-3:30 gives
            // -12600000 / 3600000 = -3.
            val timeZoneOffsetHours = TimeZone.getDefault().rawOffset / (1000 * 60 * 60)
            val data = hashMapOf("timeZoneOffset" to timeZoneOffsetHours)

            val result = functions
                .getHttpsCallable("checkUserLimit")
                .call(data)
                .await()

            val resultMap = result.data as Map<*, *>
            // A missing or non-Boolean success key counts as false, so an unexpected response
            // shape becomes an Error with the server message or the default text.
            val success = resultMap["success"] as? Boolean ?: false
            val message = resultMap["message"] as? String ?: "No message received"

            if (success) {
                Resource.Success(true)
            } else {
                // Every Error this method returns carries false as its second argument.
                Resource.Error(message, false)
            }
        } catch (e: FirebaseFunctionsException) {
            Resource.Error("Firebase function error: ${e.message}", false)
        } catch (e: Exception) {
            Resource.Error("Error checking user limit: ${e.localizedMessage}", false)
        }
    }

    override suspend fun verifyNewPurchase(
        purchaseToken: String,
        productId: String,
        application: BaseApplication
    ): Resource<Boolean> {
        return try {
            val contentResolver = application.contentResolver
            // ANDROID_ID is sent as deviceId with the purchase token and product id; getString can
            // return null, and that null is put in the payload unchanged.
            val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            val data = hashMapOf(
                "purchaseToken" to purchaseToken,
                "productId" to productId,
                "deviceId" to deviceId
            )

            // This calls verifyNewPurchase, while verifyInAppPurchase below sends the same payload
            // to verifyPurchaseInAppProduct.
            val result =
                functions.getHttpsCallable("verifyNewPurchase").call(data).await()

            val resultMap = result.data as Map<*, *>
            val success = resultMap["success"] as? Boolean ?: false
            val message = resultMap["message"] as? String ?: "No message received"

            if (success) {
                Resource.Success(true)
            } else {
                // A rejected verification returns Error with only the message, while the exception
                // paths add false as the second argument.
                Resource.Error(message)
            }
        } catch (e: FirebaseFunctionsException) {
            Resource.Error("Firebase function error: ${e.message}", false)
        } catch (e: Exception) {
            Resource.Error("Purchase verification error: ${e.localizedMessage}", false)
        }
    }


    override suspend fun verifyInAppPurchase(
        purchaseToken: String,
        productId: String,
        application: BaseApplication
    ): Resource<Boolean> {
        return try {
            val contentResolver = application.contentResolver
            // Same as verifyNewPurchase except for the callable name; the fully qualified Settings
            // names point to the same class as the import.
            val deviceId = android.provider.Settings.Secure.getString(
                contentResolver,
                android.provider.Settings.Secure.ANDROID_ID
            )
            val data = hashMapOf(
                "purchaseToken" to purchaseToken,
                "productId" to productId,
                "deviceId" to deviceId
            )

            val result = functions
                .getHttpsCallable("verifyPurchaseInAppProduct")
                .call(data)
                .await()

            val resultMap = result.data as Map<*, *>
            val success = resultMap["success"] as? Boolean ?: false
            val message = resultMap["message"] as? String ?: "No message received"

            if (success) {
                Resource.Success(true)
            } else {
                Resource.Error(message)
            }
        } catch (e: FirebaseFunctionsException) {
            Resource.Error("Firebase function error: ${e.message}", false)
        } catch (e: Exception) {
            Resource.Error("Purchase verification error: ${e.localizedMessage}", false)
        }
    }

    /**
     * The callable gets no payload, so it can only identify the caller from the auth token the
     * client attaches.
     */
    override suspend fun checkActiveSubscriptions(): Resource<Boolean> {
        return try {
            // Call the Firebase function without parameters
            val result = functions
                .getHttpsCallable("checkActiveSubscriptionsV2")
                .call()
                .await()

            // Parse the result
            val resultMap = result.data as Map<*, *>
            val success = resultMap["success"] as? Boolean ?: false
            val message = resultMap["message"] as? String ?: "No message received"

            // Return the result
            if (success) {
                Resource.Success(true)
            } else {
                Resource.Error(message, false)
            }
        } catch (e: FirebaseFunctionsException) {
            Resource.Error("Firebase function error: ${e.message}", false)
        } catch (e: Exception) {
            Resource.Error("Error checking active subscriptions: ${e.localizedMessage}", false)
        }
    }

    /**
     * Only the email is sent; a signed-out user and an account without an email both end before
     * any network call.
     */
    override suspend fun sendVerificationEmail(): Resource<Boolean> {
        val user = auth.currentUser
        val email = user?.email

        if (email == null) {
            return Resource.Error("No user is logged in or user does not have an email address")
        }

        return try {
            val data = hashMapOf("email" to email)

            val result = functions
                .getHttpsCallable("sendCustomVerificationEmail")
                .call(data)
                .await()

            // Handle the result
            if (result.data != null) {
                Resource.Success(true)
            } else {
                Resource.Error("Failed to send verification email: Unexpected response from the server")
            }
        } catch (e: Exception) {
            Resource.Error("Failed to send verification email: ${e.localizedMessage}")
        }
    }

    /**
     * Returns true when no one is signed in, and a failing reload is not caught, so its exception
     * reaches the caller instead of becoming false.
     */
    override suspend fun checkEmailVerification(): Boolean {
        val user = auth.currentUser
        return if (user != null) {
            // reload refreshes the cached FirebaseUser, which is what makes isEmailVerified below
            // reflect a link clicked after sign-in.
            user.reload()?.await() // Reload user data to get the latest verification status
            user.isEmailVerified
        } else {
            true // No user is logged in
        }
    }

    /**
     * Reads the whole version collection and emits the first document that maps to Version, or
     * null when there is none; with no orderBy, Firestore returns documents in document id order.
     */
    override fun getVersion(): Flow<Version?> = flow {
        val querySnapshot = firestore.collection("version").get().await()
        val versions = querySnapshot.documents.mapNotNull { it.toObject(Version::class.java) }
        emit(versions.firstOrNull())
    }


    /**
     * On success the value is the data map turned into its string form, so a response without a
     * data map gives the string "null" rather than an Error.
     */
    override suspend fun verifyIntegrityToken(integrityToken: String): Resource<String> {
        return try {
            val data = hashMapOf("integrityToken" to integrityToken)
            val result = functions.getHttpsCallable("verifyIntegrityToken").call(data).await()
            val resultMap = result.data as Map<*, *>
            val success = resultMap["success"] as? Boolean ?: false
            val message = resultMap["message"] as? String ?: "No message received"
            val fullData = resultMap["data"] as? Map<*, *>

            // The log runs before the success check, so it prints the data for failed
            // verifications as well.
            Log.d("AppIntegrity", "Verification success, full data: $fullData")

            if (success) {
                Resource.Success("$fullData")
            } else {
                Resource.Error(message)
            }
        } catch (e: FirebaseFunctionsException) {
            Resource.Error("Firebase function error: ${e.message}")
        } catch (e: Exception) {
            Resource.Error("Error verifying integrity token: ${e.localizedMessage}")
        }
    }

    override suspend fun checkAppIntegrity(appSignature: String): Resource<Boolean> {
        return try {
            val data = hashMapOf(
                "appSignature" to appSignature
            )

            val result = functions
                .getHttpsCallable("checkAppIntegrity")
                .call(data)
                .await()

            val resultData = result.data as Map<*, *>
            // Success can carry false; Error is returned only when the key is missing or not a
            // Boolean.
            val isOriginalApp = resultData["isOriginalApp"] as? Boolean

            if (isOriginalApp != null) {
                Resource.Success(isOriginalApp)
            } else {
                Resource.Error("Failed to verify app integrity")
            }
        } catch (e: Exception) {
            Resource.Error("Failed to verify app integrity: ${e.localizedMessage}")
        }
    }

    /**
     * The amounts are sent as the strings the caller passed, with no parsing or checking here; the
     * uid comes from auth, not from the caller.
     */
    override suspend fun createPaymentRequest(
        fcoinAmount: String,
        bitcoinAmount: String,
        userEmail: String,
        bitcoinWalletAddress: String
    ): Resource<Boolean> {
        val uid = auth.currentUser?.uid ?: return Resource.Error("No user is logged in")
        return try {
            val data = hashMapOf(
                "fcoinAmount" to fcoinAmount,
                "bitcoinAmount" to bitcoinAmount,
                "userId" to uid,
                "userEmail" to userEmail,
                "bitcoinWalletAddress" to bitcoinWalletAddress
            )

            val result = functions.getHttpsCallable("createPaymentRequest").call(data).await()
            val resultMap = result.data as Map<*, *>
            val success = resultMap["success"] as? Boolean

            // success must be exactly Boolean true; null or any other type goes to the Error
            // branch with the server's message when it is a String.
            if (success == true) {
                Resource.Success(true)
            } else {
                Resource.Error(resultMap["message"] as? String ?: "Failed to create payment request")
            }
        } catch (e: Exception) {
            Resource.Error("Failed to create payment request: ${e.localizedMessage}")
        }
    }

    /**
     * The response is not read: any call that does not throw counts as deleted.
     */
    override suspend fun deletePaymentRequest(): Resource<Boolean> {
        val user = auth.currentUser
        val uid = user?.uid ?: return Resource.Error("No user is logged in")

        return try {
            val data = hashMapOf("userId" to uid)
            functions.getHttpsCallable("deletePaymentRequest").call(data).await()
            Resource.Success(true)
        } catch (e: Exception) {
            Resource.Error("Failed to delete payment request: ${e.localizedMessage}")
        }
    }

    override suspend fun updateFCoinUsage(fcoinUsed: Int): Resource<Boolean> {
        return try {
            // Same hour conversion as checkUserLimit, so a half-hour zone is sent truncated, e.g.
            // +5:30 as 5.
            val timeZoneOffset = TimeZone.getDefault().rawOffset / (1000 * 60 * 60) // Get the time zone offset and convert to hours
            val data = hashMapOf(
                "fcoinUsed" to fcoinUsed,
                "timeZoneOffset" to timeZoneOffset
            )
            val result = functions.getHttpsCallable("updateFCoinUsage").call(data).await()

            val resultMap = result.data as Map<*, *>
            val success = resultMap["success"] as? Boolean ?: false
            val message = resultMap["message"] as? String ?: "No message received"

            if (success) {
                Resource.Success(true)
            } else {
                Resource.Error(message)
            }
        } catch (e: FirebaseFunctionsException) {
            Resource.Error("Firebase function error: ${e.message}", false)
        } catch (e: Exception) {
            Resource.Error("Error updating FCoin usage: ${e.localizedMessage}", false)
        }
    }

    /**
     * Reads the signed-in user's FCoin balance from users/{uid}; a missing profile counts as 0.
     */
    override suspend fun getCurrentFCoin(): Resource<Int> {
        return try {
            // The elvis return inside try leaves the function directly with the unauthenticated
            // Error.
            val uid = auth.currentUser?.uid
                ?: return Resource.Error(appContext.getString(R.string.user_not_authenticated))
            val user = firestore.collection("users").document(uid).get().await().toObject(User::class.java)
            Resource.Success(user?.currentFCoin ?: 0)
        } catch (e: Exception) {
            Resource.Error("Failed to get FCoin: ${e.localizedMessage}")
        }
    }

    override suspend fun getPhoneNumber(): Resource<String?> {
        return try {
            val currentUser = auth.currentUser
                ?: return Resource.Error(appContext.getString(R.string.user_not_authenticated))

            val userDocument =
                firestore.collection("users").document(currentUser.uid).get().await()
            // A missing document is an Error, while a document without a phoneNumber field is
            // Success(null), so callers must handle both.
            if (userDocument.exists()) {
                val phoneNumber = userDocument.getString("phoneNumber")
                Resource.Success(phoneNumber)
            } else {
                Resource.Error(appContext.getString(R.string.user_data_not_found))
            }
        } catch (e: Exception) {
            Resource.Error(appContext.getString(R.string.failed_to_retrieve_phone_number, e.localizedMessage))
        }
    }

    /**
     * A non-empty argument is emitted as is; otherwise the Remote Config message is used, and an
     * empty value there becomes null. The flow emits once.
     */
    override fun observeMessage(message: String): Flow<String?> = flow {
        if (message.isNotEmpty()) {
            emit(message)
        } else {
            val remoteMessage = remoteConfig.getString("APP_GLOBAL_MESSAGE")
            emit(remoteMessage.ifEmpty { null })
        }
    }

    /**
     * Emits the whole purchases subcollection snapshot on every change; signed out, nothing is
     * registered and the flow never emits until cancelled.
     */
    override fun observeSubscriptions(): Flow<QuerySnapshot?> = callbackFlow {
        val uid = auth.currentUser?.uid
        val registration = uid?.let {
            firestore.collection("users")
                .document(it)
                .collection("purchases")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        return@addSnapshotListener
                    }
                    trySend(snapshot)
                }
        }
        awaitClose { registration?.remove() }
    }

    /**
     * Builds the credential locally from the id and code; whether the code is right is only known
     * when the credential is used, as in linkPhoneCredential.
     */
    override fun createPhoneCredential(
        verificationId: String,
        code: String
    ): Resource<PhoneAuthCredential?> {
        return try {
            // Create PhoneAuthCredential using the provided verification ID and code
            val credential = PhoneAuthProvider.getCredential(verificationId, code)
            Resource.Success(credential)
        } catch (e: Exception) {
            // Only the invalid-credentials exception gets its own message; anything else is
            // wrapped with its localized message.
            when (e) {
                is FirebaseAuthInvalidCredentialsException -> {
                    Resource.Error(appContext.getString(R.string.invalid_verification_code))
                }

                else -> {
                    Resource.Error(appContext.getString(R.string.failed_to_create_phone_credential, e.localizedMessage))
                }
            }
        }
    }

    override suspend fun linkPhoneCredential(credential: PhoneAuthCredential): Resource<Boolean> {
        return try {
            val currentUser = auth.currentUser
                ?: return Resource.Error(appContext.getString(R.string.user_not_authenticated))

            // Linking attaches the phone credential to the signed-in account, and the phone number
            // is then read back from the updated user.
            val authResult = currentUser.linkWithCredential(credential).await()

            val updatedUser = authResult.user
                ?: return Resource.Error(appContext.getString(R.string.failed_to_get_updated_user))

            val phoneNumber = updatedUser.phoneNumber
                ?: return Resource.Error(appContext.getString(R.string.phone_number_not_found))

            // The Firestore write comes after a successful link, so if it fails the Error is
            // returned while the phone stays linked in Auth.
            val updateResult = updatePhoneNumber(currentUser.uid, phoneNumber)
            if (updateResult is Resource.Error) return updateResult

            Resource.Success(true)
        } catch (e: Exception) {
            // Exception types are tested before the message text, so the substring checks only
            // apply to exceptions of other types; both substrings map to the same string resource.
            val errorMessage = when {
                e is FirebaseAuthUserCollisionException ->
                    appContext.getString(R.string.phone_already_linked)

                e is FirebaseAuthInvalidUserException ->
                    appContext.getString(R.string.user_data_invalid)

                e is FirebaseAuthInvalidCredentialsException ->
                    appContext.getString(R.string.invalid_phone_credential)

                e.message?.contains("already linked", ignoreCase = true) == true ->
                    appContext.getString(R.string.credential_already_in_use)

                e.message?.contains("credential already in use", ignoreCase = true) == true ->
                    appContext.getString(R.string.credential_already_in_use)

                else -> appContext.getString(R.string.failed_to_link_phone, e.localizedMessage)
            }
            Resource.Error(errorMessage)
        }
    }

    override suspend fun sendPasswordResetEmail(email: String): Resource<Boolean> = try {
        // Call the Firebase function to send a password reset email
        val data = hashMapOf("email" to email)
        val result =
            functions.getHttpsCallable("sendCustomPasswordResetEmail").call(data).await()
        val resultData = result.data as Map<*, *>

        // The comparison with true matches only a Boolean true; an absent message shows as null in
        // the Error text.
        if (resultData["success"] == true) {
            Resource.Success(true)
        } else {
            Resource.Error("Failed to send password reset email: ${resultData["message"]}")
        }
    } catch (e: Exception) {
        Resource.Error("Failed to send password reset email: ${e.localizedMessage}")
    }

    override suspend fun requestPhoneOtp(
        phoneNumber: String,
        activity: Activity
    ): Resource<String?> {
        return try {
            // suspendCoroutine throws IllegalStateException if resumed twice, and Firebase can
            // call more than one callback for a single request, e.g. onCodeSent and then
            // onVerificationCompleted after auto-retrieval; the resumed flag keeps only the first.
            suspendCoroutine { continuation ->
                var resumed = false
                val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                        // Auto-retrieval or instant verification
                        if (!resumed) {
                            resumed = true
                            // Instant verification returns Success(null): the credential is not
                            // passed back, and a null id tells the caller that no code was sent.
                            continuation.resume(Resource.Success(null))
                        }
                    }

                    override fun onVerificationFailed(e: FirebaseException) {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(
                                Resource.Error(
                                    appContext
                                        .getString(R.string.verification_failed_try_again, e.localizedMessage)
                                )
                            )
                        }
                    }

                    override fun onCodeSent(
                        verificationId: String,
                        token: PhoneAuthProvider.ForceResendingToken
                    ) {
                        if (!resumed) {
                            resumed = true
                            // The verification id is what createPhoneCredential needs with the
                            // code the user types; the resend token from this callback is not
                            // kept.
                            continuation.resume(Resource.Success(verificationId))
                        }
                    }
                }

                // The 60-second timeout limits SMS auto-retrieval; the timeout callback is not
                // overridden here, so it does not resume the coroutine.
                val options = PhoneAuthOptions.newBuilder(auth)
                    .setPhoneNumber(phoneNumber)
                    .setTimeout(60, TimeUnit.SECONDS)
                    .setActivity(activity)
                    .setCallbacks(callbacks)
                    .build()

                // An exception thrown synchronously by verifyPhoneNumber inside this block
                // propagates out of suspendCoroutine and is caught below as an Error.
                PhoneAuthProvider.verifyPhoneNumber(options)
            }
        } catch (e: Exception) {
            Resource.Error(appContext.getString(R.string.failed_to_request_otp, e.localizedMessage))
        }
    }

    /**
     * Same flow as requestPhoneOtp, but the force-resending token from an earlier request asks
     * Firebase to send a new SMS for the same number.
     */
    override suspend fun sendPhoneVerificationCode(
        phoneNumber: String,
        activity: Activity,
        token: PhoneAuthProvider.ForceResendingToken
    ): Resource<String?> {
        return try {
            suspendCoroutine { continuation ->
                var resumed = false
                val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(Resource.Success(null))
                        }
                    }

                    override fun onVerificationFailed(e: FirebaseException) {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(
                                Resource.Error(
                                    appContext
                                        .getString(R.string.failed_to_send_verification_code, e.localizedMessage)
                                )
                            )
                        }
                    }

                    override fun onCodeSent(
                        verificationId: String,
                        forceResendingToken: PhoneAuthProvider.ForceResendingToken
                    ) {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(Resource.Success(verificationId))
                        }
                    }
                }

                val options = PhoneAuthOptions.newBuilder(auth)
                    .setPhoneNumber(phoneNumber)
                    .setTimeout(60, TimeUnit.SECONDS)
                    .setActivity(activity)
                    .setCallbacks(callbacks)
                    .setForceResendingToken(token)
                    .build()

                PhoneAuthProvider.verifyPhoneNumber(options)
            }
        } catch (e: Exception) {
            Resource.Error(appContext.getString(R.string.failed_to_send_verification_code, e.localizedMessage))
        }
    }

    override suspend fun fetchSecretKey(appSignature: String?): Resource<String?> {
        return try {
            // A null signature is sent as null in the payload rather than being rejected here.
            val data = hashMapOf("appSignature" to appSignature)
            val result = functions
                .getHttpsCallable("getSecretKey")
                .call(data)
                .await()
            val resultData = result.data as Map<*, *>
            // A missing or non-String secretKey key gives Error; the key itself is returned as the
            // Success value.
            val secretKey = resultData["secretKey"] as? String
            if (secretKey != null) {
                Resource.Success(secretKey)
            } else {
                Resource.Error("Failed to retrieve the secret key")
            }
        } catch (e: Exception) {
            Resource.Error("Failed to retrieve the secret key: ${e.localizedMessage}")
        }
    }

    override suspend fun assignFCoin(application: BaseApplication): Resource<Boolean> {
        val uid = auth.currentUser?.uid
        val deviceId =
            Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        // The request is sent only when both the uid and ANDROID_ID are available; otherwise one
        // combined Error is returned.
        return if (uid != null && deviceId != null) {
            try {
                val data = hashMapOf("userId" to uid, "deviceId" to deviceId)
                val result = functions.getHttpsCallable("assignFCoin").call(data).await()
                val resultMap = result.data as Map<*, *>
                val success = resultMap["success"] as? Boolean
                if (success == true) {
                    Resource.Success(true)
                } else {
                    Resource.Error(resultMap["message"] as? String ?: "Failed to assign FCoin")
                }
            } catch (e: Exception) {
                Resource.Error("Failed to assign FCoin: ${e.localizedMessage}")
            }
        } else {
            Resource.Error("User not logged in or device ID not available")
        }
    }

    override suspend fun transferFCoin(toUserId: String, amount: Int): Resource<Boolean> {
        val fromUserId = auth.currentUser?.uid
        if (fromUserId == null) {
            return Resource.Error("User not logged in")
        }

        // Checked before any network call: an empty recipient or an amount of 0 or less, e.g. -5,
        // returns Error at once.
        if (toUserId.isEmpty() || amount <= 0) {
            return Resource.Error("Invalid input parameters")
        }

        return try {
            val data = hashMapOf(
                "fromUserId" to fromUserId,
                "toUserId" to toUserId,
                "amount" to amount
            )
            val result = functions.getHttpsCallable("transferFCoin").call(data).await()

            val resultMap = result.data as Map<*, *>
            val success = resultMap["success"] as? Boolean
            if (success == true) {
                Resource.Success(true)
            } else {
                Resource.Error(resultMap["message"] as? String ?: "Failed to transfer FCoin")
            }
        } catch (e: Exception) {
            Resource.Error("Failed to transfer FCoin: ${e.localizedMessage}")
        }
    }

    override suspend fun updateBitcoinWalletAddress(address: String): Resource<Boolean> {
        val uid = auth.currentUser?.uid
        return if (uid != null) {
            try {
                // update fails when the profile document does not exist, so no document is created
                // here.
                firestore.collection("users")
                    .document(uid)
                    .update("bitcoinWalletAddress", address)
                    .await()
                Resource.Success(true)
            } catch (e: Exception) {
                Resource.Error("Failed to update Bitcoin wallet address: ${e.localizedMessage}")
            }
        } else {
            Resource.Error("No user is logged in")
        }
    }

    /**
     * getRules, sendDeleteAccountFeedback, observeBtcPrice and observePaymentRequests all delegate
     * the same way: a helper is built with this repository and its method runs inside the
     * callbackFlow scope.
     */
    override fun getRules(): Flow<Resource<Rules>> = callbackFlow {
        with(GetRules(this@RemoteUserRepositoryImpl)) { fetch() }
    }

    override fun sendDeleteAccountFeedback(message: String): Flow<Resource<Boolean>> = callbackFlow {
        with(SubmitFeedback(this@RemoteUserRepositoryImpl, message)) { submit() }
    }

    override fun observeBtcPrice(): Flow<Resource<BTCPrice>> = callbackFlow {
        with(GetBtcPrice(this@RemoteUserRepositoryImpl)) { fetch() }
    }

    override fun observePaymentRequests(): Flow<Resource<PaymentRequest>> = callbackFlow {
        with(GetPaymentRequest(this@RemoteUserRepositoryImpl)) { fetch() }
    }

    /**
     * The methods from here on forward to other methods of this class under another name and add
     * no logic.
     */
    suspend fun assignAdRewardFCoin(): Resource<Boolean> = rewardFCoinForAd()

    suspend fun checkActiveSubscriptionsV2(): Resource<Boolean> = checkActiveSubscriptions()

    suspend fun deleteUser(): Resource<Boolean> = deleteAccount()

    suspend fun linkPhoneToCurrentUser(credential: PhoneAuthCredential): Resource<Boolean> = linkPhoneCredential(credential)

    suspend fun getUserPhoneNumber(): Resource<String?> = getPhoneNumber()

    /**
     * This two-argument overload goes to requestPhoneOtp, while the three-argument resend below
     * resolves to the override that takes a token.
     */
    suspend fun sendPhoneVerificationCode(phoneNumber: String, activity: Activity): Resource<String?> =
        requestPhoneOtp(phoneNumber, activity)

    suspend fun resendVerificationCode(
        phoneNumber: String,
        activity: Activity,
        token: PhoneAuthProvider.ForceResendingToken
    ): Resource<String?> = sendPhoneVerificationCode(phoneNumber, activity, token)

    suspend fun getSecretKey(appSignature: String?): Resource<String?> = fetchSecretKey(appSignature)

    suspend fun signUpUser(user: User, password: String): Resource<Boolean> = signUp(user, password)

    /**
     * Forwards to updatePhoneNumber, which writes the given uid without checking it against the
     * signed-in user.
     */
    suspend fun updateUserPhoneInFirestore(uid: String, phoneNumber: String): Resource<Boolean> =
        updatePhoneNumber(uid, phoneNumber)

    /**
     * Forwards to verifyInAppPurchase, so it calls the verifyPurchaseInAppProduct callable.
     */
    suspend fun verifyPurchaseInAppProduct(
        purchaseToken: String,
        productId: String,
        application: BaseApplication
    ): Resource<Boolean> = verifyInAppPurchase(purchaseToken, productId, application)
}
