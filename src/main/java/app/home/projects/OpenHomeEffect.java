/*
 * Coroutine body that runs once per launch and moves the user on after a project file import. It
 * reads the shared files state when it runs. If the import has completed and an activity is known,
 * it starts HomeActivity with the project file URIs as an extra and finishes the current activity.
 * It never suspends, so the whole body runs in one step.
 */
package app.home.projects;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.chat.events.FilesState;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.components.save_to_project.views.SaveToProejctsViewKt$SaveToProjectsView$2$1",
   f = "SaveToProejctsView.kt",
   l = {},
   m = "invokeSuspend"
)
public final class OpenHomeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   // May be null. In that case nothing is started even when the import has completed.
   public final Activity activity;
   public final State<FilesState> state;

   public OpenHomeEffect(Activity activity, State state, Continuation completion) {
      super(2, completion);
      this.state = state;
      this.activity = activity;
   }

   @Override
   public Object invokeSuspend(Object result) {
      // The suspend marker is fetched but not used, because no call below suspends.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows any failure delivered as the resume value before the body runs.
      ResultKt.throwOnFailure(result);
      State<FilesState> filesState = this.state;
      // The state is read when the effect runs rather than when it is created, so a relaunch sees
      // the latest import result.
      if (filesState.getValue().getImportFileCompleted()) {
         Activity currentActivity = this.activity;
         if (currentActivity != null) {
            List uris = filesState.getValue().getProjectFilesIntentSend();
            Intent intent = new Intent(currentActivity, HomeActivity.class);
            // The URI list is copied into a new ArrayList because putParcelableArrayListExtra
            // takes an ArrayList.
            intent.putParcelableArrayListExtra("uriListSaveProjects", new ArrayList<>(uris));
            currentActivity.startActivity(intent);
            // The current activity is finished right after starting HomeActivity, so it leaves the
            // back stack.
            currentActivity.finish();
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      State<FilesState> filesState = this.state;
      return (Continuation<Unit>) (Continuation) (new OpenHomeEffect(this.activity, filesState, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates the per-launch instance and runs its body directly with Unit as the resume value.
      return ((OpenHomeEffect) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
