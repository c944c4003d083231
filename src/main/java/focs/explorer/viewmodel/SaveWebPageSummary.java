/*
 * Coroutine body that resets one uiState field to null and leaves the rest unchanged. It holds
 * only the view model, so the value written never depends on any input. create makes a new
 * instance for the continuation, and invoke runs it with Unit without suspending.
 */
package focs.explorer.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$saveWebPageSummary$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveWebPageSummary extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FocsExplorerViewModel viewModel;

    public SaveWebPageSummary(FocsExplorerViewModel viewModel,  kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;

    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SaveWebPageSummary(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveWebPageSummary) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState _uiState = viewModel.uiState;
        FocsExplorerState fsState = (FocsExplorerState) _uiState.getValue();
        // -1048577 is the complement of 2^20, clearing only bit 20, so the 21st field receives the
        // null in that slot. That is the field just after the bundle field that SaveWebPage
        // writes. For example, whatever field 21 held before is null afterwards, while the bundle
        // in field 20 stays.
        _uiState.setValue(FocsExplorerState.copy$default(
          fsState, null,
          null, null, null,
          null, null, null, null, false,
          null, null, null, null,
          null, false, false, false,
          false, false,null, null,
          null, null, false, false, null,
          null, null, false, false, false,
          false,null, null, null, false,
          null,null, 0.0f, 0, false,
          false, 0, 0, false, false,
          false, null, null, false,
          null, false, false, false,
          false, false, null, -1048577, -1, 15));
        return kotlin.Unit.INSTANCE;
    }

}
