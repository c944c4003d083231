// Stand-in for the Firebase Auth SDK, which is not served here: e-mail/password accounts in an in-memory user list, no network.
// An account's e-mail counts as verified once the Functions stand-in has "sent" its verification mail (as a followed link would).
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** One per process; nobody is signed in at start. Google sign-in is not available here. */
class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private class Account(val user: FirebaseUser, val password: String) {
        var emailVerified = false
    }

    private val accounts = LinkedHashMap<String, Account>()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** The listener hears the current state at once, then every sign-in and sign-out, on the main thread. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        tell(listener)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val key = email.trim().lowercase()
        val user = synchronized(accounts) {
            when {
                !EMAIL.matches(key) -> return Tasks.forException(
                    FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
                )
                password.length < 6 -> return Tasks.forException(
                    FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.")
                )
                key in accounts -> return Tasks.forException(
                    FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
                )
            }
            FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").take(28), key)
                .also { accounts[key] = Account(it, password) }
        }
        return signIn(user)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = synchronized(accounts) { accounts[email.trim().lowercase()] }
            ?: return Tasks.forException(
                FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
            )
        if (account.password != password) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid.")
            )
        }
        return signIn(account.user)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(
            FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_CREDENTIAL", "Sign-in with ${credential.provider} is not available here."
            )
        )

    fun signOut() = setCurrentUser(null)

    internal fun deleteAccount(user: FirebaseUser) {
        synchronized(accounts) { accounts.remove(user.email) }
        if (currentUser === user) setCurrentUser(null)
    }

    /** What the server holds: the account of [email] follows its verification link. False when there is no such account. */
    internal fun markEmailVerified(email: String): Boolean {
        val account = synchronized(accounts) { accounts[email.trim().lowercase()] } ?: return false
        account.emailVerified = true
        return true
    }

    internal fun hasAccount(email: String): Boolean = synchronized(accounts) { email.trim().lowercase() in accounts }

    internal fun isEmailVerifiedOnServer(user: FirebaseUser): Boolean =
        synchronized(accounts) { user.email?.let { accounts[it] }?.emailVerified ?: false }

    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        user.idToken = UUID.randomUUID().toString()
        user.isEmailVerified = isEmailVerifiedOnServer(user)
        setCurrentUser(user)
        return Tasks.forResult(AuthResult(user))
    }

    private fun setCurrentUser(user: FirebaseUser?) {
        val changed = currentUser !== user
        currentUser = user
        if (changed) listeners.forEach(::tell)
    }

    private fun tell(listener: AuthStateListener) {
        val main = Looper.getMainLooper()
        if (Looper.myLooper() == main) listener.onAuthStateChanged(this)
        else Handler(main).post { listener.onAuthStateChanged(this) }
    }

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** isEmailVerified is the value read at sign-in or at the last reload(), as the SDK keeps it. */
class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    val email: String?
) {
    val displayName: String? = null
    val phoneNumber: String? = null
    @Volatile
    var isEmailVerified: Boolean = false
        internal set
    internal var idToken: String? = null

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (forceRefresh || idToken == null) idToken = UUID.randomUUID().toString()
        return Tasks.forResult(GetTokenResult(idToken))
    }

    fun reload(): Task<Void> {
        isEmailVerified = auth.isEmailVerifiedOnServer(this)
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        auth.deleteAccount(this)
        return Tasks.forResult(null)
    }

    /** No verification ever succeeds here (see PhoneAuthProvider), so a credential never links. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(
            FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_VERIFICATION_CODE", "The ${credential.provider} credential is invalid."
            )
        )
}

class AuthResult internal constructor(val user: FirebaseUser?)

class GetTokenResult internal constructor(val token: String?)

open class AuthCredential internal constructor(val provider: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com")
}

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)
