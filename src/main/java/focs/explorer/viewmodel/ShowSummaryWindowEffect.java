/*
 * Coroutine body that writes a copy of the view model's UI state carrying the captured showWindow
 * flag, which controls the summary window.
 */
package focs.explorer.viewmodel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$showSummaryWindow$1",
   f = "FocsExplorerViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShowSummaryWindowEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FocsExplorerViewModel viewModel;
   // Captured at construction; each run writes this same value.
   public final boolean showWindow;

   public ShowSummaryWindowEffect(FocsExplorerViewModel viewModel, Continuation completion, boolean showWindow) {
      super(2, completion);
      this.viewModel = viewModel;
      this.showWindow = showWindow;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope argument is ignored; the view model and flag carry over to the new instance.
      return (Continuation)(new ShowSummaryWindowEffect(this.viewModel, completion, this.showWindow));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates a fresh instance and runs it at once, with Unit as the resume value.
      return ((ShowSummaryWindowEffect)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if resumed with a failure, so the state does not change then.
      ResultKt.throwOnFailure(result);
      MutableState uiState = this.viewModel.uiState;
      // Copied from the current state, so this write builds on whatever other effects last stored;
      // showWindow is the only value taken from this effect.
      uiState.setValue(FocsExplorerState.copy$default((FocsExplorerState) uiState.getValue(), null, null, null, null, null, null, null, null, false, null, null,
            null, null, null, false, false, this.showWindow, false, false, null, null, null, null, false, false, null, null, null,
            false, false, false, false, null, null, null, false, null, null, 0.0F, 0L, false, false, 0, 0, false,
            false, false, null, null, false, null, false, false, false, false, false, null, -65537, -1, 15));
      return Unit.INSTANCE;
   }
}
