package app.files.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.chat.events.FilesViewModel
import app.files5.saveOpenFileIndex
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.launch

/**
 * A tap on the file at [index] of the files list opens it in the file window. The opening runs in
 * the files view model's scope, so a recomposition of the list does not cut it short.
 */
fun Modifier.openFileOnTap(filesViewModel: FilesViewModel, file: Files, context: Context, index: Int): Modifier =
    clickable { filesViewModel.viewModelScope.launch { saveOpenFileIndex(filesViewModel, file, context, index) } }
