package app.preferences

import android.content.Context

/** Layout settings the user keeps in the app's shared preferences. */
object LayoutPreferences {
    private const val PREFERENCES_NAME = "layout_preferences"
    private const val KEY_OFFSET = "offset"

    /** The extra start offset of list text, in design dp; 0 until the user sets one. */
    fun getOffset(context: Context): Int =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getInt(KEY_OFFSET, 0)
}
