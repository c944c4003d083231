/*
 * Runs once as a coroutine body that leaves full-screen mode for a document preview. It acts only
 * when the shared files state reports full screen and the isActive flag is true. In that case it
 * shows the system bars again on the activity window and tells the view model that full screen is
 * now off. create builds a fresh instance from the four captured values, and invoke chains create
 * and invokeSuspend. invokeSuspend has no suspension point, so it finishes in one pass and returns
 * Unit.
 */
package app.videopreview;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import app.chat.events.AiChatEvent;
import app.chat.events.FilesState;
import app.chat.events.FilesViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.core.view.WindowInsetsControllerCompat;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.DocumentPreviewOpenKt$DocumentPreviewOpen$1$1",
   f = "DocumentPreviewOpen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DocumentPreviewOpenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final State<FilesState> filesState;
   // Gate for the effect: it is read here but never written, and while it is false nothing
   // happens.
   public final MutableState<Boolean> isActive;
   public final Activity activity;
   public final FilesViewModel viewModel;

   public DocumentPreviewOpenEffect(State<FilesState> filesState, MutableState<Boolean> isActive, Activity activity, FilesViewModel viewModel, Continuation<? super DocumentPreviewOpenEffect> continuation) {
      super(2, (Continuation)continuation);
      this.filesState = filesState;
      this.isActive = isActive;
      this.activity = activity;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      Activity activity = this.activity;
      FilesViewModel viewModel = this.viewModel;
      return (Continuation<Unit>)(Continuation)new DocumentPreviewOpenEffect(this.filesState, this.isActive, activity, viewModel, (Continuation)continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((DocumentPreviewOpenEffect)(Object)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure; a successful result carries nothing
      // that is used here.
      ResultKt.throwOnFailure(result);
      // Both conditions are needed: with full screen off, or with isActive false, the window is
      // left alone and no event is sent.
      if (this.filesState.getValue().isFullScreen && this.isActive.getValue().booleanValue()) {
         Activity activity = this.activity;
         // A null activity only skips the window change; the view model event below is still sent,
         // so its state still leaves full screen.
         if (activity != null) {
            Window window = activity.getWindow();
            // The content view is handed to the insets controller together with the window, and
            // the bars are shown with the mask passed to show.
            View view = activity.findViewById(android.R.id.content);
            int sdk = Build.VERSION.SDK_INT;
            // apply the insets change through the controller matching the API level
            new WindowInsetsControllerCompat(window, view).show(519);
         }

         // Sends a fixed false, not a negation, so running the effect again settles on the same
         // non-full-screen state.
         AiChatEvent.IsFullScreen fullScreen = new AiChatEvent.IsFullScreen(false);
         this.viewModel.onEvent(fullScreen);
      }

      return Unit.INSTANCE;
   }
}
