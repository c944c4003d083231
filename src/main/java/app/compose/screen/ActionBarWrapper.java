/*
 * Wraps PlansScreen.showPlans as a skippable composable lambda. invoke either hands the captured
 * header, selected flag, footer and EventSystemViewModel to the screen, or skips its group when
 * the Composer allows that.
 */
package app.compose.screen;

import kotlin.jvm.functions.Function2;

import app.plans.ui2.PlansScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import eventsystem.EventSystemViewModel;

import kotlin.Unit;

public final class ActionBarWrapper implements Function2 {

    public final State header;
    public final boolean selected;
    public final State footer;
    public final EventSystemViewModel viewModel;

    public ActionBarWrapper(State header, boolean selected, State footer, EventSystemViewModel viewModel) {
        this.header = header;
        this.selected = selected;
        this.footer = footer;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // For intValue 2, the first argument is false and the low bit is 0, so the Composer
        // decides whether to skip. For 0 or 3, the first argument is true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The changed mask passed on is 0, not derived from intValue.
            PlansScreen.showPlans(header, selected, footer, viewModel, composer, 0);
        } else {
            // A skip still has to move the Composer past the group the call would have produced.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
