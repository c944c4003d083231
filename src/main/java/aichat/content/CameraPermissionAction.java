/*
 * Runs as a no-argument callback, and only while the given sheet is visible. With camera
 * permission it creates an image Uri, keeps it in imageUri and opens the camera launcher on it;
 * without permission it asks for it through the permission launcher. In both branches it then
 * starts CameraOptionSuspendLambda in the stored scope with the sheet state and view model. When
 * the sheet is hidden nothing happens, and Unit is still returned.
 */
package aichat.content;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.material3.SheetState;

import ai.chat.viewmodel.AIChatsViewModel;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

public final class CameraPermissionAction implements Function0 {
    public final SheetState sheetState;
    public final Context context;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher permissionLauncher;
    public final CoroutineScope scope;
    public final MutableState imageUri;
    public final AIChatsViewModel viewModel;

    public CameraPermissionAction(SheetState sheetState, Context context, ActivityResultLauncher activityLauncher, ActivityResultLauncher activityLauncher2, CoroutineScope coroutineScope, MutableState mutableState, AIChatsViewModel aIChatsViewModel) {
        this.sheetState = sheetState;
        this.context = context;
        this.cameraLauncher = activityLauncher;
        this.permissionLauncher = activityLauncher2;
        this.scope = coroutineScope;
        this.imageUri = mutableState;
        this.viewModel = aIChatsViewModel;
    }

    @Override
    public final Object invoke() {
        SheetState sheetState = this.sheetState;
        if (sheetState.isVisible()) {
            Context context = this.context;
            // 0 is PackageManager.PERMISSION_GRANTED; any other result goes to the permission
            // request, so the camera is not opened on this call.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                Uri createImageUri = SelectFileBottomSheetKt.createImageUri(context);
                MutableState mutableState = this.imageUri;
                // The Uri is written into the state first and then read back for the launch, so
                // the camera is started with exactly the Uri that imageUri holds.
                mutableState.setValue(createImageUri);
                SelectFileBottomSheetKt.launchCamera((Uri) mutableState.getValue(), this.cameraLauncher);
            } else {
                this.permissionLauncher.launch("android.permission.CAMERA");
            }
            // Runs after either branch, so the coroutine starts whether or not permission was
            // already granted.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraOptionSuspendLambda(sheetState, this.viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
