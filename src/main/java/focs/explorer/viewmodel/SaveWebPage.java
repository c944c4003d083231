/*
 * Coroutine body that stores a Bundle, fixed at construction, into the view model's uiState and
 * leaves every other field as it was. create copies the view model and bundle into a new instance
 * for the supplied continuation. invoke runs that instance's invokeSuspend with Unit. No step
 * suspends, so the write happens within a single call.
 */
package focs.explorer.viewmodel;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$saveWebPage$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveWebPage extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final  FocsExplorerViewModel viewModel;
    public final  Bundle bundle;

    public SaveWebPage(FocsExplorerViewModel viewModel,  Bundle bundle,  kotlin.coroutines.Continuation<? super SaveWebPage> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.bundle = bundle;

    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SaveWebPage(this.viewModel, this.bundle, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveWebPage) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState _uiState = viewModel.uiState;
        FocsExplorerState fsState = (FocsExplorerState) _uiState.getValue();
        // -524289 is the complement of 2^19, so only bit 19 is clear and only the 20th field takes
        // this.bundle; a null bundle is stored as null. All the placeholder arguments are ignored
        // because their bits stay set.
        _uiState.setValue(FocsExplorerState.copy$default(
          fsState, null, null, null, null, null, null, null,
          null, false, null, null, null, null,
          null, false, false, false, false, false, this.bundle,
          null, null, null, false, false, null, null, null,
          false, false, false, false, null, null, null, false, null, null,
          0.0f, 0, false, false, 0, 0, false, false, false,
          null, null, false, null, false, false,
          false, false, false, null, -524289, -1, 15));
        return kotlin.Unit.INSTANCE;
    }

}
