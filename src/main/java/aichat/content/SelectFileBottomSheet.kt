/*
 * Builds the attachment bottom sheet as three options (camera, files, gallery), each a DismissHost
 * whose click callback holds the launcher it needs. Four activity-result launchers are created
 * first, because the click callbacks take them as arguments; the camera click also takes the
 * permission launcher. One MutableState<Uri?> is shared by the camera result callback, the
 * permission callback and the camera click. Each callback is rebuilt only when one of its checked
 * inputs reports a change or no stored value exists yet, so the same object is reused across
 * recompositions. The option list, a preview-model flag and the theme colors are handed to
 * SelectFileSheetContent.
 */
package aichat.content

import com.veldelix.focs.R
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.actions.SheetActionLambda
import app.callbacks2.FileActionLambda
import app.archive.menu.DismissHost
import app.compose.ComposeNodeUpdater
import androidx.compose.material3.SheetState
import app.countries.MixedActionFunction
import app.countries.styledText
import app.todo.view.FilesCallbackDispatcher
import app.selravio.dialog.DispatchingLambda
import app.icons.IconResource
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.resources.AppUtils
import app.strings.StringResolver
import app.trash.options.LazyRowContent
import app.trash.options.SwitchLambda
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

fun SelectFileBottomSheet(
    sheetState: SheetState,
    uiState: State<AIChatState>,
    viewModel: AIChatsViewModel,
    composer: Composer,
    changed: Int,
) {
    val composer = composer.i(1508257559)
    // Each parameter gets a pair of bits: 4 or 2 for sheetState, 32 or 16 for uiState, 256 or 128
    // for viewModel, the larger one when composer.A or composer.L returns true; the caller's
    // changed bits are OR'd in as well.
    val dirty = (if (composer.A(sheetState)) 4 else 2) or
        changed or (if (composer.L(uiState)) 32 else 16) or (if (composer.A(viewModel)) 256 else 128)
    // 147 keeps bit 1 and the low bit of each pair; when the three checks chose 2, 16 and 128 and
    // bit 1 is clear, the masked value is 2+16+128 = 146 and the second argument is false.
    if (composer.p(dirty and 1, (dirty and 147) != 146)) {
        val themeColors = composer.t(ThemeLocals.localColors) as ThemeColors
        var scopeValue = composer.y()
        val empty = Composer.Empty
        // The scope is created only when y() returns Composer.Empty; otherwise the earlier one is
        // reused.
        if (scopeValue === empty) {
            scopeValue = AppUtils.createCompositionScope(composer.m(), composer)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val context = composer.t(LocalContext) as Context
        var pendingValue = composer.y()
        if (pendingValue === empty) {
            // Starts as null; this one state object goes to the camera result callback, the
            // permission callback and CameraPermissionAction, so all three see the same Uri.
            pendingValue = mutableStateOf<Uri?>(null)
            composer.q(pendingValue)
        }
        @Suppress("UNCHECKED_CAST")
        val isUploadPending = pendingValue as MutableState<Uri?>
        // TakePicture takes the target Uri and reports success as a Boolean; this launcher must
        // exist before the permission callback and the camera click that capture it.
        val cameraContract = ActivityResultContracts.TakePicture()
        val cameraCallbackChanged = composer.A(viewModel)
        var cameraCallback = composer.y()
        // Rebuilt when viewModel is reported changed, because the callback holds it.
        if (cameraCallbackChanged || cameraCallback === empty) {
            cameraCallback = DispatchingLambda(2, viewModel, isUploadPending)
            composer.q(cameraCallback)
        }
        val cameraLauncher = rememberLauncher(cameraContract, cameraCallback as Function1<*, *>, composer)
        // RequestPermission takes a permission name and returns whether it was granted; its
        // callback captures cameraLauncher, so it is built after that launcher.
        val permissionContract = ActivityResultContracts.RequestPermission()
        // The callback captures context and cameraLauncher, so a change in either rebuilds it.
        val permissionCallbackChanged = composer.A(context) or composer.A(cameraLauncher)
        var permissionCallback = composer.y()
        if (permissionCallbackChanged || permissionCallback === empty) {
            permissionCallback = ApplyNetworkStatusCoroutine(context, 0, cameraLauncher, isUploadPending)
            composer.q(permissionCallback)
        }
        val permissionLauncher = rememberLauncher(permissionContract, permissionCallback as Function1<*, *>, composer)
        // OpenMultipleDocuments takes an Array<String> of MIME types and returns a list of Uris,
        // empty when the user cancels.
        val filesContract = ActivityResultContracts.OpenMultipleDocuments()
        val filesCallbackChanged = composer.A(viewModel)
        var filesCallback = composer.y()
        if (filesCallbackChanged || filesCallback === empty) {
            filesCallback = MixedActionFunction(viewModel, 3)
            composer.q(filesCallback)
        }
        val filesLauncher = rememberLauncher(filesContract, filesCallback as Function1<*, *>, composer)
        // StartActivityForResult takes any Intent, which lets the gallery option pass its own pick
        // intent.
        val galleryContract = ActivityResultContracts.StartActivityForResult()
        val galleryCallbackChanged = composer.A(viewModel)
        var galleryCallback = composer.y()
        if (galleryCallbackChanged || galleryCallback === empty) {
            galleryCallback = FilesCallbackDispatcher(viewModel, 1)
            composer.q(galleryCallback)
        }
        val galleryLauncher = rememberLauncher(galleryContract, galleryCallback as Function1<*, *>, composer)
        val cameraTitle = StringResolver.resolve(2131886239, composer)
        val cameraIcon = IconResource.Camera.resId
        // Bits 1 to 3 of dirty belong to sheetState; for example 4 or 16 or 128 is 148, and 148
        // and 14 is 4, meaning the sheetState check chose 4.
        val sheetStateBits = dirty and 14
        // A reported change in any of these six inputs rebuilds CameraPermissionAction;
        // isUploadPending is not checked because the same state object is kept once created.
        val cameraClickChanged = (sheetStateBits == 4 || composer.A(sheetState)) or composer.A(context) or
            composer.A(cameraLauncher) or composer.A(permissionLauncher) or composer.A(coroutineScope) or
            composer.A(viewModel)
        var cameraClick = composer.y()
        if (cameraClickChanged || cameraClick === empty) {
            cameraClick =
                CameraPermissionAction(
                    sheetState,
                    context,
                    cameraLauncher,
                    permissionLauncher,
                    coroutineScope,
                    isUploadPending,
                    viewModel,
                )
            composer.q(cameraClick)
        }
        // Only the title, icon and click callback differ between the three DismissHost options;
        // every other argument is the same.
        @Suppress("UNCHECKED_CAST")
        val cameraOption =
            DismissHost(
                cameraTitle,
                cameraIcon,
                null,
                false,
                false,
                false,
                cameraClick as () -> Unit,
                null,
                764,
            )
        val filesTitle = StringResolver.resolve(2131886585, composer)
        val filesIcon = IconResource.FilesAdd.resId
        val filesSheetChanged = sheetStateBits == 4 || composer.A(sheetState)
        // 112 masks the uiState pair, e.g. 4 or 32 or 128 is 164 and 164 and 112 is 32; only this
        // click checks uiState because FileActionLambda receives it.
        val filesClickChanged = composer.A(coroutineScope) or filesSheetChanged or ((dirty and 112) == 32) or
            composer.A(filesLauncher) or composer.A(viewModel)
        var filesClick = composer.y()
        if (filesClickChanged || filesClick === empty) {
            val fileAction =
                FileActionLambda(
                    sheetState,
                    coroutineScope,
                    uiState,
                    filesLauncher,
                    viewModel,
                )
            composer.q(fileAction)
            filesClick = fileAction
        }
        @Suppress("UNCHECKED_CAST")
        val filesOption =
            DismissHost(
                filesTitle,
                filesIcon,
                null,
                false,
                false,
                false,
                filesClick as () -> Unit,
                null,
                764,
            )
        val galleryTitle = StringResolver.resolve(2131887039, composer)
        val galleryIcon = IconResource.Gallery.resId
        // Mirrors the files click but does not read uiState, so a uiState change alone leaves the
        // gallery callback as it was.
        val gallerySheetChanged = sheetStateBits == 4 || composer.A(sheetState)
        val galleryClickChanged = composer.A(coroutineScope) or gallerySheetChanged or
            composer.A(galleryLauncher) or composer.A(viewModel)
        var galleryClick = composer.y()
        if (galleryClickChanged || galleryClick === empty) {
            val galleryAction =
                SheetActionLambda(
                    sheetState,
                    coroutineScope,
                    galleryLauncher,
                    viewModel,
                    2,
                )
            composer.q(galleryAction)
            galleryClick = galleryAction
        }
        // The list order fixes the order the options are passed on: camera, files, gallery.
        @Suppress("UNCHECKED_CAST")
        val options =
            listOf(
                cameraOption,
                filesOption,
                DismissHost(
                    galleryTitle,
                    galleryIcon,
                    null,
                    false,
                    false,
                    false,
                    galleryClick as () -> Unit,
                    null,
                    764,
                ),
            )
        // Uses the same two model strings as filesOptionSuspendLambda, which picks MIME types from
        // them; both checks must be edited together.
        val isPreviewModel =
            uiState.value.selectAIModel == "gemini-2.5-pro-preview-06-05" ||
                uiState.value.selectAIModel == "gemini-2.5-flash-preview-05-20"
        (@Composable { SelectFileSheetContent(options, isPreviewModel, themeColors) } as (Composer, Int) -> Unit)(composer, 0)
    } else {
        composer.E()
    }
    // When W() returns a scope, a SwitchLambda holding the same three arguments and the original
    // changed bits is registered, so a re-run gets the same inputs.
    val restartScope = composer.W()
    if (restartScope != null) {
        restartScope.updateScope(SwitchLambda(sheetState, uiState, viewModel, changed))
    }
}
/**
 * Inserts a row into external image media with a display name built from the current time in
 * milliseconds plus "new_image_" and ".jpg", and MIME type image/jpeg; the !! throws
 * NullPointerException if insert returns null.
 */
fun createImageUri(context: Context): Uri {
    val contentResolver: ContentResolver = context.getContentResolver()
    val contentValues = ContentValues()
    contentValues.put(
        "_display_name",
        AppUtils.concat(
            System.currentTimeMillis(),
            "new_image_",
            ".jpg",
        ),
    )
    contentValues.put("mime_type", "image/jpeg")
    return contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        contentValues,
    )!!
}
/**
 * A null uri skips the launch, so no camera screen opens and no result arrives.
 */
fun launchCamera(uri: Uri?, cameraLauncher: ActivityResultLauncher<Uri>) {
    uri?.let { cameraLauncher.launch(it) }
}
