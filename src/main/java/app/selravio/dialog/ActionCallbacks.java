/*
 * One no-argument callback whose behavior is chosen by kind, with first and second holding the two
 * captured values that each branch casts to its own types. Branches 0, 3 and 5 read a boolean from
 * a state object and send its opposite to a view model as an event. Branch 2 opens the note editor
 * with text taken from state, and branch 4 hands an HTTP/2 stream to its connection and handles an
 * IOException. Branch 1 and the default branch pass a scope and a new block to h0_2.c, and every
 * branch returns Unit.
 */
package app.selravio.dialog;

import app.bottomsheet.AccessController;
import app.chat.events.AiChatEvent;
import app.chat.events.FilesState;
import app.chat.events.FilesViewModel;
import app.projects.importing.ProjectListViewModel;
import app.projects.importing.ProjectState;
import app.projects.importing.UiEvent;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoState;
import app.todo.viewmodel.TodoViewAction;
import app.ui.blocker.EditNBlockerEffect;
import focs.explorer.viewmodel.FocsExplorerState;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.platform.Platform;

import kotlin.jvm.functions.Function0;

import Ri.h0_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ActionCallbacks implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 5, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: with kind 2, first must be a Context and second a State, or invoke
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public ActionCallbacks(int s, Object a, Object b) {
        this.kind = s;
        this.first = a;
        this.second = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ProjectListViewModel viewModel = (ProjectListViewModel) this.first;
                MutableState isDropdownExpanded$delegate = (MutableState) this.second;
                // Toggles the flag: if exportTodoSignal is currently true the event carries false,
                // and the reverse.
                viewModel.onEvent(new UiEvent.ExportTodosSignal(!((ProjectState) isDropdownExpanded$delegate.getValue()).exportTodoSignal));
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope $this$launch = (CoroutineScope) this.first;
                MutableState dismiss = (MutableState) this.second;
                h0_2.c($this$launch, null, null, new ReadOnlyComposable(dismiss, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context) this.first;
                State state2 = (State) this.second;
                Intent intent = new Intent(context, EditNoteActivity.class);
                // summaryText is read from the State when the callback runs, so the editor gets
                // the latest value, stored under the extra key intentText.
                intent.putExtra("intentText", ((FocsExplorerState) state2.getValue()).summaryText);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 3: {
                TodoListViewModel todoViewModel = (TodoListViewModel) this.first;
                State state3 = (State) this.second;
                todoViewModel.onEvent(new TodoViewAction.MoveTodosCheckBox(!((TodoState) state3.getValue()).moveTodosCheckBox));
                return Unit.INSTANCE;
            }
            case 4: {

                Http2Connection this_ = (Http2Connection) this.first;
                Http2Stream $stream = (Http2Stream) this.second;
                try {
                    // An IOException from this call is caught below, so it never leaves invoke.
                    this_.a.b($stream);
                } catch (IOException e) {
                    Platform.a.getClass();
                    Platform.b.i(4, "Http2Connection.Listener failure for " + this_.c, e);
                    try {
                        // After the failure the stream is given PROTOCOL_ERROR and the cause; an
                        // IOException from that call is dropped, so this branch still returns
                        // Unit.
                        $stream.c(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException e2) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                FilesViewModel viewModel2 = (FilesViewModel) this.first;
                State state4 = (State) this.second;
                viewModel2.onEvent(new AiChatEvent.IsFullScreen(!((FilesState) state4.getValue()).isFullScreen));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for kind 6 and any other unmatched value; it follows the same pattern as
                // branch 1, but the block carries the AccessController.
                CoroutineScope $this$launch2 = (CoroutineScope) this.first;
                AccessController accessController = (AccessController) this.second;
                h0_2.c($this$launch2, null, null, new EditNBlockerEffect(accessController, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
