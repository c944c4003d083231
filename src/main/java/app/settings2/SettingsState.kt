/*
 * Immutable snapshot of the settings UI, replaced through copy() by the view model on every
 * change.
 */
package app.settings2

import com.veldelix.focs.feature_focs.domain.model.user.User

data class SettingsState(
    val user: User?= null,
    val error:String="",
    val success:String="",
    val screenHistory: List<String> =  emptyList(),
    val view:String="settings",
    val back:Boolean=true,
    val networkStatus: Boolean = false
)
