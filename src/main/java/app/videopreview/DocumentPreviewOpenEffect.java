package app.videopreview;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import app.chat.events.AiChatEvent;
import app.chat.events.FilesState;
import app.chat.events.FilesViewModel;

@xi.e_2(
   c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.DocumentPreviewOpenKt$DocumentPreviewOpen$1$1",
   f = "DocumentPreviewOpen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DocumentPreviewOpenEffect extends xi.i_2 implements Fi.p_2 {
   public final c0.k1_2<FilesState> filesState;
   public final c0.k0_2<Boolean> isActive;
   public final Activity activity;
   public final FilesViewModel viewModel;

   public DocumentPreviewOpenEffect(c0.k1_2<FilesState> filesState, c0.k0_2<Boolean> isActive, Activity activity, FilesViewModel viewModel, vi.d_2<? super DocumentPreviewOpenEffect> continuation) {
      super(2, (vi.d_2)continuation);
      this.filesState = filesState;
      this.isActive = isActive;
      this.activity = activity;
      this.viewModel = viewModel;
   }

   @Override
   public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> continuation) {
      Activity activity = this.activity;
      FilesViewModel viewModel = this.viewModel;
      return (vi.d_2<ri.F_2>)(vi.d_2)new DocumentPreviewOpenEffect(this.filesState, this.isActive, activity, viewModel, (vi.d_2)continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((DocumentPreviewOpenEffect)(Object)this.create(value, (vi.d_2)continuation)).invokeSuspend(ri.F_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ri.r_2.b(result);
      // Both flags must hold. If either is false, neither the window nor the view model is
      // touched.
      if (this.filesState.getValue().isFullScreen && this.isActive.getValue().booleanValue()) {
         Activity activity = this.activity;
         // With no activity the window step is skipped, but full screen is still cleared below.
         if (activity != null) {
            Window window = activity.getWindow();
            View view = activity.findViewById(android.R.id.content);
            L1.A_2 compat = new L1.A_2(view);
            int sdk = Build.VERSION.SDK_INT;
            // apply the insets change through the controller matching the API level
            (sdk >= 35 ? new L1.j0_2.f_2(window, compat)
                  : sdk >= 30 ? new L1.j0_2.d_2(window, compat)
                  : sdk >= 26 ? new L1.j0_2.c_2(window, compat) : new L1.j0_2.b_2(window, compat)).e(519);
         }

         // Sent whether or not the window step ran.
         AiChatEvent.IsFullScreen fullScreen = new AiChatEvent.IsFullScreen(false);
         this.viewModel.onEvent(fullScreen);
      }

      return ri.F_2.a;
   }
}
