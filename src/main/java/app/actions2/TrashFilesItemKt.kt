/*
 * Shows one trashed file as a column: a preview chosen by MIME-type prefix, a small gap, then the
 * file name. The thumbnail arrives asynchronously through produceState. It starts as null, and
 * values collected from a flow are written into it by ThumbnailStateCollector. Each preview helper
 * gets whatever thumbnail is current, so it must cope with null until loading finishes.
 */
@file:JvmName("TrashFilesItemKt")
package app.actions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.countries.styledText
import app.files5.drawFileCard
import app.files5.drawRotatedThumbnail
import app.files5.drawThumbnailOrLabel
import app.icons.ThemeColors
import app.thumbnail.ThumbnailHolder
import app.ui.modifier.responsivePadding
import com.veldelix.focs.feature_focs.domain.model.files.Files
import trash.state.ThumbnailDecryptCollector
import trash.state.TrashViewModel
import java.io.File
import kotlinx.coroutines.flow.flow

@Composable
fun TrashFilesItem(
    files: Files,
    textColor: Color,
    isDarkTheme: Boolean,
    colors: ThemeColors,
    viewModel: TrashViewModel,

    ) {
    // thumbnailURI is the produceState key. When it changes, the producer restarts. When it is
    // null, nothing is collected and the thumbnail stays null.
    val cachePath: String? = files.thumbnailURI
    // Initial state holder for the asynchronously generated thumbnail.
    val thumbnail by produceState<ThumbnailHolder?>(initialValue = null, cachePath) {
        // Pass the viewModel to the decryption process.
        if (cachePath != null) {

            // Values this flow emits reach the thumbnail state through ThumbnailStateCollector,
            // which holds this produceState scope.
            flow<ThumbnailHolder> { ThumbnailDecryptCollector(File(cachePath), viewModel) }.collect(
                ThumbnailStateCollector(this)
            )

        }
    }

    Column(
        modifier = responsivePadding(Modifier, start = 15.dp, top = 15.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Branches are tested in order on the type prefix. For example, "image/jpeg" gets the
        // rotated thumbnail, "video/mp4" gets the thumbnail-or-label view, and "application/pdf"
        // falls through to the file card.
        when {
            // Files.fileType is a String property, so check its value as such
            files.fileType.startsWith("image/") -> {
                drawRotatedThumbnail(thumbnail, files)
            }

            files.fileType.startsWith("video/") -> {
                drawThumbnailOrLabel(thumbnail, files)
            }

            else -> {
                drawFileCard(files, thumbnail, textColor)
            }
        }

        // Fixed 8.dp gap between the preview and the file name.
        Spacer(modifier = Modifier.height(8.dp))

        styledText(
            modifier = responsivePadding(Modifier, end = 10.dp, bottom = 10.dp),
            text = files.filesName,
            textSize = 16,
            textColor = colors.primaryText(),
            textAlign = TextAlign.Center
        )
    }

}
