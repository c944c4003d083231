package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.blocker.viewmodel.StatusViewModel;
import app.blocker.viewmodel2.GBlockerViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Repeats the ChatScreen call with the arguments captured at construction, so a recomposition
 * reproduces the original call.
 */
public final class WeightedRowContent implements Function2 {

    public final LayoutWeightElement layoutWeightElement;

    public final State state;

    public final long value;

    public final GBlockerViewModel callbackHolder;

    public final StatusViewModel stateHolder;

    /**
     * The final int argument is not stored.
     */
    public WeightedRowContent(LayoutWeightElement layoutWeightElement, State state, long j, GBlockerViewModel callbackHolder, StatusViewModel stateHolder, int i) {
        this.layoutWeightElement = layoutWeightElement;
        this.state = state;
        this.value = j;
        this.callbackHolder = callbackHolder;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Changed flags are rebuilt from the constant 1, not from the incoming int, which is
        // unboxed and discarded.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatScreenKt.ChatScreen(
                this.layoutWeightElement,
                this.state,
                this.value,
                this.callbackHolder,
                this.stateHolder,
                composer,
                changed
        );
        return Unit.INSTANCE;
    }
}
