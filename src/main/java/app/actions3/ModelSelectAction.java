package app.actions3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import app.icons.IconResource;
import app.notes.viewmodel.NoteEditorViewModel;
import app.notes.viewmodel.NoteIntent;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelSelectAction implements Function0 {
    public final int actionId;
    public final boolean useMini;
    public final ViewModel viewModel;
    public final MutableState modelState;
    public final MutableIntState modelSelector;

    public ModelSelectAction(boolean z, ViewModel viewModel, MutableState mutableState, MutableIntState mutableIntState, int i) {
        this.actionId = i;
        this.useMini = z;
        this.viewModel = viewModel;
        this.modelState = mutableState;
        this.modelSelector = mutableIntState;
    }

    @Override
    public final Object invoke() {
        IconResource openAILogoWhite;
        switch (this.actionId) {
            case 0:
                NoteEditorViewModel noteEditorViewModel = (NoteEditorViewModel) this.viewModel;
                modelState.setValue("GPT 4.1 mini");
                MutableIntState imageVectorSource = this.modelSelector;
                // useMini true picks the white logo and false the plain one; the same test repeats
                // in the other branch.
                if (useMini) {
                    openAILogoWhite = IconResource.OpenAILogoWhite.INSTANCE;
                } else {
                    openAILogoWhite = IconResource.OpenAILogo.INSTANCE;
                }
                imageVectorSource.setIntValue(openAILogoWhite.resId);
                noteEditorViewModel.onEvent(new NoteIntent.ChangeCreationAIModel("gpt-4.1-mini"));
                return Unit.INSTANCE;
            // Any id other than 0 lands here. For example, id 1 with useMini false shows GPT 4.1,
            // stores OpenAILogo's resId and sends ChangeTodoCreationAIModel with gpt-4.1.
            default:
                TodoListViewModel todoListViewModel = (TodoListViewModel) this.viewModel;
                modelState.setValue("GPT 4.1");
                MutableIntState imageVectorSource2 = this.modelSelector;
                if (useMini) {
                    openAILogoWhite = IconResource.OpenAILogoWhite.INSTANCE;
                } else {
                    openAILogoWhite = IconResource.OpenAILogo.INSTANCE;
                }
                imageVectorSource2.setIntValue(openAILogoWhite.resId);
                todoListViewModel.aiRepository(new TodoViewAction.ChangeTodoCreationAIModel("gpt-4.1"));
                return Unit.INSTANCE;
        }
    }
}
