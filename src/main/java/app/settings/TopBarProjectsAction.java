/*
 * Calls SettingsScreenKt.SettingsContent again with the nav controller, states, title, view model,
 * enabled flag and menu state captured at construction, when invoked with a Composer.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.projects.importing.ProjectListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarProjectsAction implements Function2 {
    public final androidx.navigation.NavHostController navHost;
    /**
     * The MutableState fields are passed by reference, so SettingsContent reads and writes the
     * same state objects as the code that built this action.
     */
    public final MutableState projectsState;
    public final String title;
    public final MutableState searchState;
    public final MutableState selectionState;
    public final ProjectListViewModel viewModel;
    public final boolean enabled;
    public final MutableState menuState;
    /**
     * The change mask from the original call; invoke ORs in 1 and updates it, so 4, for example,
     * becomes updateChangedFlags(5).
     */
    public final int changedFlags;

    public TopBarProjectsAction(androidx.navigation.NavHostController navHost, MutableState projectsState, String title, MutableState searchState, MutableState selectionState, ProjectListViewModel viewModel, boolean enabled, MutableState menuState, int changedFlags) {
        this.navHost = navHost;
        this.projectsState = projectsState;
        this.title = title;
        this.searchState = searchState;
        this.selectionState = selectionState;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.menuState = menuState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The incoming mask is not used; only the stored one reaches SettingsContent.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsScreenKt.SettingsContent(this.navHost, this.projectsState, this.title, this.searchState, this.selectionState, this.viewModel, this.enabled, this.menuState, composer, changed);
        return Unit.INSTANCE;
    }
}
