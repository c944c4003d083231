package app.videopreview

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.progress.AnimatedDots
import com.veldelix.focs.feature_focs.domain.model.files.Files

/**
 * An imported image shown whole, decrypted from its stored file, with loading dots in the accent
 * colour (packed in a Long) until it is ready. While isVisible holds, back closes the viewer.
 */
@Composable
fun ImageViewOpen(files: Files, uiState: State<FilesState>, callbacks: FilesViewModel, accentColor: Long, isVisible: MutableState<Boolean>) {
    val bitmap = produceState<Bitmap?>(null, files.filesURI) { loadDecryptedImage(files.filesURI, callbacks, files) }
    BackHandler(enabled = isVisible.value) { isVisible.value = false }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val image = bitmap.value
        if (image == null) {
            AnimatedDots(color = Color(accentColor.toULong()), dotSize = 20.dp, dotPadding = 3.dp)
        } else {
            Image(image.asImageBitmap(), files.filesName, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        }
    }
}
