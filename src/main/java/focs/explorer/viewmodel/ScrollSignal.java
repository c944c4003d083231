/*
 * Coroutine body that copies a scrolled flag into the view model's uiState. The flag is fixed when
 * the instance is built, and create passes it to the copy made for each continuation. invoke runs
 * invokeSuspend with Unit, so the write happens at once without suspending.
 */
package focs.explorer.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$scrollSignal$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScrollSignal extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FocsExplorerViewModel viewModel;
    public final   boolean scrolled;

    public ScrollSignal(FocsExplorerViewModel viewModel, kotlin.coroutines.Continuation continuation,  boolean scrolled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scrolled = scrolled;

    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ScrollSignal(viewModel, continuation, scrolled);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScrollSignal) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = viewModel.uiState;
        FocsExplorerState oldUiState = (FocsExplorerState) mutableStateFlow.getValue();
        // -32769 is the complement of 2^15, so only field 16 is replaced and it receives scrolled.
        // For example, with scrolled true that field becomes true. All other fields keep their
        // current values, including field 15, which SummaryChange sets.
        mutableStateFlow.setValue(FocsExplorerState.copy$default(oldUiState, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, scrolled, false, false, false, null, null, null, null, false, false, null, null, null, false, false, false, false, null, null, null, false, null, null, 0.0f, 0, false, false, 0, 0, false, false, false, null, null, false, null, false, false, false, false, false, null, -32769, -1, 15));
        return kotlin.Unit.INSTANCE;
    }

}
