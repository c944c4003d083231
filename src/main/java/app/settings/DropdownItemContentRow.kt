package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.icons.ThemeColors
import app.menu.DropdownMenuModel

/** A drop-down entry's icon, title and badge, drawn in the menu row it is called from. */
@Composable
fun RowScope.DropdownItemContent(item: DropdownMenuModel, colors: ThemeColors) = dropdownItemContent(item, colors)(this)
