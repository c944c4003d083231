/*
 * Coroutine body that sets a shown flag to match a visibility value captured when it was built,
 * and drops focus when the content becomes hidden. create builds a fresh instance with the same
 * captured values, and invoke runs it at once. invokeSuspend completes without suspending.
 */
package app.videopreview;

import kotlin.Unit;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.files.components.fileopen.DocumentPreviewOpenKt$DocumentPreviewOpen$4$4$1",
   f = "DocumentPreviewOpen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DocumentPreviewVisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean visible;
   public final MutableState<Boolean> shown;
   public final FocusRequester controller;
   public final FocusManager focusHandler;

   public DocumentPreviewVisibilityEffect(boolean visible, MutableState<Boolean> shown, FocusRequester controller, FocusManager focusHandler, Continuation<? super DocumentPreviewVisibilityEffect> continuation) {
      super(2, (Continuation)continuation);
      this.visible = visible;
      this.shown = shown;
      this.controller = controller;
      this.focusHandler = focusHandler;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      FocusRequester controller = this.controller;
      FocusManager focusHandler = this.focusHandler;
      return (Continuation<Unit>)(Continuation)new DocumentPreviewVisibilityEffect(this.visible, this.shown, controller, focusHandler, (Continuation)continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((DocumentPreviewVisibilityEffect)(Object)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      boolean visible = this.visible;
      MutableState<Boolean> shown = this.shown;
      // Hidden case: the flag goes false first, then focus captured by the requester is released,
      // and the focus manager clears the current focus without forcing it.
      if (!visible) {
         shown.setValue(Boolean.FALSE);
         this.controller.freeFocus();
         this.focusHandler.clearFocus(false);
      } else {
         // Visible case only sets the flag; focus is left as it is, so anything that needs focus
         // has to request it separately.
         shown.setValue(Boolean.TRUE);
      }

      return Unit.INSTANCE;
   }
}
