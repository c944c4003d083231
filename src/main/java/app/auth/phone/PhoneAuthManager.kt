/*
 * Runs a phone-number sign-in flow through ArchiveRepository and turns each repository Resource
 * into a PhoneVerificationState for the caller. sendVerificationCode validates and normalizes the
 * number, then asks the repository for a one-time code. verifyCode checks the six-digit code,
 * builds a credential and links it. resendVerificationCode repeats the send with a resend token.
 * Each suspend method catches any exception and returns an Error state with a localized message
 * instead of throwing. normalizePhoneNumber feeds both validation and sending, so its output is
 * the exact string the regex checks.
 */
package app.auth.phone

import app.user.repository.ArchiveRepository
import android.app.Activity
import app.common.Resource
import app.di3.BaseApplication
import com.veldelix.focs.R
import com.google.firebase.auth.PhoneAuthProvider
import java.util.regex.Pattern

class PhoneAuthManager(
    private val remoteUserRepository: ArchiveRepository,
    private val context: BaseApplication
) {
    /**
     * Gives read-only access to the same repository instance passed to the constructor.
     */
    val userRepository: ArchiveRepository get() = remoteUserRepository

    /**
     * Returns CodeSent with the verification id when a code must be typed in. Returns Success when
     * the repository reports the sentinel id "auto_verified". Returns Error for an invalid number,
     * a null id or a repository error, and maps Loading to Idle.
     */
    suspend fun sendVerificationCode(
        phoneNumber: String,
        activity: Activity
    ): PhoneVerificationState {
        return try {
            // Validation normalizes internally, so "1 555-0100 123" is checked as "+15550100123".
            if (!isValidPhoneNumber(phoneNumber)) {
                return PhoneVerificationState.Error(context.getString(R.string.invalid_phone_number))
            }

            val formattedPhoneNumber = normalizePhoneNumber(phoneNumber)
            val result = remoteUserRepository.requestPhoneOtp(formattedPhoneNumber, activity)

            when (result) {
                is Resource.Success -> {
                    val verificationId = result.data
                    if (verificationId == null) {
                        return PhoneVerificationState.Error(context.getString(R.string.error_verification_id_null))
                    }
                    // Only this exact literal counts as auto-verification; any other non-null
                    // string is treated as a real verification id.
                    if (verificationId == "auto_verified") {
                        PhoneVerificationState.Success(
                            context.getString(R.string.phone_number_autoverified)
                        )
                    } else {
                        PhoneVerificationState.CodeSent(verificationId)
                    }
                }
                is Resource.Error ->
                    PhoneVerificationState.Error(
                        result.message ?: context.getString(R.string.error_send_code)
                    )
                is Resource.Loading ->
                    PhoneVerificationState.Idle
            }
        } catch (e: Exception) {
            PhoneVerificationState.Error(
                context.getString(R.string.error_generic, e.localizedMessage)
            )
        }
    }

    /**
     * phoneNumber is passed to createPhoneCredential as given, without normalization.
     */
    suspend fun verifyCode(
        phoneNumber: String,
        code: String
    ): PhoneVerificationState {
        return try {
            // Requires exactly six characters that all pass Char.isDigit, which also accepts
            // non-ASCII digits; "12345" or "12a456" are rejected before any repository call.
            if (code.length != 6 || !code.all { it.isDigit() }) {
                return PhoneVerificationState.Error(context.getString(R.string.error_invalid_code))
            }

            val result = remoteUserRepository.createPhoneCredential(phoneNumber, code)

            when (result) {
                is Resource.Success -> {
                    val credential = result.data
                    if (credential == null) {
                        return PhoneVerificationState.Error(context.getString(R.string.error_invalid_credential))
                    }

                    // Linking runs only after a non-null credential. If linking fails, the
                    // repository's message is kept, or error_verify_phone is used when that
                    // message is null.
                    val signInResult = remoteUserRepository.linkPhoneCredential(credential)

                    when (signInResult) {
                        is Resource.Success ->
                            PhoneVerificationState.Verified
                        is Resource.Error ->
                            PhoneVerificationState.Error(
                                signInResult.message ?: context.getString(R.string.error_verify_phone)
                            )
                        is Resource.Loading ->
                            PhoneVerificationState.Idle
                    }
                }
                is Resource.Error ->
                    PhoneVerificationState.Error(
                        result.message ?: context.getString(R.string.error_code_verification)
                    )
                is Resource.Loading ->
                    PhoneVerificationState.Idle
            }
        } catch (e: Exception) {
            PhoneVerificationState.Error(
                context.getString(R.string.error_generic, e.localizedMessage)
            )
        }
    }

    /**
     * Unlike sendVerificationCode, this skips isValidPhoneNumber and only normalizes. A success
     * always yields CodeSent, because no "auto_verified" check is made, and the returned CodeSent
     * carries no resend token.
     */
    suspend fun resendVerificationCode(
        phoneNumber: String,
        activity: Activity,
        resendToken: PhoneAuthProvider.ForceResendingToken
    ): PhoneVerificationState {
        return try {
            val formattedPhoneNumber = normalizePhoneNumber(phoneNumber)
            val result = remoteUserRepository.sendPhoneVerificationCode(formattedPhoneNumber, activity, resendToken)

            when (result) {
                is Resource.Success -> {
                    val newVerificationId = result.data
                    if (newVerificationId == null) {
                        return PhoneVerificationState.Error(context.getString(R.string.error_verification_id_null))
                    }
                    PhoneVerificationState.CodeSent(newVerificationId)
                }
                is Resource.Error ->
                    PhoneVerificationState.Error(
                        result.message ?: context.getString(R.string.error_resend_code)
                    )
                is Resource.Loading ->
                    PhoneVerificationState.Idle
            }
        } catch (e: Exception) {
            PhoneVerificationState.Error(
                context.getString(R.string.error_generic, e.localizedMessage)
            )
        }
    }

    /**
     * Trims the ends, removes inner spaces and hyphens, then prefixes "+" if absent. For example,
     * " 44 20-7946 0000" becomes "+442079460000". Tabs inside the number, parentheses and dots are
     * left in place.
     */
    fun normalizePhoneNumber(phoneNumber: String): String {
        val cleaned = phoneNumber.trim().replace(" ", "").replace("-", "")

        val normalized = if (cleaned.startsWith("+")) {
            cleaned
        } else {
            "+$cleaned"
        }

        return normalized
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        val cleaned = normalizePhoneNumber(phoneNumber)

        // Requires a "+", a nonzero digit and then 7 to 14 more digits, so 8 to 15 digits in
        // total; "+0123456789" or "+1(555)1234567" fail.
        val regex = Pattern.compile("^\\+[1-9][0-9]{7,14}$")

        return regex.matcher(cleaned).matches()
    }

    companion object {
        /**
         * Strings of length 10 or more keep their first six and last four characters around "***",
         * so "+15551234567" becomes "+15551***4567" whatever the hidden length. Shorter strings
         * are returned unmasked.
         */
        fun maskPhoneNumber(phoneNumber: String): String {
            return if (phoneNumber.length >= 10) {
                val visible = phoneNumber.substring(0, 6)
                val maskedEnd = phoneNumber.substring(phoneNumber.length - 4)
                "$visible***$maskedEnd"
            } else {
                phoneNumber
            }
        }
    }
}
