/*
 * A click callback that selects an OpenAI model according to mode. Mode 0 sets the chat model to
 * GPT 4.1 through the chats view model. Any other mode sets GPT 4.1 mini for to-do creation
 * through the to-do list view model. Both paths first update the display name and the logo, using
 * the white logo when premium is true.
 */
package ai.chat.actions;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import app.icons.IconResource;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectModelAction implements Function0 {
    public final ViewModel dispatcher;
    public final androidx.compose.runtime.MutableIntState limitState;
    public final int mode;
    public final MutableState modelName;
    public final boolean premium;

    public SelectModelAction(boolean z, ViewModel viewModel, MutableState mutableState, androidx.compose.runtime.MutableIntState imageVectorSource, int i) {
        this.mode = i;
        this.premium = z;
        this.dispatcher = viewModel;
        this.modelName = mutableState;
        this.limitState = imageVectorSource;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                AIChatsViewModel aIChatsViewModel = (AIChatsViewModel) dispatcher;
                MutableState mutableState = modelName;
                mutableState.setValue("GPT 4.1");
                IconResource icons = !premium ? IconResource.OpenAILogo.INSTANCE : IconResource.OpenAILogoWhite.INSTANCE;
                this.limitState.setIntValue(icons.resId);
                // The intent carries both the model id and the display name read back from the
                // state.
                aIChatsViewModel.onEvent(new AiChatIntent.ChangeChatAIModel("gpt-4.1", (String) mutableState.getValue()));
                return Unit.INSTANCE;
            default:
                TodoListViewModel todoListViewModel = (TodoListViewModel) dispatcher;
                modelName.setValue("GPT 4.1 mini");
                IconResource icons2 = !premium ? IconResource.OpenAILogo.INSTANCE : IconResource.OpenAILogoWhite.INSTANCE;
                this.limitState.setIntValue(icons2.resId);
                // Only the model id is dispatched here; the display name stays in the local state.
                todoListViewModel.dispatch(new TodoViewAction.ChangeTodoCreationAIModel("gpt-4.1-mini"));
                return Unit.INSTANCE;
        }
    }
}
