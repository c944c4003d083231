/*
 * Compose callback that redraws ProjectFormSection from its captured state, project view model,
 * duration and enabled flag, and forwards the stored flags.
 */
package app.selravio.dialog;

import app.projects.importing.ProjectListViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RetryComposable implements Function2 {
    public final MutableState state;
    public final ProjectListViewModel controller;
    public final long durationMillis;
    public final boolean enabled;
    /**
     * The caller's changed flags; invoke ORs in 1 before updateChangedFlags, so 2 goes out as 3.
     */
    public final int flags;

    public RetryComposable(MutableState state, ProjectListViewModel controller, long durationMillis, boolean enabled, int flags) {
        this.state = state;
        this.controller = controller;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Throws ClassCastException if Compose passes anything but a Composer and an Integer.
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        ProjectDialogKt.ProjectFormSection(state, controller, durationMillis, enabled, $composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
