/*
 * Coroutine body that builds a media item from a URL string held by the instance. It passes the
 * item to the player held in uiState through m, then calls that player's f, and finally writes the
 * state back. The player is read from uiState before each call and skipped when absent, so nothing
 * reaches a player if none is stored. create and invoke follow the same pattern as the other
 * bodies: a new instance per continuation, run with the unit value.
 */
package focs.explorer.viewmodel;

import android.net.Uri;

import c0.a1_2;

import java.util.Collections;

import java.util.List;

import og.J_2;

import og.K_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$setMediaItem$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetMediaItem extends xi.i_2 implements Fi.p_2 {
    public final String mediaUrl;
    public final FocsExplorerViewModel viewModel;

    public SetMediaItem(String mediaUrl, FocsExplorerViewModel viewModel, vi.d_2<? super SetMediaItem> continuation) {
        super(2, (vi.d_2) continuation);
        this.mediaUrl = mediaUrl;
        this.viewModel = viewModel;

    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new SetMediaItem(mediaUrl, viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetMediaItem) (Object) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        // Build the media item for the URL, with no local configuration when the URL is null
        int mediaItemConstant = G2.q_2.g;
        G2.q_2.a_2.a_3 clippingBuilder = new G2.q_2.a_2.a_3();
        K_2 emptyMap = K_2.g;
        og.u_2.b_2 emptyIterator = og.u_2.b;
        J_2 emptyImmutableList = J_2.e;
        List emptyList = Collections.EMPTY_LIST;
        J_2 emptyEntries = J_2.e;
        G2.q_2.d_2.a_2 liveConfigBuilder = new G2.q_2.d_2.a_2();
        G2.q_2.f_2 metadata = G2.q_2.f_2.a;
        // A null URL yields a null Uri and so no local configuration, but the item is still built
        // and handed to the player.
        Uri parse = mediaUrl == null ? null : Uri.parse(mediaUrl);
        // The configuration pairs the parsed Uri with null optional parts and the empty lists; the
        // final long constant is passed through as given.
        G2.q_2.e_2 localConfiguration = parse != null ? new G2.q_2.e_2(parse, null, null, emptyList, emptyEntries, -9223372036854775807L) : null;
        G2.q_2 mediaItem = new G2.q_2("", new G2.q_2.b_2(clippingBuilder), localConfiguration, new G2.q_2.d_2(liveConfigBuilder), G2.s_2.B, metadata);
        a1_2 _uiState = viewModel.uiState;
        G2.y_2 player = ((FocsExplorerState) _uiState.getValue()).player;
        // m receives the new item only when a player is present; otherwise the item is dropped.
        if (player != null) {
            player.m(mediaItem);
        }
        G2.y_2 player2 = ((FocsExplorerState) _uiState.getValue()).player;
        if (player2 != null) {
            // f is called on the player read from uiState at this point, and is skipped when that
            // read finds none.
            player2.f();
        }
        FocsExplorerState fsState = (FocsExplorerState) _uiState.getValue();
        G2.y_2 Val = ((FocsExplorerState) _uiState.getValue()).player;
        // The first mask word is -1, so no field from 1 to 32 changes. The second word, -32769,
        // clears only bit 15, so field 48 receives the null in that slot. Val sits in field 38,
        // whose bit stays set, so the player keeps its current value, which is the same object Val
        // was read from.
        _uiState.setValue(FocsExplorerState.copy$default(fsState, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, false, false, false, false, null, null, null, null, false, false, null, null, null, false, false, false, false, null, null, null, false, null, Val, 0.0f, 0, false, false, 0, 0, false, false, false, null, null, false, null, false, false, false, false, false, null, -1, -32769, 15));

        return ri.F_2.a;
    }

}
