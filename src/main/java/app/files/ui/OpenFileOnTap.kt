package app.files.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.chat.events.FilesViewModel
import app.files5.saveOpenFileIndex
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.launch

/** A tap on the file at [index] of the files list opens it in the file window. */
fun Modifier.openFileOnTap(filesViewModel: FilesViewModel, file: Files, context: Context, index: Int): Modifier = composed {
    val scope = rememberCoroutineScope()
    clickable { scope.launch { saveOpenFileIndex(filesViewModel, file, context, index) } }
}
