/*
 * Toggle actions that read the current ProjectState from state and send the opposite setting to
 * the ProjectListViewModel as UiEvents. The constructor's argument order decides the kind: (state,
 * viewModel) gives kind 0 and (viewModel, state) gives kind 1. Both branches cast state.getValue()
 * to ProjectState, so the state must hold one.
 */
package app.projects.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.projects.importing.ProjectListViewModel;
import app.projects.importing.ProjectState;
import app.projects.importing.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordModeAction implements Function0 {
    // 0 toggles the random password mode, otherwise toggles the AI chat export
    public final int kind;
    public final ProjectListViewModel viewModel;
    public final MutableState state;

    /**
     * Sets kind 1 with viewModel first.
     */
    public PasswordModeAction(ProjectListViewModel viewModel, MutableState state) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    State state = this.state;
                    boolean randomPassword = ((ProjectState) state.getValue()).randomPasswordEnabled;
                    ProjectListViewModel viewModel = this.viewModel;
                    // The method change is sent first and is chosen from the flag as it was before
                    // the toggle: false sends "randomPassword", true sends "normal".
                    if (!randomPassword) {
                        viewModel.onEvent(new UiEvent.EncryptedMethodChange("randomPassword"));
                    } else {
                        viewModel.onEvent(new UiEvent.EncryptedMethodChange("normal"));
                    }
                    // The state is read again here instead of reusing randomPassword; if onEvent
                    // above updates randomPasswordEnabled at once, this signal carries the
                    // negation of the new value rather than of the starting one.
                    viewModel.onEvent(new UiEvent.RandomPasswordSignal(!((ProjectState) state.getValue()).randomPasswordEnabled));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Sends the negation of the current exportAIChatSignal, e.g. false produces
                    // ExportAIChatsSignal(true).
                    UiEvent.ExportAIChatsSignal signal = new UiEvent.ExportAIChatsSignal(!((ProjectState) this.state.getValue()).exportAIChatSignal);
                    this.viewModel.onEvent(signal);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind 0 with state first.
     */
    public PasswordModeAction(MutableState state, ProjectListViewModel viewModel) {
        this.kind = 0;
        this.state = state;
        this.viewModel = viewModel;
    }
}
