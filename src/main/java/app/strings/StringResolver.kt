package app.strings

import androidx.compose.runtime.Composer
import app.resources.AppUtils

/** A string resource read in composition, for code that holds the composer itself. */
object StringResolver {
    @JvmStatic
    fun resolve(id: Int, composer: Composer): String = AppUtils.getStringResource(id, composer)
}
