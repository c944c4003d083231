package app.ui.content

import com.veldelix.focs.R

/** The project list's top-bar icons. */
object PlanScreenIcons {
    object NavigationIcon { val resId = R.drawable.icon_left_ok }
    object ActionIcon { val resId = R.drawable.icon_menu_plan_page }
}
