package app.files5

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.chat.events.FilesViewModel
import app.icons.ThemeColors
import app.thumbnail.ThumbnailHolder
import theme.AppIcons

/** The icon's drawable, under the name the file cards read. */
val AppIcons.id: Int get() = resId

/** The theme colours under the names the file cards read. */
fun ThemeColors.getTextColor(): Color = text
fun ThemeColors.getThemes(): Color = accent
fun ThemeColors.getAssets(): Color = card
fun ThemeColors.getIconTint(): Color = iconTint

/** The decrypted thumbnail at [path] (cached in the view model), or null when there is none. */
suspend fun getThumbnail(path: String?, viewModel: FilesViewModel, context: Context): ThumbnailHolder? {
    val holder = mutableStateOf(ThumbnailHolder())
    loadFileThumbnail(path, viewModel, context, holder)
    return holder.value.takeIf { it.bitmap != null }
}
