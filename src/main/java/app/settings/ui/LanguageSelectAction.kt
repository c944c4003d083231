/*
 * Applies a language choice: it marks the row selected, closes the sheet, saves the code under
 * has_languages, where LanguagePicker reads it, and then restarts at HomeActivity.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity

class LanguageSelectAction(
    private val selectedIndex: Int,
    private val activity: Activity,
    private val hasLanguages: String,
    private val selectedState: MutableState<@JvmSuppressWildcards Int>,
    private val showState: MutableState<@JvmSuppressWildcards Boolean>,
) : () -> Unit {

    override fun invoke() {
        selectedState.value = selectedIndex
        showState.value = false
        val saver = activity.getSharedPreferences("languages_pref", Context.MODE_PRIVATE)
        saver.edit {
            putString("has_languages", hasLanguages)
        }
        // CLEAR_TASK with NEW_TASK removes every activity in the task before HomeActivity starts,
        // and finish() ends the current one as well.
        val intent = Intent(activity, HomeActivity::class.java)
            .apply { flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        activity.startActivity(intent); activity.finish()
    }
}
