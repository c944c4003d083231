/*
 * Applies the outcome of a user request to the view model's UI state and, on success, starts a
 * further step. A success stores the user through BlockerState.copy and then passes a new
 * RulesSuspend for this view model to h0_2.c. An error clears the user and records a message, and
 * a loading value changes nothing. Both writes use a bit mask, following the comment inside, to
 * choose which copy arguments take effect.
 */
package app.blocker.viewmodel2;

import Ri.G_2;
import Ri.Y_2;
import Ri.h0_2;

import androidx.lifecycle.L_2;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import ri.F_2;

import app.common.Resource;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$getUser$1$1$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserCoroutine extends xi.i_2 implements Fi.p_2 {
    // Outcome fixed at construction; create passes it unchanged to the new instance.
    public final Resource<User> result;
    public final GBlockerViewModel viewModel;

    public GetUserCoroutine(Resource<User> resource, GBlockerViewModel gBlockerViewModel, vi.d_2<? super GetUserCoroutine> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = gBlockerViewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        // Binds the same result and view model to the supplied continuation.
        return (vi.d_2<F_2>) (vi.d_2) new GetUserCoroutine(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the fresh instance's body at once, passing F_2.a as the resumed value.
        return ((GetUserCoroutine) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        // The resumed value goes through ri.r_2.b before any branch runs.
        ri.r_2.b(obj);
        Resource<User> resource = this.result;
        if (resource instanceof Resource.Success2) {
            GBlockerViewModel gBlockerViewModel = this.viewModel;
            // 4194302 is 2^22 minus 2, so only bit 0 is clear; by the mask rule only the first
            // argument, the user, is applied and the other arguments are placeholders.
            a1_2 mutableStateFlow = gBlockerViewModel.uiState;
            // set bits in the mask keep the current value of that field
            mutableStateFlow.setValue(BlockerState.copy((BlockerState) mutableStateFlow.getValue(), (User) ((Resource.Success2) resource).data, null, false, false, false, null, null, null, null, null, false, false, null, null, null, null, false, false, false, false, null, 4194302));
            C2.a_2 scope = L_2.a(gBlockerViewModel);
            Zi.c_2 dispatcher = Y_2.a;
            // RulesSuspend is handed over only after the user has been written to the state, so
            // that write comes first.
            h0_2.c(scope, Zi.b_2.c, null, new RulesSuspend(gBlockerViewModel, null), 2);
        } else if (resource instanceof Resource.Error2) {
            a1_2 mutableStateFlow2 = this.viewModel.uiState;
            BlockerState blockerState = (BlockerState) mutableStateFlow2.getValue();
            String message = ((Resource.Error2) resource).message;
            // A null message falls back to the literal Error.
            if (message == null) {
                message = "Error";
            }
            // 4190206 clears bits 0 and 12, so the first argument, a null user, and the 13th, the
            // message, are applied while the rest are kept.
            mutableStateFlow2.setValue(BlockerState.copy(blockerState, null, null, false, false, false, null, null, null, null, null, false, false, message, null, null, null, false, false, false, false, null, 4190206));
        } else if (!(resource instanceof Resource.Loading2)) {
            // Loading2 passes with no write; any other Resource type ends here with an exception.
            throw new ri.m(0);
        }
        return F_2.a;
    }
}
