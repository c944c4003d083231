package app.icons

import com.veldelix.focs.R

/** The drawables of the projects top bar and its settings menu. */
enum class ActionIcon(val id: Int) {
    Settings(R.drawable.icon_settings2),
    Settings2(R.drawable.icon_settings_permissions),
    FCoin(R.drawable.icon_f_coin),
    Update(R.drawable.icon_update),
    Import(R.drawable.icon_import),
    FileManager(R.drawable.icon_file_manager),
    Trash(R.drawable.icon_trash),
    Archive(R.drawable.icon_archive),
    Search(R.drawable.icon_search),
    Menu(R.drawable.baseline_menu_open_white_24),
    MenuPremium(R.drawable.icon_plan_premium),
    Close(R.drawable.icon_close),
}
