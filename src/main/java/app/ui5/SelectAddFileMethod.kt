/*
 * Draws the add-file menu inside a bottom sheet and registers four activity-result launchers
 * behind its buttons: TakePicture, CaptureVideo, PickMultipleVisualMedia and
 * StartActivityForResult, plus a RequestPermission launcher. Each result handler is given the view
 * model, files view model, project id, UI state, sheet controller and openInsertData. The photo,
 * video and permission paths also share one remembered uri state, which reaches both their
 * handlers and the launch helpers. While the creation method is SelectAddFileMethod, Back returns
 * the flow to SelectOptions.
 */
package app.ui5

import com.veldelix.focs.R
import android.app.Activity
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bottomsheet.AccessController
import app.chat.events.FilesViewModel
import app.countries.styledText
import app.icons.IconResource
import app.icons.ThemeLocals
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import androidx.compose.foundation.layout.Spacer as DividerComposable
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import androidx.activity.result.contract.ActivityResultContracts.CaptureVideo as b_2
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia as d_2
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as g_2
import androidx.activity.result.contract.ActivityResultContracts.TakePicture as i_2
import app.ui5.ProfileActionButton as profileActionButton

@Composable
fun SelectAddFileMethod(
    viewModel: TodoListViewModel,
    uiState: State<TodoListUiState>,
    filesViewModel: FilesViewModel,
    projectId: String,
    openInsertData: MutableState<Boolean>,
    modalBottomSheetState: AccessController
) {

    val colors = ThemeLocals.LocalColors.current

    // This assumes the composition's context is an Activity; any other context makes the cast
    // throw ClassCastException.
    val activity = LocalContext.current as Activity
    // The scope is bound to this composition and cancelled when the menu leaves it; several result
    // handlers receive it.
    val scope = rememberCoroutineScope()
    // The back handler exists only during the SelectAddFileMethod step. Once the creation method
    // changes, the next recomposition drops it.
    if(uiState.value.todoCreationMethod == CreationMethod.SelectAddFileMethod){
        // The lambda is remembered per viewModel, so BackHandler gets the same lambda across
        // recompositions.
        val onDismissMenu = remember(viewModel){{
            viewModel.onAction(TodoViewAction.ChangeTodoCreationMethod(CreationMethod.SelectOptions))
        }}
        BackHandler(onBack = onDismissMenu)
    }


    // The uri starts as null and lasts while this composable stays composed. The photo, video and
    // permission paths all receive this same state object.
    val uri = remember {mutableStateOf<Uri?>(null)}

    val cameraContract = i_2()

    // TakePicture reports a Boolean success flag, so its handler is cast to (Boolean) -> Unit to
    // match the callback type.
    val cameraLauncher = rememberLauncherForActivityResult(
        cameraContract, ImagePickResultAction(
            scope,
            uri,
            viewModel,
            activity,
            filesViewModel,
            projectId,
            uiState,
            modalBottomSheetState,
            openInsertData
        ) as (Boolean) -> Unit
    )
    val videoContract = b_2()

    // CaptureVideo also reports a Boolean, and its handler is cast the same way.
    val videoLauncher = rememberLauncherForActivityResult(
        videoContract,
        FilePickResultAction(
            scope,
            uri,
            viewModel,
            activity,
            filesViewModel,
            projectId,
            uiState,
            modalBottomSheetState,
            openInsertData
        ) as (Boolean) -> Unit
    )

    val gContract = RequestPermission()

    // The Boolean permission result goes to ImagePickerAndCanvasLambda, which also holds the
    // camera launcher and the shared uri.
    val gLauncher = rememberLauncherForActivityResult(
        gContract,
        ImagePickerAndCanvasLambda(activity, cameraLauncher, uri)
    )
    val galleryContract = d_2()

    // PickMultipleVisualMedia returns a list of Uris, which is empty when the user cancels. Its
    // handler gets no shared uri.
    val galleryLauncher = rememberLauncherForActivityResult(
        galleryContract,
        UrisPickedHandler(
            scope,
            viewModel,
            activity,
            filesViewModel,
            projectId,
            uiState,
            modalBottomSheetState,
            openInsertData
        )
    )

    val openDocumentContract = g_2()
    // StartActivityForResult takes its Intent at launch time, supplied through
    // launchDocumentPicker, and hands back a raw ActivityResult.
    val openDocumentLauncher = rememberLauncherForActivityResult(
        openDocumentContract,
        PickResultCallback(
            scope,
            viewModel,
            activity,
            filesViewModel,
            projectId,
            uiState,
            modalBottomSheetState,
            openInsertData
        )
    )


    // The layout is a title, a divider, then two rows of two buttons, each row spacing its buttons
    // evenly.
    Column(
        modifier = Modifier
            .background(colors.background, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        styledText(
            modifier = Modifier
                .scaledPadding(start = 10.dp, top = 10.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = stringResource(R.string.action_statement_add_photo_video_doc),
            fontSize = 18,
            color = colors.textColor,
            textAlign = TextAlign.Center
        )
        DividerComposable(
            Modifier
                .scaledHeight(0.5f)
                .fillMaxWidth()
                .background(colors.dividerColor, RectangleShape)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .scaledPadding(start = 10.dp, top = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            val cameraText = stringResource(R.string.take_picture_or_video)
            // launchCamera receives both the TakePicture launcher and the permission launcher,
            // along with the shared uri.
            profileActionButton(IconResource.Camera.resId, cameraText, colors, onClick = {
                launchCamera(
                    activity,
                    cameraLauncher,
                    gLauncher,
                    uri
                )
            })
            val galleryText = stringResource(R.string.add_photo_from_gallery)
            // This button starts video capture through launchVideoCapture, again with the
            // permission launcher and the shared uri.
            profileActionButton(
                IconResource.Camera.resId,
                galleryText,
                colors,
                onClick = { launchVideoCapture(activity, videoLauncher, gLauncher, uri) })
        }
        DividerComposable(
            Modifier
                .scaledHeight(0.5f)
                .fillMaxWidth()
        )
        Row(
            Modifier
                .fillMaxWidth()
                .scaledPadding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            val fileText = stringResource(R.string.add_media_file)
            // Only the visual-media launcher is passed to launchGallery.
            profileActionButton(
                IconResource.FilesAdd.resId,
                fileText,
                colors,
                onClick = { launchGallery(galleryLauncher) })
            val docText = stringResource(R.string.add_document_file)
            // Only the StartActivityForResult launcher is passed to launchDocumentPicker.
            profileActionButton(
                IconResource.Gallery.resId,
                docText,
                colors,
                onClick = { launchDocumentPicker(openDocumentLauncher) })
        }
    }
}
