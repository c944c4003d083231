/*
 * Click action and factory with eleven behaviours selected by kind, each reading first and second
 * as different types. Most branches update view models, Compose states or coroutines and return
 * Unit. Kind 8 returns a serial descriptor and kind 9 an opened SQLite connection, so callers of
 * those two kinds use the result.
 */
package app.todo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.countries.MultiTaskLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import androidx.compose.material3.SheetState;

import app.projects.importing.ProjectListViewModel;
import app.projects.importing.ProjectState;
import app.projects.importing.UiEvent;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;

import app.bottomsheet.AccessController;
import app.blocker.tabs.ProjectScreenClearLambda;
import app.archive.menu.ArchiveOptionsMenuCoroutineKt;
import app.compose.ComposeNodeUpdater;

import block.project.BlockProjectEvent;
import block.project.BlockProjectViewModel;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.text.input.TextFieldValue;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.Unit;

public final class MultiActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Always builds kind 10, which the default branch handles. In this constructor second is the
     * view model and first is the state.
     */
    public MultiActionLambda(TodoListViewModel second, MutableState first) {
        this.kind = 10;
        this.second = second;
        this.first = first;
    }

    /**
     * first and second must match the casts of the chosen kind; otherwise invoke throws
     * ClassCastException.
     */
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
                // Passes only the plain text of the current TextFieldValue to the callback;
                // selection and composition are dropped.
                limitLabel.invoke(((TextFieldValue) limitStartStamp.getValue()).getText());
                return Unit.INSTANCE;
            case 2:
                BlockProjectViewModel blockViewModel = (BlockProjectViewModel) this.first;
                MutableFloatState minutePreviewTarget = (MutableFloatState) this.second;
                // Decrements only above 1.0. For example, 5.0 becomes 4.0 and sends
                // ChangeTimeLimit(4); 1.0 stays and sends nothing; 1.5 becomes 0.5, and the int
                // cast sends 0.
                if (minutePreviewTarget.getFloatValue() > 1.0F) {
                    minutePreviewTarget.setFloatValue(minutePreviewTarget.getFloatValue() - 1.0F);
                    blockViewModel.handleEvent(new BlockProjectEvent.ChangeTimeLimit((int) minutePreviewTarget.getFloatValue()));
                }
                return Unit.INSTANCE;
            case 3:
                MutableState expandedStamp = (MutableState) this.first;
                State rawRuleItems = (MutableState) this.second;
                // Flips the expanded flag, then clears the list on collapse. The list held in the
                // state must support clear; an unmodifiable list throws
                // UnsupportedOperationException.
                expandedStamp.setValue(Boolean.valueOf(!((Boolean) expandedStamp.getValue()).booleanValue()));
                if (!((Boolean) expandedStamp.getValue()).booleanValue()) {
                    ((List) rawRuleItems.getValue()).clear();
                }
                return Unit.INSTANCE;
            case 4:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                AccessController notesListViewModel = (AccessController) this.second;
                // The launch does not wait, so invoke returns before ProjectScreenClearLambda
                // runs.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProjectScreenClearLambda(notesListViewModel, null));
                return Unit.INSTANCE;
            case 5:
                Context context = (Context) this.first;
                // createIntent receives the key "title" and the captured string, and the intent
                // also gets a fixed address as its url extra before the activity starts.
                Intent intent = ComposeNodeUpdater.createIntent(context, WebViewActivity.class, "title", (String) this.second);
                intent.putExtra("url", "https://privacy.example/privacy-policy/");
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 6:
                CoroutineScope launchScope = (CoroutineScope) this.first;
                SheetState sheetState = (SheetState) this.second;
                // The launched block ignores its scope argument and only forwards the
                // continuation, together with the sheet state, to archiveOptionsMenuCoroutine.
                BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ArchiveOptionsMenuCoroutineKt.archiveOptionsMenuCoroutine(sheetState, c));
                return Unit.INSTANCE;
            case 7:
                ProjectListViewModel pauseUntil = (ProjectListViewModel) this.first;
                State plan = (MutableState) this.second;
                // Sends the inverse of the current exportEditableSignal, so a state holding true
                // requests false.
                pauseUntil.onEvent(new UiEvent.ExportEditableSignal(!((ProjectState) plan.getValue()).getExportEditableSignal()));
                return Unit.INSTANCE;
            case 8:
                // Uses first as the serial name, CONTEXTUAL as the kind and no element
                // descriptors, with a MultiTaskLambda built from the serializer and 6 as the
                // builder block.
                return SerialDescriptorsKt.buildSerialDescriptor(
                        (String) this.first,
                        SerialKind.CONTEXTUAL.INSTANCE,
                        new SerialDescriptor[0],
                        (Function1) new MultiTaskLambda((KSerializer) this.second, 6));
            case 9:
                // Opens a connection through the driver, using second as the file name, and
                // returns it; this branch does not close it.
                return ((androidx.sqlite.SQLiteDriver) this.first).open((String) this.second);
            default:
                TodoListViewModel onSetReminderAlarmAction = (TodoListViewModel) this.second;
                MutableState setReminderTimestamp = (MutableState) this.first;
                // Clears the reminder time with an empty string, then sets the state flag to
                // false.
                onSetReminderAlarmAction.onAction(new TodoViewAction.UpdateTime(""));
                setReminderTimestamp.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
