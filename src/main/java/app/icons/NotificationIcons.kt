package app.icons

/** The small icon that the app's reminder notifications show. */
object NotificationIcons {
    @JvmField val notificationIcon: IconResource = IconResource.AppLogo.INSTANCE
}
