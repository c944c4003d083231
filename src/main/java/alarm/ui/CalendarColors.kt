package alarm.ui

import androidx.compose.ui.graphics.Color
import app.icons.ThemeColors

/** The colour of a day already past in the month grid. */
internal fun ThemeColors.mutedTextColor(): Color = textSecondary
