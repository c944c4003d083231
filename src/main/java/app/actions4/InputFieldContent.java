/*
 * Re-invokes WebViewContent as a two-argument function of Composer and Int. It passes the input
 * state, label, error state, password-visibility state, URL state and view model captured at
 * construction, in the order that composable expects.
 */
package app.actions4;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import focs.explorer.viewmodel.TodoDetailViewModel;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class InputFieldContent implements Function2 {
    public final int $$changed;
    public final MutableState $error$delegate;
    public final MutableState $inputState$delegate;
    public final String $label;
    public final MutableState $passwordVisible$delegate;
    public final State $stateUrl$delegate;
    public final TodoDetailViewModel $viewUiState$delegate;

    public InputFieldContent(MutableState mutableState, String str, MutableState mutableState2, MutableState mutableState3, State state, TodoDetailViewModel todoDetailViewModel, int changed) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags turns, for example, captured flags 0 into 1 and
        // 8 into 9, before any further change that call makes.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MutableState mutableState = this.$inputState$delegate;
        String str = this.$label;
        MutableState mutableState2 = this.$error$delegate;
        MutableState mutableState3 = this.$passwordVisible$delegate;
        State state = this.$stateUrl$delegate;
        TodoDetailViewModel todoDetailViewModel = this.$viewUiState$delegate;
        WebViewScreenKt.WebViewContent(mutableState, str, mutableState2, mutableState3, state, todoDetailViewModel, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
