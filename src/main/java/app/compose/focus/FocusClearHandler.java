package app.compose.focus;

import Fi.Function1;

import Ri.CoroutineScope;
import Ri.h0_2;

import c0.MutableState;
import C.A0_2;
import C.z_2;

import t0.FocusState;

import ri.Unit;

/**
 * Focus callback. No branch depends on the new focus state, so the three flags are reset to false
 * on every change.
 */
public final class FocusClearHandler implements Function1 {

    public final MutableState focused;
    public final MutableState hasFocus;
    public final MutableState hasError;
    public final MutableState hasValue;
    public final CoroutineScope scope;
    public final A0_2 onClear;

    public FocusClearHandler(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, CoroutineScope coroutineScope, A0_2 scrollState) {
        this.focused = mutableState;
        this.hasFocus = mutableState2;
        this.hasError = mutableState3;
        this.hasValue = mutableState4;
        this.scope = coroutineScope;
        this.onClear = scrollState;
    }

    @Override // Fi.Function1
    public final Object invoke(Object obj) {
        FocusState it = (FocusState) obj;
        z_2.m(it, "focusState", focused);
        // The resets happen before ScrollToTopEffect is launched, so the effect starts with all
        // three flags false.
        this.hasFocus.setValue(Boolean.FALSE);
        this.hasError.setValue(Boolean.FALSE);
        this.hasValue.setValue(Boolean.FALSE);
        // This effect class is the only difference from the sibling focus handlers.
        h0_2.c(this.scope, null, null, new ScrollToTopEffect(this.onClear, null), 3);
        return Unit.INSTANCE;
    }
}
