package theme

import app.icons.IconResource

/** The icons of the project page's top bar menu. */
enum class AppIcon(val resId: Int) {
    Export(IconResource.Export.resId),
    Shortcut(IconResource.Shortcut.resId),
    More(IconResource.MoreHorizontal.resId),
}
