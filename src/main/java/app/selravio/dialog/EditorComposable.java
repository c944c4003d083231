/*
 * Compose callback that redraws ProjectDialog with the theme, the project view model, the five
 * states and the duration captured at construction. Compose calls invoke with a Composer and an
 * Integer of changed flags. The Integer is only unboxed and does not reach ProjectDialog.
 */
package app.selravio.dialog;

import app.icons.ThemeColors;
import app.projects.importing.ProjectListViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EditorComposable implements Function2 {
    public final ThemeColors viewModel;
    public final MutableState titleState;
    public final ProjectListViewModel controller;
    public final MutableState bodyState;
    /**
     * Only passed through to ProjectDialog; this class never reads it itself.
     */
    public final long durationMillis;
    public final MutableState fieldState;
    public final MutableState extraState;
    public final MutableState footerState;

    public EditorComposable(ThemeColors viewModel, MutableState titleState, ProjectListViewModel controller, MutableState bodyState, long durationMillis, MutableState fieldState, MutableState extraState, MutableState footerState, int flags) {
        this.viewModel = viewModel;
        this.titleState = titleState;
        this.controller = controller;
        this.bodyState = bodyState;
        this.durationMillis = durationMillis;
        this.fieldState = fieldState;
        this.extraState = extraState;
        this.footerState = footerState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // updateChangedFlags receives the literal 14355457 rather than a stored value, so every
        // call sends ProjectDialog the same flag word.
        ProjectDialogKt.ProjectDialog(viewModel, titleState, controller, bodyState, durationMillis, fieldState, extraState, footerState, composer, RecomposeScopeImplKt.updateChangedFlags(14355457));
        return Unit.INSTANCE;
    }
}
