/*
 * A two-argument content function that calls ChatScreenKt.ChatScreen with the layout weight, the
 * k1_2 state, the long value and the two view models captured at construction. The object received
 * as the first argument is passed along as the composer. The int received as the second argument
 * is unboxed but not used, and the trailing constructor int is not stored.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.blocker.viewmodel.StatusViewModel;
import app.blocker.viewmodel2.GBlockerViewModel;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeightedRowContent implements Function2 {

    public final LayoutWeightElement layoutWeightElement;

    public final k1_2 state;

    public final long value;

    public final GBlockerViewModel callbackHolder;

    public final StatusViewModel stateHolder;

    public WeightedRowContent(LayoutWeightElement layoutWeightElement, k1_2 state, long j, GBlockerViewModel callbackHolder, StatusViewModel stateHolder, int i) {
        this.layoutWeightElement = layoutWeightElement;
        this.state = state;
        this.value = j;
        this.callbackHolder = callbackHolder;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        ((Number) obj2).intValue();
        // On every call, the flags given to ChatScreen come from u_2.a(1) and not from the
        // caller's int.
        int changed = u_2.a(1);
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
