/*
 * Coroutine body that starts the import of the captured URIs into a project. It sends
 * GetImportFilesProjectOut with those URIs to the FilesViewModel, but only while the shared files
 * state holds a secret key. With no key it returns Unit and does nothing. It never suspends, so
 * one call runs the whole check.
 */
package app.home.projects;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.net.Uri;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.chat.events.AiChatEvent;
import app.chat.events.FilesState;
import app.chat.events.FilesViewModel;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.components.save_to_project.views.SaveToProejctsViewKt$SaveToProjectsView$1$1",
   f = "SaveToProejctsView.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveToProjectsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final State<FilesState> state;
   public final FilesViewModel viewModel;
   // The URI list is stored as given, not copied, and is passed as is into the import event.
   public final List<Uri> uris;

   public SaveToProjectsEffect(State<FilesState> state, FilesViewModel viewModel, List<? extends Uri> uris, Continuation<? super SaveToProjectsEffect> completion) {
      super(2, (Continuation) completion);
      this.state = state;
      this.viewModel = viewModel;
      this.uris = (List<Uri>) uris;
   }

   @Override
   public Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // A null key means no event is sent on this run. SaveToProjectsView keys this effect on the
      // secret key, so when the key later becomes non-null the effect runs again and sends the
      // import.
      if (this.state.getValue().getSecretKey() != null) {
         FilesViewModel filesViewModel = this.viewModel;
         AiChatEvent importEvent = (AiChatEvent) (new AiChatEvent.GetImportFilesProjectOut(this.uris));
         filesViewModel.onEvent(importEvent);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each launch gets a new instance sharing the same state, view model and URI list. The value
      // argument is not used.
      return (Continuation<Unit>) (Continuation) (new SaveToProjectsEffect(this.state, this.viewModel, this.uris, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates the per-launch copy and runs its body immediately with Unit as the resume value.
      return ((SaveToProjectsEffect) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
