package app.todo.ui.theme

import app.icons.IconResource

/** The icons of the to-do insert form. */
enum class AppIcon(val resId: Int) {
    Add(IconResource.Plus.resId),
    Close(IconResource.Close.resId),
    Calendar(IconResource.Date2.resId),
    Clock(IconResource.Time.resId),
    Repeat(IconResource.RestoreOrRefresh.resId),
    Clone(IconResource.Copy.resId),
    Mic(IconResource.Mic.resId)
}
