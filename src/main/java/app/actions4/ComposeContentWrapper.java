/*
 * Re-invokes the SummaryWebPage composable with values captured at construction, as a two-argument
 * function taking a Composer and an Int. The constructor stores the UI state, view model, view
 * token, flag and two mutable states. Invoke passes them back in that order with the caller's
 * composer and adjusted change flags, so every run sees the same captured inputs.
 */
package app.actions4;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import focs.explorer.viewmodel.TodoDetailViewModel;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class ComposeContentWrapper implements Function2 {
    public final int $$changed;
    public final TodoDetailViewModel $action;
    public final MutableState $aiModel$delegate;
    public final boolean $isAy;
    public final MutableState $selectedModel$delegate;
    public final long $viewToken;
    public final State $viewUiState$delegate;

    public ComposeContentWrapper(State state, TodoDetailViewModel todoDetailViewModel, long viewToken, boolean isAy, MutableState mutableState, MutableState mutableState2, int changed) {
        this.$viewUiState$delegate = state;
        this.$action = todoDetailViewModel;
        this.$viewToken = viewToken;
        this.$isAy = isAy;
        this.$aiModel$delegate = mutableState;
        this.$selectedModel$delegate = mutableState2;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or these casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Int is read and dropped. The captured flags get bit 0 set before going
        // through RecomposeScopeImplKt.a; for example, 6 becomes 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        State state = this.$viewUiState$delegate;
        TodoDetailViewModel todoDetailViewModel = this.$action;
        long viewToken = this.$viewToken;
        boolean isAy = this.$isAy;
        MutableState mutableState = this.$aiModel$delegate;
        MutableState mutableState2 = this.$selectedModel$delegate;
        // Argument order must match SummaryWebPage's parameters; the two MutableState values share
        // a type, so swapping them would still compile but hand the AI model state and the
        // selected model state to each other's slot.
        SummaryWebPageKt.SummaryWebPage(state, todoDetailViewModel, viewToken, isAy, mutableState, mutableState2, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
