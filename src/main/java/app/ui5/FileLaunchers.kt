package app.ui5

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import aichat.content.createImageUri

/*
 * The launches behind the buttons of the add-file page (SelectAddFileMethod). The camera and video
 * buttons share one camera-permission launcher and one Uri holder; the permission result then opens
 * the camera (ImagePickerAndCanvasLambda).
 */

/** With the camera permission, stores a new image Uri and takes a picture into it; else asks for it. */
fun launchCamera(
    activity: Activity,
    cameraLauncher: ActivityResultLauncher<Uri>,
    permissionLauncher: ActivityResultLauncher<String>,
    uri: MutableState<Uri?>
) {
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        uri.value = createImageUri(activity)
        cameraLauncher.launch(uri.value!!)
    } else {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}

/** With the camera permission, stores a new video Uri and records into it; else asks for it. */
fun launchVideoCapture(
    activity: Activity,
    videoLauncher: ActivityResultLauncher<Uri>,
    permissionLauncher: ActivityResultLauncher<String>,
    uri: MutableState<Uri?>
) {
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        uri.value = createVideoUri(activity)
        videoLauncher.launch(uri.value!!)
    } else {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}

/** Opens the photo picker for images and videos. */
fun launchGallery(galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>) {
    galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
}

/** Opens the system document picker for any openable file. */
fun launchDocumentPicker(documentLauncher: ActivityResultLauncher<Intent>) {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType("*/*")
    documentLauncher.launch(intent)
}

/** Inserts a new MP4 row into external videos and returns its Uri, as createImageUri does for images. */
fun createVideoUri(context: Context): Uri {
    val contentValues = ContentValues()
    contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, "new_video_" + System.currentTimeMillis() + ".mp4")
    contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
    return context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)!!
}
