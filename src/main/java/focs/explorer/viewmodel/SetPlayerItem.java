/*
 * Coroutine body that stores a Player, fixed at construction, into the view model's uiState.
 * create builds a new instance carrying the same view model and player for the new continuation.
 * invoke runs it with Unit, and the single write happens without suspending.
 */
package focs.explorer.viewmodel;

import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$setPlayerItem$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetPlayerItem extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FocsExplorerViewModel viewModel;
    public final androidx.media3.common.Player playerItem;

    public SetPlayerItem(FocsExplorerViewModel viewModel,  androidx.media3.common.Player player, kotlin.coroutines.Continuation<? super SetPlayerItem> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.playerItem = player;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetPlayerItem(viewModel, playerItem, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetPlayerItem) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = viewModel.uiState;
        FocsExplorerState oldUiState = (FocsExplorerState) mutableStateFlow.getValue();
        // In the second mask word, -33 is the complement of 2^5, so only bit 5 is clear. That maps
        // to field 33 + 5 = 38, which receives playerItem, and passing null stores null there. The
        // first word is -1, so every field from 1 to 32 stays unchanged.
        mutableStateFlow.setValue(FocsExplorerState.copy$default(oldUiState, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, false, false, false, false, null, null, null, null, false, false, null, null, null, false, false, false, false, null, null, null, false, null, this.playerItem, 0.0f, 0, false, false, 0, 0, false, false, false, null, null, false, null, false, false, false, false, false, null, -1, -33, 15));
        return kotlin.Unit.INSTANCE;
    }

}
