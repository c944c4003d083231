/*
 * Coroutine body that stores a chosen model name in the view model's UI state by writing a copy of
 * the current state carrying modelName.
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
   c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$changeTodoCreationAIModel$1",
   f = "FocsExplorerViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ChangeTodoCreationAiModelEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FocsExplorerViewModel viewModel;
   // Captured at construction and written unchanged on each run.
   public final String modelName;

   // The parameter order differs from the other effects: modelName comes first, before the view
   // model and completion.
   public ChangeTodoCreationAiModelEffect(String modelName, FocsExplorerViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.modelName = modelName;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      FocsExplorerViewModel viewModel = this.viewModel;
      // The scope argument is ignored; the model name and view model carry over to the new
      // instance.
      return (Continuation)(new ChangeTodoCreationAiModelEffect(modelName, viewModel, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ChangeTodoCreationAiModelEffect)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if resumed with a failure, before any state is touched.
      ResultKt.throwOnFailure(result);
      MutableState uiState = this.viewModel.uiState;
      // Reads the current state and writes it back with modelName in its position; every other
      // argument is the same on each run.
      uiState.setValue(FocsExplorerState.copy$default((FocsExplorerState) uiState.getValue(), null, null, null, null, null, null, null, null, false, null, null,
            null, null, null, false, false, false, false, false, null, null, null, null, false, false, null, this.modelName,
            null, false, false, false, false, null, null, null, false, null, null, 0.0F, 0L, false, false, 0, 0,
            false, false, false, null, null, false, null, false, false, false, false, false, null, -67108865, -1, 15));
      return Unit.INSTANCE;
   }
}
