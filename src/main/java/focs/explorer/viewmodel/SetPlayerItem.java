package focs.explorer.viewmodel;

import c0.a1_2;

/**
 * Stores a player in uiState so that SetMediaItem can later load items into it.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$setPlayerItem$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetPlayerItem extends xi.i_2 implements Fi.p_2 {
    public final FocsExplorerViewModel viewModel;
    public final G2.y_2 playerItem;

    public SetPlayerItem(FocsExplorerViewModel viewModel,  G2.y_2 player, vi.d_2<? super SetPlayerItem> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = viewModel;
        this.playerItem = player;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new SetPlayerItem(viewModel, playerItem, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetPlayerItem) (Object) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = viewModel.uiState;
        FocsExplorerState oldUiState = (FocsExplorerState) mutableStateFlow.getValue();
        // -32769 is ~2^15, so it clears only bit 15 of the second mask, the player field. A null
        // player is stored as null, and SetMediaItem then skips both player calls.
        mutableStateFlow.setValue(FocsExplorerState.copy$default(oldUiState, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, false, false, false, false, null, null, null, null, false, false, null, null, null, false, false, false, false, null, null, null, false, null, this.playerItem, 0.0f, 0, false, false, 0, 0, false, false, false, null, null, false, null, false, false, false, false, false, null, -1, -33, 15));
        return ri.F_2.a;
    }

}
