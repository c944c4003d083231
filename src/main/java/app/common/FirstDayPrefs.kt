package app.common

import android.content.Context
import android.content.SharedPreferences

/**
 * Private preferences file; every instance reads and writes the same file.
 */
class FirstDayPrefs(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("first_day_of_weekly", Context.MODE_PRIVATE)

    /** The same preferences, under the name the first-day picker reads. */
    val preferences: SharedPreferences get() = prefs
}
