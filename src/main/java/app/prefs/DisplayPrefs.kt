package app.prefs

import android.content.Context

/** Display settings kept in shared preferences. */
object DisplayPrefs {
    private const val PREFS = "display_pref"
    private const val TEXT_SIZE_LEVEL = "text_size_level"

    /** How many steps the user shrank the text (0 = unchanged). */
    fun textSizeLevel(context: Context): Int =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(TEXT_SIZE_LEVEL, 0)
}
