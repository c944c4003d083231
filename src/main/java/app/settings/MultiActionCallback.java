package app.settings;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;
import android.content.Context;
import android.content.Intent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.bottomsheet.AccessController;
import app.icons.IconResource;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;
import app.projects.importing.ProjectListViewModel;
import app.projects.importing.UiEvent;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;
import app.ui5.CreationMethod;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer;
import feature.todo.reminder.ReminderTodoState;
import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusRequester;

public final class MultiActionCallback implements Function0 {
    public final int kind;
    /**
     * Its type depends on kind: for example, ProjectListViewModel for kind 0, Context for kind 2
     * and AccessController for kind 4.
     */
    public final Object viewModel;
    public final Object state;
    public final Object navigator;

    public MultiActionCallback(Object viewModel, int kind, Object state, Object navigator) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Every kind above 4, and any negative kind, lands here and switches plan creation to
            // the fixed model; this branch reads navigator as an int state that holds the icon
            // resource.
            default: {
                PlansViewModel plansViewModel = (PlansViewModel)this.viewModel;
                MutableState nameState = (MutableState)this.state;
                androidx.compose.runtime.MutableIntState imageVectorSource = (androidx.compose.runtime.MutableIntState)this.navigator;
                // The displayed name and icon are written to the caller's state first, then the
                // model id is sent to the view model as a ChangePlanCreationAIModel event.
                nameState.setValue("Gemini 2.5 Pro");
                imageVectorSource.setIntValue(IconResource.GeminiLogo.INSTANCE.resId);
                String modelId = "gemini-2.5-pro-preview-06-05";
                PlanIntent.ChangePlanCreationAIModel changePlanCreationAIModel = new PlanIntent.ChangePlanCreationAIModel(modelId);
                plansViewModel.handleEvent(changePlanCreationAIModel);
                return Unit.INSTANCE;
            }
            case 0: {
                ProjectListViewModel projectListViewModel = (ProjectListViewModel)this.viewModel;
                FocusRequester drawerState = (FocusRequester)this.state;
                SoftwareKeyboardController actionCallback = (SoftwareKeyboardController)this.navigator;
                // Kinds 0 and 1 reset search the same way for different view models: the query is
                // emptied, search is switched off, and then drawerState.freeFocus() runs.
                String query = "";
                UiEvent.SearchText searchText = new UiEvent.SearchText(query);
                projectListViewModel.onEvent(searchText);
                UiEvent.SearchSignal searchSignal = new UiEvent.SearchSignal(false);
                projectListViewModel.onEvent(searchSignal);
                drawerState.freeFocus();
                // The keyboard controller may be null; in that case focus is still released but
                // the keyboard is not hidden.
                if (actionCallback == null) return Unit.INSTANCE;
                actionCallback.hide();
                return Unit.INSTANCE;
            }
            case 1: {
                AIChatsViewModel aiChatsViewModel = (AIChatsViewModel)this.viewModel;
                FocusRequester drawerState = (FocusRequester)this.state;
                SoftwareKeyboardController actionCallback = (SoftwareKeyboardController)this.navigator;
                String query = "";
                AiChatIntent.SearchText searchText = new AiChatIntent.SearchText(query);
                aiChatsViewModel.onEvent(searchText);
                AiChatIntent.SearchSignal searchSignal = new AiChatIntent.SearchSignal(false);
                aiChatsViewModel.onEvent(searchSignal);
                drawerState.freeFocus();
                if (actionCallback == null) return Unit.INSTANCE;
                actionCallback.hide();
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context)this.viewModel;
                Todo todo = (Todo)this.state;
                State reminderState = (State)this.navigator;
                Intent intent = new Intent(context, FocsExplorer.class);
                intent.putExtra("todo", todo);
                intent.putExtra("project", ((ReminderTodoState)reminderState.getValue()).getProjectSingle());
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 3: {
                TodoDetailViewModel todoDetailViewModel = (TodoDetailViewModel)this.viewModel;
                MutableState iconState = (MutableState)this.state;
                MutableState nameState = (MutableState)this.navigator;
                // Unlike the default branch, kind 3 sets the icon through a plain MutableState
                // holding a boxed int, and sets it before the name.
                iconState.setValue(IconResource.GeminiLogo.INSTANCE.resId);
                nameState.setValue("Gemini 2.5 Pro");
                String modelId = "gemini-2.5-pro-preview-06-05";
                SummaryAction.ChangeTodoCreationAIModel changeTodoCreationAIModel = new SummaryAction.ChangeTodoCreationAIModel(modelId);
                todoDetailViewModel.onEvent(changeTodoCreationAIModel);
                return Unit.INSTANCE;
            }
            case 4: 
        }
        AccessController accessController = (AccessController)this.viewModel;
        MutableState mutableState = (MutableState)this.state;
        TodoListViewModel todoListViewModel = (TodoListViewModel)this.navigator;
        accessController.setVisible(false);
        mutableState.setValue(Boolean.FALSE);
        CreationMethod creationMethod = CreationMethod.SelectOptions;
        TodoViewAction.ChangeTodoCreationMethod changeTodoCreationMethod = new TodoViewAction.ChangeTodoCreationMethod(creationMethod);
        todoListViewModel.onEvent(changeTodoCreationMethod);
        return Unit.INSTANCE;
    }
}
