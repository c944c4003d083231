package app.editplan;

import c0.k0_2;

/**
 * Writes a fixed Boolean chosen by caseIndex: 2, 4 and 5 set true; 0, 1, 3 and any other index set
 * false. Callers rely on this mapping, so renumbering changes behavior.
 */
public final class SetBooleanLambda implements Fi.a_2 {
    public final int caseIndex;
    public final k0_2 flag;

    public SetBooleanLambda(int caseIndex, k0_2 flag) {
        this.caseIndex = caseIndex;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                flag.setValue(Boolean.FALSE);
                return ri.F_2.a;
            case 1:
                flag.setValue(Boolean.FALSE);
                return ri.F_2.a;
            case 2:
                flag.setValue(Boolean.TRUE);
                return ri.F_2.a;
            case 3:
                flag.setValue(Boolean.FALSE);
                return ri.F_2.a;
            case 4:
                flag.setValue(Boolean.TRUE);
                return ri.F_2.a;
            case 5:
                flag.setValue(Boolean.TRUE);
                return ri.F_2.a;
            default:
                flag.setValue(Boolean.FALSE);
                return ri.F_2.a;
        }
    }
}
