/*
 * Click handler that sends one of two intents to the note editor view model, chosen by the int
 * given last to the constructor.
 */
package app.actions3;

import app.notes.viewmodel.NoteEditorViewModel;
import app.notes.viewmodel.NoteIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int actionId;
    public final NoteEditorViewModel viewModel;

    public ViewModelAction(NoteEditorViewModel noteEditorViewModel, int i) {
        this.actionId = i;
        this.viewModel = noteEditorViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                viewModel.onEvent(new NoteIntent.ShowAICreateNoteWindow(false));
                break;
            // Any id other than 0, for example 1 or -1, cancels AI note creation, while 0 only
            // sends ShowAICreateNoteWindow with false.
            default:
                viewModel.onEvent(new NoteIntent.CancelCreateAICreateNote());
                break;
        }
        return Unit.INSTANCE;
    }
}
