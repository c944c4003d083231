package app.datacontrol;

import Ri.G_2;

import android.util.Log;

import app.common.Resource;

import c0.a1_2;

import ri.F_2;

@xi.e_2(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$deleteAccountFeedBack$1$2$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class DeleteAccountFeedbackContinuation extends xi.i_2 implements Fi.p_2 {
    public final Resource<F_2> $result;
    public final DataControlViewModel this$0;

    public DeleteAccountFeedbackContinuation(Resource<F_2> resource, DataControlViewModel viewModel,
                                             vi.d_2<? super DeleteAccountFeedbackContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.$result = resource;
        this.this$0 = viewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new DeleteAccountFeedbackContinuation(this.$result, this.this$0, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAccountFeedbackContinuation) (Object) create((G_2) obj, (vi.d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a1_2 mutableStateFlow = this.this$0.uiState;
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        Resource<F_2> resource = this.$result;
        if (resource instanceof Resource.Success2) {
            // Mask -769 clears bits 8 and 9, so two fields are replaced and one of them is set to
            // true.
            mutableStateFlow.setValue(DataControlState.copy$default((DataControlState) mutableStateFlow.getValue(), null, null, null, false, false, false, false, true, false, false, false, false, false, false, false, null, null, null, null, false, null, false, 0, false, null, false, 0, 0, null, null, null, null, null, false, false, null, null, -769, 2047));
            C.x0_2.h(Log.d("DataControlViewModel", "deleteAccountFeedBack: Success"));
        } else if (resource instanceof Resource.Error2) {
            // Mask -257 clears only bit 8, so that one field is set to false. The error message is
            // logged, not stored.
            mutableStateFlow.setValue(DataControlState.copy$default((DataControlState) mutableStateFlow.getValue(), null, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, false, null, false, 0, false, null, false, 0, 0, null, null, null, null, null, false, false, null, null, -257, 2047));
            B.h_2.h("deleteAccountFeedBack: ", ((Resource.Error2) resource).message, "DataControlViewModel");
        } else {
            // Loading leaves the state untouched. Any other Resource subtype throws.
            if (!(resource instanceof Resource.Loading2)) {
                throw new ri.m(0);
            }
            F_2 unit = F_2.a;
        }
        return F_2.a;
    }
}
