package app.compose

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer

/**
 * Helpers of hand-written layout nodes and screen launches: storing a node's composite key hash,
 * and building an intent that carries one string extra.
 */
object ComposeNodeUpdater {

    /**
     * Remembers the hash, then applies it to the current node with the setter block.
     */
    @JvmStatic
    fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    @JvmStatic
    fun <T> applyKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        updateKeyHash(hash, composer, value, block)
    }

    @JvmStatic
    fun createIntent(context: Context, activity: Class<*>, key: String, value: String?): Intent =
        Intent(context, activity).putExtra(key, value)

    @JvmStatic
    fun intentWithExtra(context: Context, activity: Class<*>, key: String, value: String?): Intent =
        createIntent(context, activity, key, value)
}
