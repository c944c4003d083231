/*
 * Lifecycle callback that reloads the stored dark-mode flag into shared Compose state each time
 * the activity resumes, so a theme choice saved elsewhere shows on return.
 */
package app.home2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity

class ThemeSyncAction(
    private val isDarkMode: MutableState<Boolean>,
    private val activity: HomeActivity
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Only ON_RESUME acts. owner is ignored and the preference is read from the given
        // activity, defaulting to false when unset.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Update isDarkMode when activity resumes
                isDarkMode.value = activity.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                    .getBoolean("is_dark", false)
            }

            else -> {}
        }
    }
}
