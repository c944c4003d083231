/*
 * Launches one of two coroutine types in the given scope and returns Unit without waiting. Kind 0
 * starts PlansOptionsMenuCoroutine and every other kind starts SheetDismissEffect. Both receive
 * only the sheet state; the scope is used just to launch them.
 */
package home.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.material3.SheetState;

import app.notes.menu.SheetDismissEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeLaunchAction implements Function0 {
    public final int kind;

    public final CoroutineScope scope;
    public final SheetState navigator;

    public ScopeLaunchAction(CoroutineScope scope, SheetState navigator, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The completion is null because launch provides the continuation for the new
                // coroutine.
                PlansOptionsMenuCoroutine job = new PlansOptionsMenuCoroutine(this.navigator, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return Unit.INSTANCE;
            }
            // Any kind except 0 lands here.
            default: {
                SheetDismissEffect job = new SheetDismissEffect(this.navigator, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return Unit.INSTANCE;
            }
        }
    }
}
