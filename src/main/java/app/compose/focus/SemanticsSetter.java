/*
 * Configures navigation options as a NavOptionsBuilder callback. Both kinds pop the back stack up
 * to the graph's start destination and then turn on single-top launching. They differ only in the
 * SwitchedAction code passed as the popUpTo configuration block: 4 for kind 0, and 5 for any other
 * kind.
 */
package app.compose.focus;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavHostController;
import app.blocker.edit.SwitchedAction;

import kotlin.Unit;

public final class SemanticsSetter implements Function1 {

    public final int kind;
    public final NavHostController navState;

    public SemanticsSetter(NavHostController navState, int kind) {
        this.kind = kind;
        this.navState = navState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 falls to the default branch.
        switch (kind) {
            case 0:
                NavOptionsBuilder semantics = (NavOptionsBuilder) obj;
                // The start destination id is read from the graph each time the callback runs, not
                // when the setter is built.
                semantics.popUpTo(navState.getGraph().getStartDestinationId(), (Function1) new SwitchedAction(4));
                semantics.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            default:
                NavOptionsBuilder clearAndSetSemantics = (NavOptionsBuilder) obj;
                clearAndSetSemantics.popUpTo(navState.getGraph().getStartDestinationId(), (Function1) new SwitchedAction(5));
                clearAndSetSemantics.setLaunchSingleTop(true);
                return Unit.INSTANCE;
        }
    }
}
