package app.datacontrol;

import Ri.G_2;

import android.net.Uri;

import c0.a1_2;

import ri.F_2;

@xi.e_2(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$changeImportUri$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ChangeImportUriContinuation extends xi.i_2 implements Fi.p_2 {
    public final DataControlViewModel this$0;
    public final Uri $uri;

    public ChangeImportUriContinuation(DataControlViewModel viewModel, Uri uri, vi.d_2<? super ChangeImportUriContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.this$0 = viewModel;
        this.$uri = uri;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        // Each run gets a fresh instance carrying the same view model and Uri.
        return (vi.d_2<F_2>) (vi.d_2) new ChangeImportUriContinuation(this.this$0, this.$uri, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeImportUriContinuation) (Object) create((G_2) obj, (vi.d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = this.this$0.uiState;
        // Mask -2097153 leaves only bit 21 clear, so one field takes the passed Uri and every
        // other field keeps its current value.
        mutableStateFlow.setValue(DataControlState.copy$default((DataControlState) mutableStateFlow.getValue(), null, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, null, this.$uri, null, false, null, false, 0, false, null, false, 0, 0, null, null, null, null, null, false, false, null, null, -2097153, 2047));
        return F_2.a;
    }
}
