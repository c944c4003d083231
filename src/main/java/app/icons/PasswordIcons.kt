package app.icons

/** The toggle of a password field: the open eye while the password shows, the closed one while it is hidden. */
object ShowPassword {
    val icon = AppIcons.DrawableIcon(IconResource.ShowPassword.resId)
}

object HidePassword {
    val icon = AppIcons.DrawableIcon(IconResource.HidePassword.resId)
}
