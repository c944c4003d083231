package app.files.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import app.icons.LocalThemeColors
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.videopreview.OpenOrShareFile
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.files.Files
import theme.AppIcons

/**
 * The file window's actions on its file, which the app's page bar (FilePagerContent, left out of the
 * build) offers: share, through the app's send chooser (OpenOrShareFile), and rename, which raises
 * the window's rename dialog (RenameFilesSignal, then TodoFilesProjectDialog).
 */
@Composable
fun FileActions(file: Files, filesViewModel: FilesViewModel) {
    val colors = LocalThemeColors.current
    val context = LocalContext.current
    Icon(
        painterResource(AppIcons.Share.id), stringResource(R.string.share),
        Modifier.scaledSize(30).scaledPadding(horizontal = 2f).clickable { OpenOrShareFile(file, context, true)() }, colors.text,
    )
    Icon(
        painterResource(AppIcons.Customize.id), stringResource(R.string.edit),
        Modifier.scaledSize(30).scaledPadding(horizontal = 2f).clickable { filesViewModel.onEvent(AiChatEvent.RenameFilesSignal(true)) }, colors.text,
    )
}
