package aichat.bars

import ai.chat.viewmodel.AiChatIntent
import ai.chat.viewmodel.AIChatsViewModel
import android.content.ContentResolver
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import coil.compose.AsyncImage
import dimens.responsivePaddingSides

/** The bar's side padding in scaled units, as a Number like the other scaled modifiers take. */
internal fun Modifier.responsivePadding(horizontal: Number): Modifier =
    responsivePaddingSides(start = horizontal, end = horizontal)

/**
 * One attached file in the bar's strip: an image shows its thumbnail, any other type its file
 * name's type; the corner button takes it off the list.
 */
@Composable
fun AttachedImage(
    uri: Uri,
    contentResolver: ContentResolver,
    colors: ThemeColors,
    accentColor: Color,
    viewModel: AIChatsViewModel
) {
    val isImage = contentResolver.getType(uri)?.startsWith("image/") ?: true
    Box(modifier = Modifier.padding(5.dp).size(60.dp)) {
        if (isImage) {
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier.size(60.dp).clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )
        } else {
            Box(
                Modifier.size(60.dp).clip(RoundedCornerShape(10.dp)).background(colors.secondaryText.copy(alpha = 0.2f)),
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.material3.Text(contentResolver.getType(uri)?.substringAfter('/') ?: "", color = colors.primary)
            }
        }
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(20.dp)
                .clip(CircleShape)
                .background(accentColor)
                .clickable { viewModel.onEvent(AiChatIntent.RemoveUriImportFilesAIChats(uri)) },
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = colors.surface, modifier = Modifier.size(14.dp))
        }
    }
}
