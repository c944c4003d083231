/*
 * Click handler that picks GPT 4.1 for note creation. It sets the label state, stores a logo
 * resource id in the int state and sends ChangeCreationAIModel with gpt-4.1 to the note editor
 * view model.
 */
package app.actions3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.icons.IconResource;
import app.notes.viewmodel.NoteEditorViewModel;
import app.notes.viewmodel.NoteIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectGpt41Action implements Function0 {
    public final boolean useMini;
    public final NoteEditorViewModel viewModel;
    public final MutableState modelState;
    public final MutableIntState modelSelector;

    public SelectGpt41Action(boolean z, NoteEditorViewModel noteEditorViewModel, MutableState mutableState, MutableIntState mutableIntState) {
        this.useMini = z;
        this.viewModel = noteEditorViewModel;
        this.modelState = mutableState;
        this.modelSelector = mutableIntState;
    }

    @Override
    public final Object invoke() {
        modelState.setValue("GPT 4.1");
        // useMini true stores OpenAILogoWhite's resId and false stores OpenAILogo's, the same
        // choice ModelSelectAction makes.
        this.modelSelector.setIntValue((useMini ? IconResource.OpenAILogoWhite.INSTANCE : IconResource.OpenAILogo.INSTANCE).resId);
        viewModel.onEvent(new NoteIntent.ChangeCreationAIModel("gpt-4.1"));
        return Unit.INSTANCE;
    }
}
