/*
 * Draws the preview tiles for a chat attachment from a Files record and a ThumbnailHolder whose
 * bitmap may be null. The file preview branches on the extension: "pdf" shows the thumbnail turned
 * by the record's orientation, and anything else shows a tinted tile with a file icon. The image
 * preview and the card both crop the bitmap, and the card adds a centered play icon. Both draw
 * nothing while the bitmap is null.
 */
package ai.chat.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.modifier.adaptiveSize
import app.files4.getFileExtension
import app.icons.IconResource
import app.icons.ThemeLocals
import app.resources.AppUtils
import app.thumbnail.ThumbnailHolder
import com.veldelix.focs.feature_focs.domain.model.files.Files

@Composable
fun ChatBodyItemFilePreview(files: Files, thumbnail: ThumbnailHolder, color: Color) {
    // The comparison ignores case, so "PDF" and "Pdf" also take the thumbnail branch.
    val isPdf = getFileExtension(files.filesName).equals("pdf", ignoreCase = true)
    if (isPdf) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // With no bitmap, the centered box stays empty for that composition.
            thumbnail.thumbnail?.let { bitmap ->
                // EXIF orientation codes mapped to rotation degrees
                val rotationDegrees = when (files.orientation?.toInt()) {
                    8 -> 270f
                    3 -> 180f
                    6 -> 90f
                    else -> 0f
                }
                // Keyed on the angle, so the same layer object is reused across recompositions and
                // is rebuilt only when the orientation changes.
                val graphicsLayer = remember(rotationDegrees) { RotationGraphicsLayer(rotationDegrees) }
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = files.filesName,
                    modifier = Modifier.fillMaxSize().graphicsLayer(graphicsLayer),
                    contentScale = ContentScale.Crop
                )
            }
        }
    } else {
        // The tile uses the passed color at 30% alpha while the icon uses 80%, so the icon stands
        // out darker than its background.
        Box(
            modifier = Modifier.fillMaxSize().background(color.copy(alpha = 0.3f), RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(IconResource.Files2.resId),
                contentDescription = files.filesName,
                modifier = Modifier.adaptiveSize(80),
                tint = color.copy(alpha = 0.8f)
            )
        }
    }
}

@Composable
fun ChatBodyItemImagePreview(thumbnail: ThumbnailHolder, files: Files) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth with aspectRatio(1f) makes the tile a square as wide as the parent, and
        // Crop trims the bitmap to fill it.
        thumbnail.thumbnail?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = files.filesName,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun ChatBodyItemFileCard(thumbnail: ThumbnailHolder, files: Files) {
    val colors = ThemeLocals.LocalAppColors.current
    
    thumbnail.thumbnail?.let { bitmap ->
        Box(contentAlignment = Alignment.TopStart) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = files.filesName,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Drawn after the image inside the same box, so it sits on top. Its description comes
            // from the string resources.
            Icon(
                painter = painterResource(IconResource.Play.resId),
                contentDescription = AppUtils.getStringResource(com.veldelix.focs.R.string.play),
                tint = colors.textColor(),
                modifier = Modifier.adaptiveSize(40).align(Alignment.Center)
            )
        }
    }
}
