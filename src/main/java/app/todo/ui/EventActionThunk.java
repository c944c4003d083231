package app.todo.ui;

import G2.y_2;

import Ri.h0_2;

import X.X0_2;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;

import app.apps.AppInfo;
import app.apps.AppSelectionState;
import app.blockproject.BlockProjectIntent;
import block.project.BlockProjectState;
import block.project.BlockProjectViewModel;
import app.chat.events.FilesEvent;
import app.chat.events.FilesViewModel;
import app.fileimport.FileImportIntent;
import app.datacontrol.FileImportViewModel;
import app.menu.DropdownMenuModel;
import app.sheet.SheetStateJob;
import trash.item.TrashItem;
import app.util.ContextExtKt;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import g.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * caseIndex picks both the action and how target and value are cast. A mismatched pair fails with
 * ClassCastException only when invoked.
 */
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
                    viewModel.onEvent(new FilesEvent.SetPlayerVisible(true));
                    viewModel.onEvent(new FilesEvent.SelectTodo(todo));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    State selection = (State) this.target;
                    AppInfo app = (AppInfo) value;
                    // Returns a Boolean instead of Unit. It is true only when the app's package
                    // name is in the blacklist, read fresh on each call.
                    return ((AppSelectionState) selection.getValue()).blacklist.contains(app.packageName);
                }
            case 2:
                {
                    BlockProjectViewModel viewModel = (BlockProjectViewModel) this.target;
                    State projectState = (State) value;
                    // Sends the opposite of the limit flag as read at click time, so each click
                    // toggles it.
                    viewModel.onIntent(new BlockProjectIntent.SetNotificationLimit(!((BlockProjectState) projectState.getValue()).notificationLimitEnabled));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    FileImportViewModel viewModel = (FileImportViewModel) this.target;
                    i_2 launcher = (i_2) value;
                    // The source intent is sent before the launcher call with its single MIME
                    // type.
                    viewModel.onIntent(new FileImportIntent.SelectSource("device"));
                    launcher.a(new String[]{"application/octet-stream"});
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    EventSystemViewModel viewModel = (EventSystemViewModel) this.target;
                    TrashItem item = (TrashItem) value;
                    // The trash info is hidden before the item is opened by its id.
                    viewModel.onEvent(FocsEvent.HideTrashInfo.INSTANCE);
                    viewModel.onEvent(new FocsEvent.OpenTrashItem(item.id));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) this.target;
                    X0_2 sheetState = (X0_2) value;
                    h0_2.c(scope, null, null, new SheetStateJob(sheetState, null), 3);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Context context = (Context) this.target;
                    AIChatsViewModel viewModel = (AIChatsViewModel) value;
                    // The activity is started first; only then does the view model record the
                    // opening and collapse the menu.
                    ContextExtKt.openActivity(context, FCoinMarketActivity.class);
                    viewModel.onIntent(AiChatIntent.FCoinMarketOpened.INSTANCE);
                    viewModel.onIntent(new AiChatIntent.SetMenuExpanded(false));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    DropdownMenuModel menu = (DropdownMenuModel) this.target;
                    MutableState expanded = (MutableState) value;
                    // A null onSelect is skipped, but the menu is still collapsed.
                    Function0<Unit> onSelect = menu.onSelect;
                    if (onSelect != null) {
                        onSelect.invoke();
                    }
                    expanded.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            // Reached for every caseIndex outside 0 to 7.
            default:
                {
                    y_2 player = (ExoPlayer) this.target;
                    MutableState touched = (MutableState) value;
                    if (player.L()) {
                        player.pause();
                    } else {
                        player.M();
                    }
                    // touched becomes true whichever branch ran.
                    touched.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
        }
    }
}
