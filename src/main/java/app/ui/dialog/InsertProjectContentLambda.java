/*
 * Holds two State values, a HomeViewModel, a ProjectListViewModel and an AccessController. When
 * invoked with a Composer, it passes them in that order to InsertProjectBottomSheet.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.bottomsheet.AccessController;
import app.home.state.HomeViewModel;
import app.projects.importing.ProjectListViewModel;
import kotlin.Unit;

public final class InsertProjectContentLambda implements Function2 {
    public final State nameState;
    public final State descriptionState;
    public final HomeViewModel homeViewModel;
    public final ProjectListViewModel projectListViewModel;
    public final AccessController accessController;

    /**
     * The trailing int parameter is not stored. Only the five references are kept.
     */
    public InsertProjectContentLambda(State state, State state2, HomeViewModel homeViewModel, ProjectListViewModel projectListViewModel, AccessController accessController, int i) {
        this.nameState = state;
        this.descriptionState = state2;
        this.homeViewModel = homeViewModel;
        this.projectListViewModel = projectListViewModel;
        this.accessController = accessController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The first argument must be a Composer, or the cast throws ClassCastException. The
        // changed flags come from a fixed constant through updateChangedFlags, so the incoming
        // integer never reaches the bottom sheet.
        InsertProjectBottomSheetKt.InsertProjectBottomSheet(this.nameState, this.descriptionState, this.homeViewModel, this.projectListViewModel, this.accessController, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
