package ai.chat.actions

import ai.files.thumbnail.FileThumbnail
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import com.veldelix.focs.feature_focs.domain.model.files.Files

/* The tiles of the files attached to a user's message. */

private val tile = Modifier.size(100.dp)

/** An image's thumbnail. */
@Composable
fun ImageFilePreview(thumbnail: FileThumbnail, file: Files) {
    val bitmap = thumbnail.bitmap ?: return
    Image(bitmap.asImageBitmap(), file.filesName, tile.clip(RoundedCornerShape(10.dp)), contentScale = ContentScale.Crop)
}

/** A video's first frame with a play mark over it. */
@Composable
fun VideoFilePreview(thumbnail: FileThumbnail, file: Files) {
    Box(contentAlignment = Alignment.Center) {
        ImageFilePreview(thumbnail, file)
        Icon(painterResource(IconResource.Play.resId), null, Modifier.size(28.dp), tint = Color.White)
    }
}

/** A document: a tile in the message's colour (its name is drawn over it by the caller). */
@Composable
fun DocumentFilePreview(file: Files, thumbnail: FileThumbnail, color: Color) {
    Box(tile.clip(RoundedCornerShape(10.dp)).background(color)) {
        thumbnail.bitmap?.let { Image(it.asImageBitmap(), file.filesName, tile, contentScale = ContentScale.Crop) }
    }
}
