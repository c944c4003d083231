/*
 * Coroutine body that writes a summary string and an enabled flag, both fixed at construction,
 * into the view model's uiState in one copy. create rebuilds the instance with the same summary,
 * view model and flag for the new continuation. invoke runs it with Unit without suspending.
 */
package focs.explorer.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$getSummaryChanger$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SummaryChange extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FocsExplorerViewModel viewModel;
    public final boolean enabled;
    public final String summary;

    public SummaryChange(String summary, FocsExplorerViewModel viewModel, kotlin.coroutines.Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.summary = summary;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The constructor takes the flag last, so create passes the values in the order summary,
        // view model, continuation, flag.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SummaryChange(summary, viewModel, continuation, this.enabled);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SummaryChange) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = viewModel.uiState;
        // -12599297 is the complement of 2^23 + 2^22 + 2^14, so exactly fields 15, 23 and 24 are
        // replaced. enabled goes into fields 15 and 24, and summary into field 23. For example,
        // with enabled false and summary null, fields 15 and 24 become false and field 23 becomes
        // null; every other field keeps its value.
        mutableStateFlow.setValue(FocsExplorerState.copy$default((FocsExplorerState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, false, null, null, null, null, null, this.enabled, false, false, false, false, null, null, null, summary, this.enabled, false, null, null, null, false, false, false, false, null, null, null, false, null, null, 0.0f, 0, false, false, 0, 0, false, false, false, null, null, false, null, false, false, false, false, false, null, -12599297, -1, 15));
        return kotlin.Unit.INSTANCE;
    }

}
