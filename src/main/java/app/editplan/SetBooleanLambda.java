/*
 * Callback that writes a fixed Boolean to a shared MutableState, chosen by caseIndex. Indices 2, 4
 * and 5 set TRUE. Indices 0, 1, 3 and any other index set FALSE.
 */
package app.editplan;

import androidx.compose.runtime.MutableState;

public final class SetBooleanLambda implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    /**
     * Raw MutableState: the value written is a boxed Boolean, so any reader must expect that type.
     */
    public final MutableState flag;

    public SetBooleanLambda(int caseIndex, MutableState flag) {
        this.caseIndex = caseIndex;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // For example, caseIndex 4 sets the flag to TRUE, and caseIndex 7 falls to default and
        // sets FALSE.
        switch (caseIndex) {
            case 0:
                flag.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                flag.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                flag.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 3:
                flag.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 4:
                flag.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 5:
                flag.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                flag.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
