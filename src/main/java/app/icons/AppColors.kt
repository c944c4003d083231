package app.icons

/** The theme colours under the name the action rows take them by. */
typealias AppColors = ThemeColors
