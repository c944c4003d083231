/*
 * Events the settings view model handles: screen-history navigation, view changes and sign-out.
 */
package app.settings2

sealed class SettingsEvent(){
    data object GoBackScreen: SettingsEvent()
    data class ChangeView(val view: String="data_control"): SettingsEvent()
    data class AddScreen(val screenHistory:String):SettingsEvent()
    data object SignOut:SettingsEvent()
}
