package app.theme

import app.icons.IconResource

/** The data-control rows' icons, each an [IconResource] drawable id. */
object AppIcons {
    object DataSettings { val id: Int get() = IconResource.SettingsSubscription.resId }
    object DataStorage { val id: Int get() = IconResource.SettingsImport.resId }
    object AccountData { val id: Int get() = IconResource.SettingsDeleteAccount.resId }
    object Consent { val id: Int get() = IconResource.SettingsGDPR.resId }
}
