package app.ui.dialog;

import c0.Composer;
import c0.k1_2;
import c0.u_2;
import Fi.Function2;
import app.bottomsheet.AccessController;
import app.home.state.HomeViewModel;
import app.projects.importing.ProjectListViewModel;
import ri.Unit;

/**
 * Renders the insert-project bottom sheet with the captured states and view models.
 */
public final class InsertProjectContentLambda implements Function2 {
    public final k1_2 nameState;
    public final k1_2 descriptionState;
    public final HomeViewModel homeViewModel;
    public final ProjectListViewModel projectListViewModel;
    public final AccessController accessController;

    /**
     * The trailing int is accepted but not stored.
     */
    public InsertProjectContentLambda(k1_2 state, k1_2 state2, HomeViewModel homeViewModel, ProjectListViewModel projectListViewModel, AccessController accessController, int i) {
        this.nameState = state;
        this.descriptionState = state2;
        this.homeViewModel = homeViewModel;
        this.projectListViewModel = projectListViewModel;
        this.accessController = accessController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        InsertProjectBottomSheetKt.InsertProjectBottomSheet(this.nameState, this.descriptionState, this.homeViewModel, this.projectListViewModel, this.accessController, (Composer) obj, u_2.a(24577));
        return Unit.INSTANCE;
    }
}
