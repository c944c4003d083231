/*
 * Repeats one of two dialog calls with the captured enabled flag and flagState each time it is
 * invoked with a composer and an Integer: kind 0 calls SubscriptionDialog.showDialog and any other
 * kind calls OptionDialog.showDialog.
 */
package app.projects.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleDialogComposable implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final MutableState flagState;

    /**
     * changed is accepted but not stored; both branches use c0.u_2.a(49) as the flags instead.
     */
    public ToggleDialogComposable(boolean enabled, MutableState flagState, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        c0.i_2 composer = (c0.i_2) composerObject;
        ((Integer) changedObject).getClass();
        switch (kind) {
            case 0:
                {
                    int flags = c0.u_2.a(49);
                    SubscriptionDialog.showDialog(this.enabled, this.flagState, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = c0.u_2.a(49);
                    // Any kind other than 0 reaches this branch, including negative values.
                    OptionDialog.showDialog(this.enabled, this.flagState, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
