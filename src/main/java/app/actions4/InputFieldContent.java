package app.actions4;

import c0.k0_2;
import c0.k1_2;
import c0.u_2;

import focs.explorer.viewmodel.TodoDetailViewModel;

import ri.F_2;

public final class InputFieldContent implements Fi.p_2 {
    public final int $$changed;
    public final k0_2 $error$delegate;
    public final k0_2 $inputState$delegate;
    public final String $label;
    public final k0_2 $passwordVisible$delegate;
    public final k1_2 $stateUrl$delegate;
    public final TodoDetailViewModel $viewUiState$delegate;

    public InputFieldContent(k0_2 mutableState, String str, k0_2 mutableState2, k0_2 mutableState3, k1_2 state, TodoDetailViewModel todoDetailViewModel, int changed) {
        this.$inputState$delegate = mutableState;
        this.$label = str;
        this.$error$delegate = mutableState2;
        this.$passwordVisible$delegate = mutableState3;
        this.$stateUrl$delegate = state;
        this.$viewUiState$delegate = todoDetailViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.i_2 composer = (c0.i_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the captured flags, so 0 becomes 1. The Int argument is ignored.
        int updatedChanged = u_2.a(this.$$changed | 1);
        k0_2 mutableState = this.$inputState$delegate;
        String str = this.$label;
        k0_2 mutableState2 = this.$error$delegate;
        k0_2 mutableState3 = this.$passwordVisible$delegate;
        k1_2 state = this.$stateUrl$delegate;
        TodoDetailViewModel todoDetailViewModel = this.$viewUiState$delegate;
        WebViewScreen.WebViewContent(mutableState, str, mutableState2, mutableState3, state, todoDetailViewModel, composer, updatedChanged);
        return F_2.a;
    }
}
