/*
 * Click action that sends AuthEvent.GoBackScreen to the JoinViewModel. The kind field picks a
 * branch, but kind 0 and every other value send the same event.
 */
package app.confirm;

import app.join.AuthEvent;
import app.join.JoinViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {
    public final int kind;
    public final JoinViewModel state;

    public NavigateBackAction(JoinViewModel joinViewModel, int n) {
        this.kind = n;
        this.state = joinViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.handleEvent(AuthEvent.GoBackScreen.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.state.handleEvent(AuthEvent.GoBackScreen.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
