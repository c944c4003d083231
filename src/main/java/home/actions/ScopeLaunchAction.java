package home.actions;

import Ri.h0_2;

import X.X0_2;

import app.notes.menu.SheetDismissEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Only the scope and navigator are held. Kind 0 selects PlansOptionsMenuCoroutine and any other
 * value selects SheetDismissEffect.
 */
public final class ScopeLaunchAction implements Function0 {
    public final int kind;

    public final CoroutineScope scope;
    public final X0_2 navigator;

    public ScopeLaunchAction(CoroutineScope scope, X0_2 navigator, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // A new job is built on each invoke, so repeated clicks stay independent.
                PlansOptionsMenuCoroutine job = new PlansOptionsMenuCoroutine(this.navigator, null);
                h0_2.c(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
            default: {
                SheetDismissEffect job = new SheetDismissEffect(this.navigator, null);
                h0_2.c(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
