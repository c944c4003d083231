/*
 * Runs the dismiss callback of a DropdownMenuModel if one is set. The kind 0 path and the default
 * path do the same thing, so kind does not change the outcome.
 */
package app.settings;

import app.menu.DropdownMenuModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackAction implements Function0 {
    public final int kind;
    public final DropdownMenuModel target;

    public InvokeCallbackAction(DropdownMenuModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                Function0<Unit> dismissAction = this.target.dismissAction;
                // A null dismissAction makes the call do nothing; it still returns Unit.
                if (dismissAction == null) return Unit.INSTANCE;
                dismissAction.invoke();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Function0<Unit> dismissAction = this.target.dismissAction;
        if (dismissAction == null) return Unit.INSTANCE;
        dismissAction.invoke();
        return Unit.INSTANCE;
    }
}
