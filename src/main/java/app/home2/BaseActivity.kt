/*
 * Base activity that rebuilds its context before creation, so every subclass starts with a saved
 * or system language, Latin digits and a capped font scale. It then starts the Mobile Ads SDK in
 * onCreate.
 */
package app.home2

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.MobileAds
import java.util.Locale

open class BaseActivity : ComponentActivity() {

    /**
     * Marked final, so subclasses cannot replace this setup. Any exception, such as Locale.Builder
     * rejecting an ill-formed saved language tag, falls back to the unchanged context.
     */
    final override fun attachBaseContext(newBase: Context) {
        try {
            val prefs = newBase.getSharedPreferences("languages_pref", Context.MODE_PRIVATE)
            val saved = prefs.getString("has_languages", "system") ?: Locale.getDefault().language

            // Build locale with Latin (Western) Arabic numerals
            val locale = if (saved == "system") {
                Locale.Builder().setLanguage(Locale.getDefault().language)
                    .setUnicodeLocaleKeyword("nu", "latn")
                    .build()
            } else {
                Locale.Builder().setLanguage(saved)
                    .setUnicodeLocaleKeyword("nu", "latn")
                    .build()
            }
            // This changes the JVM-wide default, so formatting anywhere in the process also uses
            // the chosen locale.
            Locale.setDefault(locale)

            val config = Configuration(newBase.resources.configuration)
            config.setLocale(locale)

            // Cap the font scale at 0.78
            if (config.fontScale > 0.78f) {
                config.fontScale = 0.78f
            }

            super.attachBaseContext(newBase.createConfigurationContext(config))
        } catch (e: Exception) {
            Log.e("BaseActivity", "attachBaseContext error: ${e.message}")
            super.attachBaseContext(newBase)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // ActivityListener is passed as the initialization-complete listener. A failure is
            // only logged, so the activity still finishes creating.
            MobileAds.initialize(this, ActivityListener())
        } catch (e: Exception) {
            Log.e("BaseActivity", "onCreate error: ${e.message}")
        }

    }
}
