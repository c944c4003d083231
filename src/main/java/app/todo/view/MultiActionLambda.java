package app.todo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.countries.MultiTaskLambda;

import kotlinx.coroutines.CoroutineScope;

import X.X0_2;

import app.projects.importing.ProjectListViewModel;
import app.projects.importing.ProjectState;
import app.projects.importing.UiEvent;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;

import app.bottomsheet.AccessController;
import app.blocker.tabs.ProjectScreenClearLambda;
import app.archive.menu.ArchiveOptionsMenuCoroutine;
import app.compose.ComposeNodeUpdater;

import block.project.BlockProjectEvent;
import block.project.BlockProjectViewModel;

import c0.h0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import d1.D_2;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.Unit;

/**
 * kind selects one of eleven behaviours, and first and second must have the types cast in that
 * branch. The two-argument typed constructor always gives kind 10, which the default branch
 * handles.
 */
public final class MultiActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionLambda(TodoListViewModel second, MutableState first) {
        this.kind = 10;
        this.second = second;
        this.first = first;
    }

    public MultiActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Todo owner3x = (Todo) this.first;
                TodoListViewModel owner3y = (TodoListViewModel) this.second;
                owner3x.setCreated(true);
                owner3y.onAction(new TodoViewAction.Update(owner3x));
                return Unit.INSTANCE;
            case 1:
                Function1 limitLabel = (Function1) this.first;
                MutableState limitStartStamp = (MutableState) this.second;
                limitLabel.invoke(((D_2) limitStartStamp.getValue()).a.b);
                return Unit.INSTANCE;
            case 2:
                BlockProjectViewModel blockViewModel = (BlockProjectViewModel) this.first;
                h0_2 minutePreviewTarget = (h0_2) this.second;
                // Steps down by one only while the value is above 1.0, so it never drops below 1.
                // For example, 3.0 becomes 2.0 and sends 2. 2.5 becomes 1.5 and sends 1 because of
                // the int cast. At 1.0 nothing happens.
                if (minutePreviewTarget.d() > 1.0F) {
                    minutePreviewTarget.o(minutePreviewTarget.d() - 1.0F);
                    blockViewModel.handleEvent(new BlockProjectEvent.ChangeTimeLimitEvent((int) minutePreviewTarget.d()));
                }
                return Unit.INSTANCE;
            case 3:
                MutableState expandedStamp = (MutableState) this.first;
                State rawRuleItems = (MutableState) this.second;
                expandedStamp.setValue(Boolean.valueOf(!((Boolean) expandedStamp.getValue()).booleanValue()));
                // Reads the value just flipped: collapsing clears the rule list in place,
                // expanding leaves it as is.
                if (!((Boolean) expandedStamp.getValue()).booleanValue()) {
                    ((List) rawRuleItems.getValue()).clear();
                }
                return Unit.INSTANCE;
            case 4:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                AccessController notesListViewModel = (AccessController) this.second;
                Ri.h0_2.c(coroutineScope, null, null, new ProjectScreenClearLambda(notesListViewModel, null), 3);
                return Unit.INSTANCE;
            case 5:
                Context context = (Context) this.first;
                // Opens WebViewActivity with the given string as title and a fixed url extra.
                Intent intent = ComposeNodeUpdater.createIntent(context, WebViewActivity.class, "title", (String) this.second);
                intent.putExtra("url", "https://privacy.example/privacy-policy/");
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 6:
                CoroutineScope launchScope = (CoroutineScope) this.first;
                X0_2 sheetState = (X0_2) this.second;
                Ri.h0_2.c(launchScope, null, null, new ArchiveOptionsMenuCoroutine(sheetState, null), 3);
                return Unit.INSTANCE;
            case 7:
                ProjectListViewModel pauseUntil = (ProjectListViewModel) this.first;
                State plan = (MutableState) this.second;
                // Sends the negation of the current exportEditableSignal, so the toggle goes
                // through the view model rather than writing the state.
                pauseUntil.onEvent(new UiEvent.ExportEditableSignal(!((ProjectState) plan.getValue()).exportEditableSignal));
                return Unit.INSTANCE;
            case 8:
                return fj.h_2.c(
                        (String) this.first,
                        fj.c_2.b_2.a,
                        new fj.e_2[0],
                        new MultiTaskLambda((dj.f_2) this.second, 6));
            case 9:
                return ((c4.a_2.a_3) this.first).a((String) this.second);
            default:
                TodoListViewModel onSetReminderAlarmAction = (TodoListViewModel) this.second;
                MutableState setReminderTimestamp = (MutableState) this.first;
                // The empty time string is sent before the flag is cleared.
                onSetReminderAlarmAction.onAction(new TodoViewAction.UpdateTime(""));
                setReminderTimestamp.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
