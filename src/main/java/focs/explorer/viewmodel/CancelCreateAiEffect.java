/*
 * Coroutine body that stops summary creation in the view model: it cancels the summary job if one
 * is set, empties the history list, then writes a copy of the UI state carrying the isCreating
 * value captured at construction.
 */
package focs.explorer.viewmodel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$cancelCreateAI$1",
   f = "FocsExplorerViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CancelCreateAiEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FocsExplorerViewModel viewModel;
   // Fixed at construction, so every run of this effect writes the same value.
   public final boolean isCreating;

   public CancelCreateAiEffect(FocsExplorerViewModel viewModel, Continuation completion, boolean isCreating) {
      super(2, completion);
      this.viewModel = viewModel;
      this.isCreating = isCreating;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope argument is ignored; the view model and flag are copied into the new instance.
      return (Continuation)(new CancelCreateAiEffect(this.viewModel, completion, this.isCreating));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CancelCreateAiEffect)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      FocsExplorerViewModel viewModel = this.viewModel;
      Job job = viewModel.summaryJob;
      // The job may be null; then only the history and the state are reset.
      if (job != null) {
         job.cancel(null);
      }

      viewModel.history.clear();
      MutableState uiState = viewModel.uiState;
      // The new state is copied from the current one; isCreating is the only argument taken from
      // this effect, and the rest of the list is the same on every run.
      uiState.setValue(FocsExplorerState.copy$default((FocsExplorerState) uiState.getValue(), null, null, null, null, null, null, null, null, false, null, null,
            null, null, null, false, false, false, false, false, null, null, null, null, false, this.isCreating, null, null, null,
            false, false, false, false, null, null, null, false, null, null, 0.0F, 0L, false, false, 0, 0, false,
            false, false, null, null, false, null, false, false, false, false, false, null, -16777217, -1, 15));
      return Unit.INSTANCE;
   }
}
