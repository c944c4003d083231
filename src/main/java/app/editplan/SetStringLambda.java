/*
 * Callback that stores its captured string into a MutableState. Both branches do the same write,
 * so caseIndex does not change the result.
 */
package app.editplan;

import androidx.compose.runtime.MutableState;

public final class SetStringLambda implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final MutableState state;
    /**
     * Fixed at construction, so every call writes the same value and repeated calls change nothing
     * after the first.
     */
    public final String value;

    public SetStringLambda(int caseIndex, MutableState state, String value) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
            default:
                state.setValue(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
