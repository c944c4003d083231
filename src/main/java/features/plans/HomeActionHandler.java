package features.plans;

import app.bottomsheet.AccessController;

import app.compose.ComposeNodeUpdater;
import app.compose.animation.StringFormatter;

import app.insertplan.CloseSheetSecondContinuationKt;

import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.focus.FocusRequester;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoState;
import app.todo.viewmodel.TodoViewAction;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;
import com.veldelix.focs.feature_focs.domain.model.notes.Note;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;
import com.veldelix.focs.feature_focs.domain.model.project.Project;
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity;
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import app.home.state.LoginState;
import app.home.state.PhoneVerificationEvent;
import app.home.state.PhoneVerificationViewModel;

import trash.item.TrashItem;

public final class HomeActionHandler implements Function0 {
    /**
     * Selects the branch in invoke. The three slots below hold different types for each kind, so a
     * kind that does not match its arguments fails with a ClassCastException at the first cast.
     */
    public final int kind;

    public final ViewModel owner;
    public final Object payload;
    public final Object state;
    public final Object extra;

    /**
     * Builds the kind 4 handler, which invoke reaches through its default branch. The
     * PlansViewModel, MutableState, scope and FocusRequester go into owner, payload, state and
     * extra, matching the casts there.
     */
    public HomeActionHandler(PlansViewModel owner, MutableState payload, CoroutineScope state, FocusRequester extra) {
        this.kind = 4;
        this.owner = owner;
        this.payload = payload;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a CoroutineScope in state, a PlansViewModel owner, a Plan payload
                // and a SheetState in extra. The effect runs asynchronously, so invoke returns
                // before it finishes.
                BuildersKt.launch((CoroutineScope) this.state, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlanOptionsEffect((PlansViewModel) this.owner, (Plan) this.payload, (SheetState) this.extra, null));
                return Unit.INSTANCE;
            }
            case 1: {
                State todoState = (State) this.state;

                TodoListViewModel viewModel = (TodoListViewModel) this.owner;
                AccessController accessController = (AccessController) this.payload;
                MutableState showCustomBehaviorDialog = (MutableState) this.extra;

                TodoState state1 = (TodoState) todoState.getValue();
                // While AI creation is loading, the tap cancels it instead of acting on the
                // current page.
                if (state1.getCreateAILoading()) {
                    viewModel.onAction(new TodoViewAction.CancelCreateAITodoList(true));
                } else {
                    // Each listed pager id enables the access controller and then shows the dialog
                    // in the same way. Any other id leaves both untouched.
                    switch(((TodoState) todoState.getValue()).getPagerID()) {
                        case "restrictions":
                            accessController.setEnabled(true);
                            showCustomBehaviorDialog.setValue(Boolean.valueOf(true));
                            break;
                        case "plans":
                            accessController.setEnabled(true);
                            showCustomBehaviorDialog.setValue(Boolean.valueOf(true));
                            break;
                        case "notes":
                            accessController.setEnabled(true);
                            showCustomBehaviorDialog.setValue(Boolean.valueOf(true));
                            break;
                        case "aiChats":
                            accessController.setEnabled(true);
                            showCustomBehaviorDialog.setValue(Boolean.valueOf(true));
                            break;
                        case "files":
                            accessController.setEnabled(true);
                            showCustomBehaviorDialog.setValue(Boolean.valueOf(true));
                            break;
                        case "todos":
                            accessController.setEnabled(true);
                            showCustomBehaviorDialog.setValue(Boolean.valueOf(true));
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                State eventState = (State) this.state;
                EventSystemViewModel viewModel = (EventSystemViewModel) this.owner;

                TrashItem item = (TrashItem) this.payload;
                Context context = (Context) this.extra;

                // A tap does nothing while a transaction is active.
                if (!((EventSystemState) eventState.getValue()).getTransactionActive()) {
                    // With the event signal on, the tap opens the signal and then toggles the
                    // item's id in the event list: an absent id is added and a present one is
                    // removed.
                    if (((EventSystemState) eventState.getValue()).getEventSignal()) {
                       viewModel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
                       // The list is read after OpenEventSignal has been sent, so the add or
                       // remove decision is based on the state at that moment.
                       ArrayList<String> eventList = ((EventSystemState) eventState.getValue()).getEventList();
                       String key = item.getId();
                       if (!eventList.contains(key)) {
                           viewModel.onEvent(new FocsEvent.AddItem(key));
                       } else {
                           viewModel.onEvent(new FocsEvent.RemoveItem(key));
                       }
                    } else if (!((EventSystemState) eventState.getValue()).getEventList().contains(item.getId()) && !((EventSystemState) eventState.getValue()).getEventSignal()) {
                        boolean encrypted = item.getEncrypted();
                        if (encrypted) {
                            // An encrypted item is never opened; only a toast with a string
                            // resource is shown.
                            StringFormatter.showToast(context, 2131887143, context, 0);
                        } else {
                            if (encrypted) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Open the item in the editor that matches its type
                            switch (item.getType()) {
                                // Each case opens its editor only when the item carries the
                                // matching non-null model. A null model, or a type not listed
                                // here, does nothing.
                                case "aiChat": {
                                    AIChat chat = item.getChat();
                                    if (chat != null) {
                                        Intent intent = ComposeNodeUpdater.createIntent(context, AIChatActivity.class, "direction", "OLD");
                                        intent.putExtra("aiChat", chat);
                                        context.startActivity(intent);
                                    }
                                    break;
                                }
                                case "project": {
                                    Project project = item.getProject();
                                    if (project != null) {
                                        // A project that is itself encrypted is refused with its
                                        // own toast, even though the trash item passed the
                                        // encryption check above.
                                        if (project.getEncrypted()) {
                                            StringFormatter.showToast(context, 2131886437, context, 0);
                                            break;
                                        }
                                        // The project screen is built with a plain Intent and
                                        // given FROM_WIDGET false and the project's colour. The
                                        // other editors get direction OLD through createIntent.
                                        Intent intent = new Intent(context, TodoHomeActivity.class);
                                        intent.putExtra("FROM_WIDGET", false);
                                        intent.putExtra("project", project);
                                        intent.putExtra("color", project.getColorRandom());
                                        context.startActivity(intent);
                                    }
                                    break;
                                }
                                case "note": {
                                    Note note = item.getNote();
                                    if (note != null) {
                                        Intent intent = ComposeNodeUpdater.createIntent(context, EditNoteActivity.class, "direction", "OLD");
                                        intent.putExtra("note", note);
                                        context.startActivity(intent);
                                    }
                                    break;
                                }
                                case "plan": {
                                    Plan plan = item.getPlan();
                                    if (plan != null) {
                                        Intent intent = ComposeNodeUpdater.createIntent(context, EditPlanActivity.class, "direction", "OLD");
                                        intent.putExtra("plan", plan);
                                        context.startActivity(intent);
                                    }
                                    break;
                                }
                                case "files":
                                    // Files are never opened from here. A non-null file list only
                                    // produces a toast, and a null list does nothing.
                                    if (item.getFiles() != null) {
                                        StringFormatter.showToast(context, 2131887142, context, 0);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LoginState loginState = (LoginState) this.state;
                PhoneVerificationViewModel viewModel = (PhoneVerificationViewModel) this.owner;

                Activity activity = (Activity) this.payload;
                Function0 onVerified = (Function0) this.extra;

                // Dispatches on the ordinal of the current step: 0 sends a code using the
                // activity, 1 verifies it and 2 calls onVerified. Any other ordinal throws
                // NoWhenBranchMatchedException.
                switch (loginState.getCurrentStep().ordinal()) {
                    case 0:
                        viewModel.onEvent(new PhoneVerificationEvent.SendVerificationCode(activity));
                        break;
                    case 1:
                        viewModel.onEvent(PhoneVerificationEvent.VerifyCode.INSTANCE);
                        break;
                    case 2:
                        onVerified.invoke();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            default: {
                PlansViewModel viewModel = (PlansViewModel) this.owner;

                MutableState isDateTimePickerVisible = (MutableState) this.payload;
                CoroutineScope coroutineScope = (CoroutineScope) this.state;
                FocusRequester insertDataBottomSheetState = (FocusRequester) this.extra;

                // The date update is sent and the picker hidden before anything is handed to the
                // scope. Only giving focus back goes through CloseSheetSecondContinuation.
                viewModel.handleEvent(new PlanIntent.UpdateDate(""));
                isDateTimePickerVisible.setValue(Boolean.FALSE);
                // The lambda ignores its scope argument and suspends in
                // closeSheetSecondContinuation with the FocusRequester held in extra. launch
                // returns at once, so invoke does not wait for focus to move.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CloseSheetSecondContinuationKt.closeSheetSecondContinuation(insertDataBottomSheetState, continuation));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor for every kind. Its parameter order (state, owner, payload, extra, kind)
     * differs from the field order, so callers must match arguments by role, not by position.
     */
    public HomeActionHandler(Object state, ViewModel owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }
}
