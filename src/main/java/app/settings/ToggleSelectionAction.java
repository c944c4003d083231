/*
 * Sends project-list signals to a ProjectListViewModel. Kind 0 requests an import and clears a
 * Boolean state, while every other kind flips the export-files signal read from the project state.
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import app.projects.importing.ProjectListViewModel;
import app.projects.importing.ProjectState;
import app.projects.importing.UiEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSelectionAction implements Function0 {
    public final int kind;
    public final ProjectListViewModel viewModel;
    public final MutableState state;

    public ToggleSelectionAction(ProjectListViewModel viewModel, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // In this branch the state must hold a ProjectState. The new signal is the inverse
                // of its current getExportFilesSignal, so true becomes false.
                boolean exportFiles = !((ProjectState)this.state.getValue()).getExportFilesSignal();
                UiEvent.ExportFilesSignal exportFilesSignal = new UiEvent.ExportFilesSignal(exportFiles);
                this.viewModel.onEvent(exportFilesSignal);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        UiEvent.ImportSignal importSignal = new UiEvent.ImportSignal(true);
        this.viewModel.onEvent(importSignal);
        MutableState mutableState = this.state;
        // For kind 0 the same field must hold a Boolean instead; it is set to false only after the
        // import event has been sent.
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
