/*
 * Compose callback that redraws BalanceAndNotice on FocsDetailContent with the theme, project view
 * model, state and enabled flag it captured.
 */
package app.selravio.dialog;

import app.icons.ThemeColors;
import app.projects.importing.ProjectListViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SwitchComposable implements Function2 {
    public final ThemeColors viewModel;
    public final ProjectListViewModel controller;
    public final MutableState state;
    public final boolean enabled;


    public SwitchComposable(ThemeColors themeColors, ProjectListViewModel projectListViewModel, MutableState mutableState, boolean z, int flag) {
        this.viewModel = themeColors;
        this.controller = projectListViewModel;
        this.state = mutableState;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();

        // A constant 1 goes through updateChangedFlags on every call, so the changed bits sent
        // depend neither on the constructor's flag argument nor on the Integer from Compose.
        FocsDetailContent.BalanceAndNotice(viewModel, controller, state, enabled, $composer, RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
