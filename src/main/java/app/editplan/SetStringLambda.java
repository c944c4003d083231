package app.editplan;

import c0.k0_2;

/**
 * Both cases write the same value to state, so caseIndex does not change the result.
 */
public final class SetStringLambda implements Fi.a_2 {
    public final int caseIndex;
    public final k0_2 state;
    public final String value;

    public SetStringLambda(int caseIndex, k0_2 state, String value) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                state.setValue(value);
                return ri.F_2.a;
            default:
                state.setValue(value);
                return ri.F_2.a;
        }
    }
}
