package app.util2

import android.content.Context
import android.content.SharedPreferences

/** The font size level (0..3, the settings slider's position) kept under "has_font_size". */
object FontSizePreferences {
    private const val KEY = "has_font_size"

    lateinit var prefs: SharedPreferences

    val preferences: SharedPreferences? get() = if (::prefs.isInitialized) prefs else null

    private fun store(context: Context): SharedPreferences {
        if (!::prefs.isInitialized) prefs = context.applicationContext.getSharedPreferences("font_size_pref", Context.MODE_PRIVATE)
        return prefs
    }

    fun getFontSize(context: Context): Int = store(context).getInt(KEY, 0)

    fun fontSize(context: Context): Int = getFontSize(context)

    fun fontSizeLevel(context: Context): Int = getFontSize(context)

    fun getFontSizeLevel(context: Context): Int = getFontSize(context)

    fun saveFontSize(context: Context, fontSize: Int) {
        store(context).edit().putInt(KEY, fontSize).apply()
    }
}
