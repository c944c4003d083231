/*
 * Renders one lazy-list item per URI in the chat state's attachment list, choosing a preview by
 * MIME type. Images load through Coil, videos show a single decoded frame, and any other type
 * shows a file icon with a shortened display name from the ContentResolver. Each lookup is
 * remembered per URI, so recomposition does not repeat it. Every tile has a close button that
 * passes its URI to the view model's removeUri.
 */
package aichat.bars

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppIcons as AppIcon
import app.icons.ThemeColors
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.components.AppText
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Implements the LazyListScope content lambda, so an instance can be passed wherever a lazy list
 * content block is expected; all inputs are fixed at construction.
 */
class MediaRowContent(
    private val itemsState: State<AIChatState>,
    private val resources: ThemeColors,
    private val resolver: ContentResolver,
    private val backgroundColor: Color,
    private val clickHandler: AIChatsViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val lazyListScope = p1
        // The size is read here only to set the item count, while each item reads the list again
        // by index from the current state value.
        val mediaList = itemsState.value.uriListAddFilesChats
        lazyListScope.items(mediaList.size) { index ->
            val mediaUri: Uri = itemsState.value.uriListAddFilesChats[index]
            val contentResolver = resolver
            // Content URIs ask the resolver for the type, and other URIs fall back to the
            // extension, so a path ending in .jpg gives image/jpeg; either branch may give null,
            // which leads to the generic file tile.
            val mimeType = remember(mediaUri) {
                if (mediaUri.scheme == ContentResolver.SCHEME_CONTENT) {
                    contentResolver.getType(mediaUri)
                } else {
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(mediaUri.toString()))
                }
            }
            // The tile is clipped and limited to 90 dp tall, and its click shows a ripple but has
            // an empty action, so a tap only gives feedback.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(20))
                    .height(90.dp)
                    .padding(5.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = resources.rippleColor),
                        onClick = {}
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Comparing with true treats a null MIME type as no match, so it falls through to
                // the next branch.
                if (mimeType?.startsWith("image/") == true) {
                    val imageRequest = ImageRequest.Builder(LocalContext.current).data(mediaUri).build()
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        modifier = Modifier.responsiveSize(80),
                        contentScale = ContentScale.Crop
                    )
                } else if (mimeType?.startsWith("video/") == true) {
                    // Thumbnail taken from the frame at one second
                    val bitmap = remember(mediaUri) {
                        // Any exception from opening or decoding is printed and turns into a null
                        // bitmap, so the tile shows the raw URI text.
                        try {
                            val metadataRetriever = MediaMetadataRetriever()
                            // The file is opened read-only, and a null descriptor is passed on to
                            // setDataSource as null.
                            val parcelFileDescriptor = contentResolver.openFileDescriptor(mediaUri, "r")
                            metadataRetriever.setDataSource(parcelFileDescriptor?.fileDescriptor)
                            val frameAtTime =
                                metadataRetriever.getFrameAtTime(1_000_000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            // The descriptor and retriever are released once the frame is taken,
                            // before the remembered bitmap is returned.
                            parcelFileDescriptor?.close()
                            metadataRetriever.release()
                            frameAtTime
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // A null frame falls through the elvis operator to a text tile showing the URI
                    // string.
                    bitmap?.let {
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.responsiveSize(80),
                            contentScale = ContentScale.Crop,
                        )
                    }
                        ?: AppText(
                            modifier = Modifier.padding(5.dp).fillMaxHeight().wrapContentHeight(),
                            text = mediaUri.toString(),
                            color = resources.contentColor,
                            textAlign = TextAlign.Center
                        )
                } else {
                    // Reads DISPLAY_NAME from the resolver, and the name stays "Unknown" when the
                    // query gives no cursor or no first row.
                    val fileName = remember(mediaUri) {
                        val cursor = contentResolver.query(mediaUri, null, null, null, null)
                        var name = "Unknown"
                        cursor?.use {
                            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (it.moveToFirst()) {
                                name = it.getString(nameIndex)
                            }
                        }
                        name
                    }
                    // Half-transparent background, with the icon below tinted in the full
                    // backgroundColor so it stands out against it.
                    Column(
                        modifier = Modifier
                            .background(backgroundColor.copy(alpha = 0.5f))
                            .responsivePadding(5.dp)
                            .responsiveSize(80),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier.clip(RoundedCornerShape(10.dp)).responsiveSize(50),
                            contentAlignment = Alignment.Center
                        ) {
                            // The file name doubles as the icon's content description.
                            Icon(
                                painter = painterResource(AppIcon.File.resId),
                                contentDescription = fileName,
                                modifier = Modifier.fillMaxSize(),
                                tint = backgroundColor
                            )
                        }
                        Spacer(modifier = Modifier.height(1.dp))
                        // Long names keep their first five and last four characters
                        val fNameShort =
                            if (fileName.length > 5) fileName.substring(0, 5) + "..." + fileName.substring(fileName.length - 4)
                            else fileName
                        // For example, "report_final.pdf" (16 characters) becomes "repor" + "..."
                        // + ".pdf" = "repor....pdf", while "a.txt" (5 characters) stays as it is.
                        AppText(
                            modifier = Modifier.wrapContentSize(),
                            text = fNameShort,
                            fontSize = 12,
                            color = resources.contentColor,
                            textAlign = TextAlign.Center
                        )
                        // The weighted spacer takes the column's leftover height, so the icon and
                        // name sit at the top.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                // Remove button in the top end corner
                Box(
                    modifier = Modifier
                        .responsivePadding(5.dp)
                        .clip(CircleShape)
                        .size(25.dp)
                        .background(resources.buttonBackground.copy(alpha = 0.5f))
                        .align(Alignment.TopEnd)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = resources.rippleColor),
                            onClick = { clickHandler.removeUri(mediaUri) }
                        )
                        .padding(5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon fills the 25 dp circle inside its 5 dp inner padding, and its
                    // description comes from a string resource.
                    Icon(
                        painter = painterResource(AppIcon.Close.resId),
                        contentDescription = stringResource(2131886258),
                        modifier = Modifier.fillMaxSize(),
                        tint = resources.contentColor
                    )
                }
            }
        }
    }
}
