/*
 * Composable content lambda that draws InsertProjectBottomSheet with its five captured values.
 * When the composer says the content need not run, it skips its group instead.
 */
package app.home2;

import app.bottomsheet.AccessController;
import app.home.state.HomeViewModel;
import app.projects.importing.ProjectListViewModel;
import app.ui.dialog.InsertProjectBottomSheetKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeScreenContentLambda implements Function2 {
    public final State navState;
    public final State userState;
    public final HomeViewModel eventSink;
    public final ProjectListViewModel contentStyle;
    public final AccessController accessController;

    public HomeScreenContentLambda(State navState, State userState, HomeViewModel eventSink, ProjectListViewModel contentStyle, AccessController accessController) {
        this.navState = navState;
        this.userState = userState;
        this.eventSink = eventSink;
        this.contentStyle = contentStyle;
        this.accessController = accessController;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The second argument carries the changed flags passed down by the composer; only its low
        // two bits are read below.
        int flags = ((Integer) o1).intValue();
        // The first argument is false only when (flags & 3) == 2. If the composer declines to
        // execute, the group is skipped instead of drawing the sheet.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            InsertProjectBottomSheetKt.InsertProjectBottomSheet(navState, userState, eventSink, contentStyle, accessController, composer, 24576);
        } else {
            // Skipping to the group end keeps the previously composed sheet rather than running
            // the sheet call again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
