package app.ui.files

import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import android.text.format.Formatter
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.filemanager.FileManagerState
import app.filemanager.FileManagerViewModel
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.files.Files
import app.callbacks2.FileActionLambda
import app.files.FilesViewModel
import eventpanel.SelectionBar
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.selectableCard
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * One exported file: name, size and date. A tap picks it (it goes back to the screen that opened
 * the file manager), or adds or removes the file while a selection runs; a long press starts a
 * selection; the share icon shares it.
 * [selected] is the screen's dark-theme flag (the file manager hands its `is_dark` state here).
 */
@Composable
fun FileItem(
    fileItem: Files,
    actions: FileManagerViewModel,
    selected: Boolean,
    state: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {
    val colors = LocalThemeColors.current
    val activity = LocalContext.current as Activity
    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .selectableCard(fileItem.filesURI, state, eventSystemViewModel, colors) {
                // A tap hands the file back to the screen that opened the file manager for it
                // (FileActionLambda). The selection runs through the event system here, so the
                // lambda's own selection holds nothing.
                val picker = FilesViewModel()
                FileActionLambda(picker.uiState, picker, fileItem, activity, activity).invoke()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            AppText(
                text = fileItem.filesName,
                fontSize = 16,
                fontWeight = FontWeight.Bold,
                color = if (selected) colors.lightText else colors.darkText,
                maxLines = 2
            )
            AppText(
                text = Formatter.formatShortFileSize(activity, fileItem.fileSize) + " · " +
                    DateFormat.getDateFormat(activity).format(fileItem.timeStamp),
                color = colors.textSecondary
            )
        }
        Icon(
            painterResource(IconResource.Share.resId), stringResource(R.string.share),
            Modifier.scaledPadding(horizontal = 6.dp, vertical = 0.dp).scaledSize(24.dp)
                .clickable { openExportedFile(activity, fileItem, Intent(Intent.ACTION_SEND)) },
            tint = colors.text
        )
    }
}

/**
 * Hands the file to [intent] through the app's `.customprovider` FileProvider: as its data for a
 * view, or as the stream of a send picked in a chooser.
 */
private fun openExportedFile(activity: Activity, file: Files, intent: Intent) {
    try {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".customprovider", File(file.filesURI))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.action == Intent.ACTION_SEND) {
            intent.type = "application/octet-stream"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_with)))
        } else {
            intent.setDataAndType(uri, "application/octet-stream")
            activity.startActivity(intent)
        }
    } catch (e: Exception) {
        Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
    }
}

