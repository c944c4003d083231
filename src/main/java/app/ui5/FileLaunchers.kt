package app.ui5

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import aichat.content.createImageUri

/*
 * The launches behind the buttons of the add-file page (SelectAddFileMethod). The camera button shares
 * one camera-permission launcher and one Uri holder with the permission result, which then opens the
 * camera (ImagePickerAndCanvasLambda).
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
