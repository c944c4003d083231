/*
 * Bundles many click handlers behind one no-argument Kotlin function. The constructor stores an
 * actionId and two untyped slots, and invoke casts the slots to whatever that id's branch expects,
 * so each id must be paired with matching objects or the cast throws ClassCastException. The
 * branches step a time picker, send events to several view models, set a string state, open a web
 * view, flip a dropdown state or check the exact-alarm permission. Any id outside 0 to 9 falls to
 * the alarm branch.
 */
package app.blocker.timelimit;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.compose.ComposeNodeUpdater;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;
import model.snapshot.ItemSnapshot;
import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;
import app.notes.viewmodel.NoteEditorViewModel;
import app.notes.viewmodel.NoteIntent;
import app.notes.viewmodel.NoteState;
import focs.explorer.viewmodel.FocsExplorerState;
import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoState;
import app.todo.viewmodel.TodoViewAction;
import app.menu.DropdownMenuModel;
import androidx.core.content.ContextCompat;

public final class ClickActions implements Function0 {
    public final int actionId;
    public final Object first;
    public final Object second;

    public ClickActions(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Passes a step of -10 to adjustTime; SettingsActions case 0 passes 1 to the same
                // function.
                TimeLimitRulesKt.adjustTime((MutableIntState) this.first, (MutableIntState) this.second, -10);
                return Unit.INSTANCE;
            case 1:
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.first;
                ItemSnapshot itemSnapshot = (ItemSnapshot) this.second;
                // OpenEventSignal is sent first and AddItem with the snapshot's id second, both
                // through the same onEvent.
                eventSystemViewModel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
                eventSystemViewModel.onEvent(new FocsEvent.AddItem(itemSnapshot.getId()));
                return Unit.INSTANCE;
            case 2:
                Context context = (Context) this.first;
                // The second slot becomes the page title under the "title" extra. The URL extra is
                // fixed, so every caller of this id opens the same page.
                Intent intent = ComposeNodeUpdater.createIntent(context, WebViewActivity.class, "title", (String) this.second);
                intent.putExtra("url", "https://vendor.example/release-notes/");
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState = (MutableState) this.first;
                // Overwrites the string state with the captured string, whatever it held before.
                mutableState.setValue((String) this.second);
                return Unit.INSTANCE;
            case 4:
                AIChatsViewModel aIChatsViewModel = (AIChatsViewModel) this.first;
                aIChatsViewModel.onEvent(new AiChatIntent.RegenerateAICreateChat((Chat) this.second));
                return Unit.INSTANCE;
            case 5:
                // An enum serializer's descriptor, library code merged into this class; no caller
                // builds this kind.
                throw new UnsupportedOperationException("kind " + this.actionId);
            case 6:
                State state = (State) this.first;
                NoteEditorViewModel noteEditorViewModel = (NoteEditorViewModel) this.second;
                // The font size goes up by one only while it is below 30, so it stops at 30. From
                // 29 it becomes 30; at 30 no event is sent.
                if (((NoteState) state.getValue()).singleFontSize < 30) {
                    noteEditorViewModel.onEvent(new NoteIntent.ChangeFontSizeOptions(((NoteState) state.getValue()).singleFontSize + 1));
                }
                return Unit.INSTANCE;
            case 7:
                State state2 = (State) this.first;
                TodoDetailViewModel todoDetailViewModel = (TodoDetailViewModel) this.second;
                // When secure summary is on, a click flips the dialog flag from its current value.
                // When it is off, the click only turns secure summary on, so the dialog needs a
                // second click.
                if (((FocsExplorerState) state2.getValue()).getSecureSummary()) {
                    todoDetailViewModel.onEvent(new SummaryAction.SecureSummaryDialog(!((FocsExplorerState) state2.getValue()).getSecureSummaryDialog()));
                } else {
                    todoDetailViewModel.onEvent(new SummaryAction.SecureSummary(true));
                }
                return Unit.INSTANCE;
            case 8:
                TodoListViewModel todoListViewModel = (TodoListViewModel) this.first;
                State state3 = (State) this.second;
                // Sends the negation of the checkbox value read at click time. The state itself is
                // not written here.
                todoListViewModel.onEvent(new TodoViewAction.MoveAIChatsCheckBox(!((TodoState) state3.getValue()).getMoveAIChatsCheckBox()));
                return Unit.INSTANCE;
            case 9:
                DropdownMenuModel dropdownMenuModel = (DropdownMenuModel) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                // The dropdown's dismiss callback is optional and runs first when set. The boolean
                // state is flipped whether or not it was set.
                Function0<Unit> dismiss = dropdownMenuModel.onDismiss;
                if (dismiss != null) {
                    dismiss.invoke();
                }
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                // On Android 12+ exact alarms need a permission; open its settings page when it is missing
                Context context2 = (Context) this.first;
                MutableState mutableState3 = (MutableState) this.second;
                if (Build.VERSION.SDK_INT >= 31) {
                    AlarmManager alarmManager = ContextCompat.getSystemService(context2, AlarmManager.class);
                    // A null AlarmManager is treated like a missing permission and leads to the
                    // settings page.
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        mutableState3.setValue(true);
                    } else {
                        // The package URI points the settings screen at this app. The boolean
                        // state is left unchanged on this path, so it only becomes true on a later
                        // click once the permission is granted.
                        Intent data = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").setData(Uri.fromParts("package", context2.getPackageName(), null));
                        context2.startActivity(data);
                    }
                } else {
                    // Below API 31 no runtime grant is checked, so the state is set directly.
                    mutableState3.setValue(true);
                }
                return Unit.INSTANCE;
        }
    }
}
