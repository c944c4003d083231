package app.blocker.edit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.blocker.viewmodel2.BlockerAction;
import app.blocker.viewmodel2.GBlockerState;
import app.blocker.viewmodel2.GBlockerViewModel;

import app.chat.events.FilesViewModel;

import app.compose.animation.StringFormatter;

import app.files.ui.CloseAiChatsEffect;

import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;

import app.schedule.StoredSettings;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoState;
import app.todo.viewmodel.TodoViewAction;

import archive.ArchiveState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import gb.LinkUtilsKt;

import kotlin.Unit;

public final class ScreenActionTask implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke; values 0 to 5 have their own cases, and any other value runs
     * the step-plan removal branch.
     */
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object extra;

    public ScreenActionTask(TodoListViewModel todoListViewModel, Context context, State state) {
        this.kind = 4;
        this.value = state;
        this.target = context;
        this.extra = todoListViewModel;
    }

    /**
     * Kind 5: the scope goes in target, the view model in value and the MutableState in extra.
     */
    public ScreenActionTask(CoroutineScope coroutineScope, MutableState mutableState, FilesViewModel filesViewModel) {
        this.kind = 5;
        this.target = coroutineScope;
        this.extra = mutableState;
        this.value = filesViewModel;
    }

    /**
     * General form for kinds 0 to 3 and the default branch; the caller must pass objects whose
     * types match the casts in that kind's case.
     */
    public ScreenActionTask(ViewModel viewModel, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = viewModel;
        this.value = first;
        this.extra = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                GBlockerViewModel viewModel = (GBlockerViewModel) this.target;
                State blockerState = (State) this.value;
                MutableState showHardModeDialog = (MutableState) this.extra;
                // Hides the dialog before sending the event; the new hard-mode value is the
                // negation of the current state, e.g. hard mode true sends ChangeHardMode(false).
                showHardModeDialog.setValue(Boolean.FALSE);
                viewModel.handleEvent(new BlockerAction.ChangeHardMode(!((GBlockerState) blockerState.getValue()).getHardMode()));
                return Unit.INSTANCE;
            }
            case 1: {
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.target;
                StoredSettings optionDrawerMenu = (StoredSettings) this.value;
                Context context = (Context) this.extra;
                eventSystemViewModel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
                // Unpinned items are added by their sortIndex as a string, e.g. sortIndex 7 adds
                // "7"; pinned items only show a toast built from the resource id and context.
                if (!optionDrawerMenu.pinned) {
                    eventSystemViewModel.onEvent(new FocsEvent.AddItem(String.valueOf(optionDrawerMenu.sortIndex)));
                } else {
                    StringFormatter.showToast(context, 2131886121, context, 1);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.target;
                MutableState archiveState = (MutableState) this.value;
                MutableState eventSystemState = (MutableState) this.extra;
                // StartEventProcess is sent before UnArchiveAll, which gets the archive list and
                // event list as read at click time.
                eventSystemViewModel.onEvent(new FocsEvent.StartEventProcess());
                eventSystemViewModel.onEvent(new FocsEvent.UnArchiveAll(((ArchiveState) archiveState.getValue()).archiveList, ((EventSystemState) eventSystemState.getValue()).getEventList()));
                return Unit.INSTANCE;
            }
            case 3: {
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.target;
                MutableState eventSystemState = (MutableState) this.value;
                AIChat chat = (AIChat) this.extra;
                eventSystemViewModel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
                // The chat id is compared as a string against the event list, so the same chat is
                // not added twice; OpenEventSignal is sent either way.
                if (!((EventSystemState) eventSystemState.getValue()).getEventList().contains(String.valueOf(chat.getId()))) {
                    eventSystemViewModel.onEvent(new FocsEvent.AddItem(String.valueOf(chat.getId())));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                State uiState = (State) this.value;
                Context context = (Context) this.target;
                TodoListViewModel todoListViewModel = (TodoListViewModel) this.extra;
                // Opens the URL from the current state, then reports GoUrl with false and the same
                // URL; each call reads the state separately.
                LinkUtilsKt.openUrl(context, ((TodoState) uiState.getValue()).getGoUrl());
                todoListViewModel.onEvent(new TodoViewAction.GoUrl(false, ((TodoState) uiState.getValue()).getGoUrl()));
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) this.target;
                MutableState openAiChat = (MutableState) this.extra;
                FilesViewModel filesViewModel = (FilesViewModel) this.value;
                // The launch returns at once; closing the chats happens inside the effect on the
                // captured scope.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseAiChatsEffect(openAiChat, filesViewModel, null));
                return Unit.INSTANCE;
            }
            default: {
                PlansViewModel planViewModel = (PlansViewModel) this.target;
                StepBigPlan plan = (StepBigPlan) this.value;
                MutableState showRemoveStepPlanDialog = (MutableState) this.extra;
                // Removes the step, raises the update signal, then hides the confirm dialog, in
                // that order.
                planViewModel.handleEvent(new PlanIntent.RemoveStepBigPlan(plan));
                planViewModel.handleEvent(new PlanIntent.UpdateSignal(true));
                showRemoveStepPlanDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
