package app.session

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.common.Resource
import app.user.repository.ArchiveRepository
import kotlinx.coroutines.flow.first

/**
 * Keeps the signed-in user's premium flag and e-mail in the encrypted preferences that the offline
 * checks read, as the user's record on the server gives them.
 */
class LocalUserManager(private val context: Context, private val repository: ArchiveRepository) {

    suspend fun cacheUser(uid: String) {
        val user = repository.getUser().first { it !is Resource.Loading }.data ?: return
        if (user.uid.isNotEmpty() && user.uid != uid) return
        val isPremium = (user.zenithSubscription && user.hanging == false) || user.lifetime
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        EncryptedSharedPreferences.create(
            "premium_preferences",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        ).edit().putBoolean("is_premium", isPremium).putString("user_email", user.email).apply()
    }
}
