package app.blocker.viewmodel2;

import Ri.G_2;

import c0.a1_2;

import java.util.ArrayList;
import java.util.List;

import ri.F_2;

/**
 * Adds one URL to the web blacklist held in the view model's UI state. Every other state field
 * keeps its value.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$addWebBlackList$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddWebBlackListCoroutine extends xi.i_2 implements Fi.p_2 {
    public final ArrayList<String> blackList;
    public final String url;
    public final GBlockerViewModel viewModel;

    public AddWebBlackListCoroutine(ArrayList<String> arrayList, GBlockerViewModel gBlockerViewModel, String str, vi.d_2<? super AddWebBlackListCoroutine> continuation) {
        super(2, (vi.d_2) continuation);
        this.blackList = arrayList;
        this.viewModel = gBlockerViewModel;
        this.url = str;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        GBlockerViewModel gBlockerViewModel = this.viewModel;
        String str = this.url;
        return (vi.d_2<F_2>) (vi.d_2) new AddWebBlackListCoroutine(this.blackList, gBlockerViewModel, str, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AddWebBlackListCoroutine) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        // Mask 4194175 is 4194303 (all 22 bits set) minus 128. Only bit 7 is clear, so only the
        // list argument is replaced.
        a1_2 mutableStateFlow = this.viewModel.uiState;
        List<String> list = ((BlockerState) mutableStateFlow.getValue()).blackWebListLive;
        ArrayList<String> arrayList = this.blackList;
        // The passed list is filled in place with the live entries. Duplicates already in it or in
        // the live list are kept, because only url is checked.
        arrayList.addAll(list);
        String str = this.url;
        // A URL already listed is not added a second time.
        if (!arrayList.contains(str)) {
            arrayList.add(str);
        }
        // set bits in the mask keep the current value of that field
        mutableStateFlow.setValue(BlockerState.copy((BlockerState) mutableStateFlow.getValue(), null, null, false, false, false, null, null, arrayList, null, null, false, false, null, null, null, null, false, false, false, false, null, 4194175));
        return F_2.a;
    }
}
