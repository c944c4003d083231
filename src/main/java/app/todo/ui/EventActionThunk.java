/*
 * Runs one of nine click or toggle actions, chosen by caseIndex, each reading a target and a value
 * whose types depend on the case. Most cases send one or more events to a view model in a fixed
 * order. Some combine this with launching a coroutine, opening an activity, starting a file picker
 * or controlling media playback. Case 1 is the exception: it returns a Boolean instead of Unit, so
 * callers using it as a predicate must read the result.
 */
package app.todo.ui;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;

import apps.AppInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import block.project.BlockProjectEvent;
import block.project.BlockProjectState;
import block.project.BlockProjectViewModel;
import app.chat.events.AiChatEvent;
import app.chat.events.FilesViewModel;
import app.datacontrol.FileImportEvent;
import app.datacontrol.FileImportViewModel;
import app.menu.DropdownMenuModel;
import app.sheet.SheetStateJob;
import trash.item.TrashItem;
import app.util.ContextExtKt;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class EventActionThunk implements Function0 {
    public final int caseIndex;
    public final Object target;
    public final Object value;

    public EventActionThunk(int caseIndex, Object target, Object value) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    FilesViewModel viewModel = (FilesViewModel) this.target;
                    Todo todo = (Todo) value;
                    viewModel.onEvent(new AiChatEvent.OpenFileSignalVideoTodo(true));
                    viewModel.onEvent(new AiChatEvent.OpenFileSingleVideoTodo(todo));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    State selection = (State) this.target;
                    AppInfo app = (AppInfo) value;
                    // Returns true when the app's package name is in the black app list of the
                    // current project state. The state is read fresh on every call, so the answer
                    // follows state changes.
                    return ((BlockProjectState) selection.getValue()).getBlackAppListLive().contains(app.getPackageName());
                }
            case 2:
                {
                    BlockProjectViewModel viewModel = (BlockProjectViewModel) this.target;
                    State projectState = (State) value;
                    // Sends the negation of the current notificationLimit, so each call flips it:
                    // true becomes false and false becomes true.
                    viewModel.handleEvent(new BlockProjectEvent.ChangeNotificationLimit(!((BlockProjectState) projectState.getValue()).getNotificationLimit()));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    FileImportViewModel viewModel = (FileImportViewModel) this.target;
                    ActivityResultLauncher<String[]> launcher = (ActivityResultLauncher<String[]>) value;
                    // The import method is recorded before the picker starts, and the picker is
                    // filtered to the application/octet-stream MIME type.
                    viewModel.onEvent(new FileImportEvent.ImportMethodChange("device"));
                    launcher.launch(new String[]{"application/octet-stream"});
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    EventSystemViewModel viewModel = (EventSystemViewModel) this.target;
                    TrashItem item = (TrashItem) value;
                    viewModel.onEvent(FocsEvent.HideTrashInfo.INSTANCE);
                    viewModel.onEvent(new FocsEvent.OpenTrashItem(item.getId()));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) this.target;
                    SheetState sheetState = (SheetState) value;
                    // The coroutine is only launched here and not awaited, so invoke returns
                    // before the sheet job finishes.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetStateJob(sheetState, null));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Context context = (Context) this.target;
                    AIChatsViewModel viewModel = (AIChatsViewModel) value;
                    ContextExtKt.openActivity(context, FCoinMarketActivity.class);
                    // The activity is opened before either event is sent, and the menu is
                    // collapsed only after the market-opened event.
                    viewModel.onEvent(AiChatIntent.FCoinMarketOpened.INSTANCE);
                    viewModel.onEvent(new AiChatIntent.SetMenuExpanded(false));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    DropdownMenuModel menu = (DropdownMenuModel) this.target;
                    MutableState expanded = (MutableState) value;
                    Function0<Unit> onSelect = menu.onSelect;
                    if (onSelect != null) {
                        onSelect.invoke();
                    }
                    // The menu is collapsed even when onSelect is null.
                    expanded.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            // Any caseIndex outside 0 to 7 lands here and expects an ExoPlayer target.
            default:
                {
                    ExoPlayer player = (ExoPlayer) this.target;
                    MutableState touched = (MutableState) value;
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                    // The touched flag becomes true on every press, whether the press started or
                    // paused playback.
                    touched.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
        }
    }
}
