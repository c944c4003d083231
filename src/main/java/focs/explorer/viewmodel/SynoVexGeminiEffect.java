/*
 * Coroutine body that applies one emitted result of a remote summary stream to the view model. A
 * Success with data adds the item's token count to the spent total, appends its summary to the
 * history under the list's lock, calls onSummaryAdded, appends the item's probability text, and
 * sets a further flag when the scroll signal is false. An Error stops the summary job, clears the
 * history and shows the message; Loading changes nothing.
 */
package focs.explorer.viewmodel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.data.remote.gpt.todo.web.EmittedSynoVexItem;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$setRemoteSynoVexGemini$1$1$7$1",
   f = "FocsExplorerViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SynoVexGeminiEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   // One emitted result of the remote stream; each run applies it once.
   public final Resource<EmittedSynoVexItem> itemResult;
   public final FocsExplorerViewModel viewModel;

   public SynoVexGeminiEffect(Resource<EmittedSynoVexItem> itemResult, FocsExplorerViewModel viewModel, Continuation<? super SynoVexGeminiEffect> completion) {
      super(2, (Continuation)completion);
      this.itemResult = itemResult;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new SynoVexGeminiEffect(this.itemResult, this.viewModel, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SynoVexGeminiEffect)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Resource<EmittedSynoVexItem> resource = this.itemResult;
      if (resource instanceof Resource.Success) {
         EmittedSynoVexItem item = (EmittedSynoVexItem) ((Resource.Success) resource).data;
         // A Success with null data leaves the state and the history untouched.
         if (item != null) {
            FocsExplorerViewModel viewModel = this.viewModel;
            MutableState uiState = viewModel.uiState;
            FocsExplorerState value = (FocsExplorerState) uiState.getValue();
            // spent is read from the current state: with spent 40 and a token count of 12, the new
            // total is 52. The same copy also sets a boolean flag to true.
            int spent = ((FocsExplorerState) viewModel.uiState.getValue()).getFCoinSpent();
            // Add this item's tokens to the running total
            uiState.setValue(FocsExplorerState.copy$default(value, null, null, null, null, null, null, null, null, false, null, null, null, null,
                  null, false, false, false, false, false, null, null, null, null, false, false, null, null, null,
                  false, false, false, false, null, null, null, false, null, null, 0.0F, 0L, false, false,
                  item.getTokenCount() + spent, 0, true, false, false, null, null, false, null, false, false, false,
                  false, false, null, -1, -5121, 15));
            // Locks the history list so this add cannot overlap other code that locks the same
            // list.
            synchronized (viewModel.history) {
               viewModel.history.add(item.getSummary());
            }
            // Called after the add, so the view model already has the new summary in the history.
            FocsExplorerViewModel.onSummaryAdded(viewModel);
            String text = viewModel.uiState.getValue().getProbabilityText();
            // A null text and a null probability both count as empty: "ab" plus null gives "ab",
            // and null plus "c" gives "c".
            String current = text == null ? "" : text;
            String probability = item.getProbability();
            String updated = current.concat(probability == null ? "" : probability);
            MutableState textState = viewModel.uiState;
            // Each write copies the state read just before it, so the token total, the appended
            // text and the flag stack up instead of replacing one another.
            textState.setValue(FocsExplorerState.copy$default((FocsExplorerState) textState.getValue(), null, null, null, null, null, null, null, null, false, null,
                  null, null, null, null, false, false, false, false, false, null, null, updated, null, false, false,
                  null, null, null, false, false, false, false, null, null, null, false, null, null, 0.0F, 0L,
                  false, false, 0, 0, false, false, false, null, null, false, null, false, false, false, false,
                  false, null, -2097153, -1, 15));
            // Sets another flag to true only while the scroll signal is false; when the signal is
            // already true, no further write happens.
            if (!viewModel.uiState.getValue().getScrollSignal()) {
               MutableState startedState = viewModel.uiState;
               startedState.setValue(FocsExplorerState.copy$default((FocsExplorerState) startedState.getValue(), null, null, null, null, null, null, null, null, false,
                     null, null, null, null, null, false, true, false, false, false, null, null, null, null,
                     false, false, null, null, null, false, false, false, false, null, null, null, false, null,
                     null, 0.0F, 0L, false, false, 0, 0, false, false, false, null, null, false, null, false,
                     false, false, false, false, null, -32769, -1, 15));
            }
         }
      } else if (resource instanceof Resource.Error) {
         // On error the running summary job is stopped, if there is one, before the history is
         // cleared.
         Job job = this.viewModel.summaryJob;
         if (job != null) {
            job.cancel(null);
         }
         this.viewModel.history.clear();
         MutableState uiState = this.viewModel.uiState;
         FocsExplorerState value = (FocsExplorerState) uiState.getValue();
         String message = ((Resource.Error) this.itemResult).message;
         // A null message falls back to a fixed text, and the same text is written into two fields
         // of the state.
         uiState.setValue(FocsExplorerState.copy$default(value, null, null, null, null, null, null, null, null, false,
               message == null ? "An unexpected error occurred" : message, null, null, null, null, false, false, false, false,
               false, null, message == null ? "An unexpected error occurred" : message, null, null, false, false, null, null,
               null, false, false, false, false, null, null, null, false, null, null, 0.0F, 0L, false, false, 0, 0,
               false, false, false, null, null, false, null, false, false, false, false, false, null, -1049089, -1, 15));
      } else if (!(resource instanceof Resource.Loading)) {
         // Reached only by a Resource subtype other than Success, Error and Loading.
         throw new kotlin.NoWhenBranchMatchedException();
      }
      return Unit.INSTANCE;
   }
}
