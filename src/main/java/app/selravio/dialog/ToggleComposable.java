/*
 * Compose callback that redraws ShareDialog on FocsDetailContent with the captured state, project
 * view model, duration and enabled flag.
 */
package app.selravio.dialog;

import app.projects.importing.ProjectListViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleComposable implements Function2 {


    public final MutableState state;
    public final ProjectListViewModel controller;
    public final long durationMillis;
    public final boolean enabled;
    /**
     * Changed flags from the caller; invoke sends flags | 1, so 0 reaches updateChangedFlags as 1.
     */
    public final int flags;

    public ToggleComposable(MutableState mutableState, ProjectListViewModel projectListViewModel, long j, boolean z, int flag) {
        this.state = mutableState;
        this.controller = projectListViewModel;
        this.durationMillis = j;
        this.enabled = z;
        this.flags = flag;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The Integer from Compose is unboxed but not forwarded; the stored flags are used
        // instead.
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();

        FocsDetailContent.ShareDialog(state, controller, durationMillis, enabled, $composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));

        return Unit.INSTANCE;
    }
}
