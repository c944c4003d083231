package aichat.content

import com.veldelix.focs.R
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.actions.SheetActionLambda
import app.callbacks2.FileActionLambda
import app.compose.DismissHost
import app.compose.ComposeNodeUpdater
import app.compose.updater.ComposeUpdater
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
import app.ui.ModifierFactory
import home.actions.LazyListContent

fun SelectFileBottomSheet(
    sheetState: X.X0_2,
    uiState: c0.k1_2<AIChatState>,
    viewModel: AIChatsViewModel,
    composer: c0.i_2,
    changed: Int,
) {
    val composer = composer.i(1508257559)
    // Each parameter adds one of two bits: sheetState 4 or 2, uiState 32 or 16, viewModel 256 or
    // 128. The caller's changed bits are OR-ed in on top.
    val dirty = (if (composer.A(sheetState)) 4 else 2) or
        changed or (if (composer.L(uiState)) 32 else 16) or (if (composer.A(viewModel)) 256 else 128)
    // Mask 147 is those lower bits plus bit 1. 146 = 2|16|128 is the value when all three
    // parameters report their lower bit. If it matches and bit 1 is clear, composer.E() runs
    // instead of the body.
    if (composer.p(dirty and 1, (dirty and 147) != 146)) {
        val themeColors = composer.t(ThemeLocals.localColors) as ThemeColors
        // Built only when the slot holds the empty marker, so later passes reuse the same scope.
        var scopeValue = composer.y()
        val empty = c0.i_2.a_2.a
        if (scopeValue === empty) {
            scopeValue = AppUtils.createCompositionScope(composer.m(), composer)
        }
        val coroutineScope = scopeValue as Ri.G_2
        val context = composer.t(LocalContext) as Context
        var pendingValue = composer.y()
        if (pendingValue === empty) {
            // Written only when the slot is empty, so the camera and permission callbacks share
            // this one holder across passes.
            pendingValue = F0.d_2.J(null)
            composer.q(pendingValue)
        }
        @Suppress("UNCHECKED_CAST")
        val isUploadPending = pendingValue as c0.k0_2<Boolean?>
        val cameraContract = j.i_2()
        val cameraCallbackChanged = composer.A(viewModel)
        var cameraCallback = composer.y()
        if (cameraCallbackChanged || cameraCallback === empty) {
            cameraCallback = DispatchingLambda(2, viewModel, isUploadPending)
            composer.q(cameraCallback)
        }
        // Launchers are registered in a fixed order: camera, permission, files, gallery. The
        // permission callback captures cameraLauncher, so camera must come first.
        val cameraLauncher = J2.a_2.u(cameraContract, cameraCallback as Function1<*, *>, composer)
        val permissionContract = j.f_2(0)
        val permissionCallbackChanged = composer.A(context) or composer.A(cameraLauncher)
        var permissionCallback = composer.y()
        if (permissionCallbackChanged || permissionCallback === empty) {
            // Rebuilt when context or cameraLauncher changes. isUploadPending keeps its identity,
            // so it needs no check.
            permissionCallback = ApplyNetworkStatusCoroutine(context, 0, cameraLauncher, isUploadPending)
            composer.q(permissionCallback)
        }
        val permissionLauncher = J2.a_2.u(permissionContract, permissionCallback as Function1<*, *>, composer)
        val filesContract = j.d_2()
        val filesCallbackChanged = composer.A(viewModel)
        var filesCallback = composer.y()
        if (filesCallbackChanged || filesCallback === empty) {
            filesCallback = MixedActionFunction(viewModel, 3)
            composer.q(filesCallback)
        }
        val filesLauncher = J2.a_2.u(filesContract, filesCallback as Function1<*, *>, composer)
        val galleryContract = j.g_2()
        val galleryCallbackChanged = composer.A(viewModel)
        var galleryCallback = composer.y()
        if (galleryCallbackChanged || galleryCallback === empty) {
            galleryCallback = FilesCallbackDispatcher(viewModel, 1)
            composer.q(galleryCallback)
        }
        val galleryLauncher = J2.a_2.u(galleryContract, galleryCallback as Function1<*, *>, composer)
        // Resource ids are passed through to StringResolver unchanged.
        val cameraTitle = StringResolver.resolve(2131886239, composer)
        val cameraIcon = IconResource.Camera.resId
        // Bits 2, 4 and 8 of dirty belong to sheetState. A value of 4 forces a rebuild without
        // asking the composer.
        val sheetStateBits = dirty and 14
        val cameraClickChanged = (sheetStateBits == 4 || composer.A(sheetState)) or composer.A(context) or
            composer.A(cameraLauncher) or composer.A(permissionLauncher) or composer.A(coroutineScope) or
            composer.A(viewModel)
        var cameraClick = composer.y()
        if (cameraClickChanged || cameraClick === empty) {
            // Keyed on every captured value except isUploadPending, the stored holder.
            cameraClick =
                SubscriptionViewModel(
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
        // Each option follows the same pattern: title, icon, then a click action rebuilt only when
        // its captured inputs change.
        val filesTitle = StringResolver.resolve(2131886585, composer)
        val filesIcon = IconResource.FilesAdd.resId
        val filesSheetChanged = sheetStateBits == 4 || composer.A(sheetState)
        // Also keyed on uiState through dirty bits 16|32|64 = 112 equal to 32, because uiState is
        // passed into the files action.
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
        val gallerySheetChanged = sheetStateBits == 4 || composer.A(sheetState)
        // The gallery action takes no uiState, so unlike files it is not keyed on it.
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
        // Order here is the display order: camera, files, gallery.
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
        // One radius serves both the shape and the padding, so they stay matched.
        val cornerRadius = 10f
        val shape = R.f_2.a(cornerRadius)
        val modifier = Modifier
        val containerModifier =
            ModifierFactory.scaledPadding(
                androidx.compose.foundation.a_2.b(Ri.K_2.e(modifier, shape), themeColors.cardBackground(), v0.M_2.a),
                cornerRadius,
                0.0f,
                composer,
                48,
                6,
            )
        val arrangement = I.b_2.e
        val alignment = o0.c_2.a_2.n
        val columnPolicy = I.n_2.a(arrangement, alignment, composer, 54)
        val keyHash = composer.P
        val localMap = composer.Q()
        val materializedModifier = androidx.compose.ui.c_2.c(containerModifier, composer)
        val nodeConstructor = N0.g_2.a_2.b_4
        composer.D()
        if (composer.O) {
            composer.j(nodeConstructor)
        } else {
            composer.o()
        }
        val setMeasurePolicy = N0.g_2.a_2.e
        ComposeUpdater.update(setMeasurePolicy, composer, columnPolicy)
        val setLocalMap = N0.g_2.a_2.d_4
        ComposeUpdater.update(setLocalMap, composer, localMap)
        val setKeyHash = N0.g_2.a_2.f
        // The key hash is applied only on the composer.O path or when the stored value differs
        // from composer.P.
        if (composer.O ||
            composer.y() != keyHash
        ) {
            ComposeNodeUpdater.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = N0.g_2.a_2.c_4
        ComposeUpdater.update(setModifier, composer, materializedModifier)
        // Same two model ids as filesOptionSuspendLambda. Keep both checks in step so the hint
        // text matches the MIME types offered.
        val isPreviewModel =
            uiState.value.modelId == "gemini-2.5-pro-preview-06-05" ||
                uiState.value.modelId == "gemini-2.5-flash-preview-05-20"
        if (isPreviewModel) {
            composer.M(-391236527)
            val hintModifier =
                ModifierFactory.scaledPaddingSides(
                    modifier,
                    0.0f,
                    5,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    composer,
                    61,
                )
            val hintPolicy =
                I.n_2.a(
                    arrangement,
                    alignment,
                    composer,
                    54,
                )
            val hintKeyHash = composer.P
            val hintLocalMap = composer.Q()
            val hintMaterializedModifier = androidx.compose.ui.c_2.c(hintModifier, composer)
            composer.D()
            if (composer.O) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            ComposeUpdater.update(setMeasurePolicy, composer, hintPolicy)
            ComposeUpdater.update(setLocalMap, composer, hintLocalMap)
            if (composer.O ||
                composer.y() != hintKeyHash
            ) {
                ComposeNodeUpdater.applyKeyHash(hintKeyHash, composer, hintKeyHash, setKeyHash)
            }
            ComposeUpdater.update(setModifier, composer, hintMaterializedModifier)
            styledText(
                null,
                StringResolver.resolve(
                    2131887011,
                    composer,
                ),
                null,
                16,
                null,
                themeColors.textColor(),
                0,
                0,
                null,
                0,
                false,
                0L,
                null,
                composer,
                3072,
                0,
                16341,
            )
            // These close the node opened by composer.D() and the group opened by composer.M(), in
            // reverse order.
            composer.U(true)
            composer.U(false)
        } else {
            // Mirrors the preview branch except for the group key and the hint string resource.
            composer.M(-390740899)
            val hintModifier =
                ModifierFactory.scaledPaddingSides(
                    modifier,
                    0.0f,
                    5,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    composer,
                    61,
                )
            val hintPolicy =
                I.n_2.a(
                    arrangement,
                    alignment,
                    composer,
                    54,
                )
            val hintKeyHash = composer.P
            val hintLocalMap = composer.Q()
            val hintMaterializedModifier = androidx.compose.ui.c_2.c(hintModifier, composer)
            composer.D()
            if (composer.O) {
                composer.j(nodeConstructor)
            } else {
                composer.o()
            }
            ComposeUpdater.update(setMeasurePolicy, composer, hintPolicy)
            ComposeUpdater.update(setLocalMap, composer, hintLocalMap)
            if (composer.O ||
                composer.y() != hintKeyHash
            ) {
                ComposeNodeUpdater.applyKeyHash(hintKeyHash, composer, hintKeyHash, setKeyHash)
            }
            ComposeUpdater.update(setModifier, composer, hintMaterializedModifier)
            styledText(
                null,
                StringResolver.resolve(
                    2131887010,
                    composer,
                ),
                null,
                16,
                null,
                themeColors.textColor(),
                0,
                0,
                null,
                0,
                false,
                0L,
                null,
                composer,
                3072,
                0,
                16341,
            )
            composer.U(true)
            composer.U(false)
        }
        // Expanded layouts use K.d_2.b with LazyRowContent, others K.d_2.a with LazyListContent.
        // Each branch opens its own group key.
        if (ModifierFactory.isExpandedLayout(composer)) {
            composer.M(-390223912)
            // Content is rebuilt when options changes or the slot is empty.
            val optionsChanged = composer.A(options)
            var content = composer.y()
            if (optionsChanged || content === empty) {
                content = LazyRowContent(options, 1)
                composer.q(content)
            }
            K.d_2.b(
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                content as Function1<*, *>,
                composer,
                0,
                511,
            )
            composer.U(false)
        } else {
            composer.M(-389956940)
            val optionsChanged = composer.A(options)
            var content = composer.y()
            if (optionsChanged || content === empty) {
                content = LazyListContent(options, 2)
                composer.q(content)
            }
            K.d_2.a(
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                content as Function1<*, *>,
                composer,
                0,
                511,
            )
            composer.U(false)
        }
        // Closes the outer container node opened before the hint.
        composer.U(true)
    } else {
        composer.E()
    }
    // When composer.W() returns a scope, it gets a SwitchLambda carrying the same three arguments
    // and the caller's original changed value.
    val restartScope = composer.W()
    if (restartScope != null) {
        restartScope.d = SwitchLambda(sheetState, uiState, viewModel, changed)
    }
}
/**
 * Inserts a new JPEG row into external images and returns its Uri. Throws NullPointerException if
 * insert returns null.
 */
fun createImageUri(context: Context): Uri {
    val contentResolver: ContentResolver = context.getContentResolver()
    val contentValues = ContentValues()
    // The current time in the display name keeps repeated captures from sharing a name.
    contentValues.put(
        "_display_name",
        AppUtils.concat(
            System.currentTimeMillis(),
            "new_image_",
            ".jpg",
        ),
    )
    // "_display_name" and "mime_type" are the MediaStore column keys.
    contentValues.put("mime_type", "image/jpeg")
    return contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        contentValues,
    )!!
}
/**
 * A null uri launches nothing.
 */
fun launchCamera(uri: Uri?, cameraLauncher: i.c_2<Uri>) {
    uri?.let { cameraLauncher.a(it) }
}
