package app.blocker.viewmodel2;

import Ri.G_2;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import ri.F_2;

import app.common.Resource;

/**
 * Applies one rules fetch result to the UI state. Success stores the rules, error stores a
 * message, and loading leaves the state untouched.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$getRules$1$1$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetRulesCoroutine extends xi.i_2 implements Fi.p_2 {
    public final Resource<Rules> result;
    public final GBlockerViewModel viewModel;

    public GetRulesCoroutine(Resource<Rules> resource, GBlockerViewModel gBlockerViewModel, vi.d_2<? super GetRulesCoroutine> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = gBlockerViewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new GetRulesCoroutine(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GetRulesCoroutine) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        Resource<Rules> resource = this.result;
        if (resource instanceof Resource.Success2) {
            // Mask 4194301 is 4194303 minus 2. Only bit 1 is clear, so only the rules argument is
            // replaced and any earlier message stays.
            GBlockerViewModel gBlockerViewModel = this.viewModel;
            a1_2 mutableStateFlow = gBlockerViewModel.uiState;
            // set bits in the mask keep the current value of that field
            mutableStateFlow.setValue(BlockerState.copy((BlockerState) mutableStateFlow.getValue(), null, (Rules) ((Resource.Success2) resource).data, false, false, false, null, null, null, null, null, false, false, null, null, null, null, false, false, false, false, null, 4194301));
        } else if (resource instanceof Resource.Error2) {
            a1_2 mutableStateFlow2 = this.viewModel.uiState;
            BlockerState blockerState = (BlockerState) mutableStateFlow2.getValue();
            String message = ((Resource.Error2) resource).message;
            // A null error message becomes "Error", so this path never stores a null message.
            if (message == null) {
                message = "Error";
            }
            // Mask 4190205 is 4194303 minus 4096 and 2. Bits 12 and 1 are clear, so the message is
            // stored and the rules field takes the null passed second.
            mutableStateFlow2.setValue(BlockerState.copy(blockerState, null, null, false, false, false, null, null, null, null, null, false, false, message, null, null, null, false, false, false, false, null, 4190205));
        } else if (!(resource instanceof Resource.Loading2)) {
            // Any Resource subtype other than the three handled here throws.
            throw new ri.m(0);
        }
        return F_2.a;
    }
}
