package app.ui5;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Activity;
import android.net.Uri;

import app.bottomsheet.AccessController;
import app.chat.events.FilesViewModel;
import app.todo.viewmodel.TodoListViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ImagePickResultAction implements Function1 {
    public final AccessController $screenState;
    public final Activity $this_with;
    public final TodoListViewModel $todoViewModel;
    public final State $uiStateScroll$delegate;
    public final CoroutineScope $uiScope;
    /**
     * Handed to the launcher as is; this class never reads or writes it.
     */
    public final MutableState $imageUri$delegate;
    public final MutableState $uiState;
    public final FilesViewModel $filesViewModel;
    public final String $source;

    public ImagePickResultAction(CoroutineScope coroutineScope, MutableState mutableState, TodoListViewModel todoListViewModel, Activity activity, FilesViewModel filesViewModel, String str, State state, AccessController accessController, MutableState mutableState2) {
        this.$uiScope = coroutineScope;
        this.$uiState = mutableState;
        this.$todoViewModel = todoListViewModel;
        this.$this_with = activity;
        this.$filesViewModel = filesViewModel;
        this.$source = str;
        this.$uiStateScroll$delegate = state;
        this.$screenState = accessController;
        this.$imageUri$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A Boolean is required; null or another type makes this cast throw before any check runs.
        if (((Boolean) obj).booleanValue()) {
            MutableState state = this.$uiState;
            // Example: result true but uiState holds null gives no launch; result true with a Uri
            // stored gives exactly one launch per call.
            if (((Uri) state.getValue()) != null) {
                CameraLauncherAction launcher = new CameraLauncherAction(this.$todoViewModel, this.$this_with, this.$filesViewModel, this.$source, this.$uiStateScroll$delegate, this.$screenState, this.$imageUri$delegate, this.$uiState, null);
                // Each qualifying call launches a separate coroutine, so two quick true results
                // start two launchers.
                BuildersKt.launch(this.$uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launcher);
            }
        }
        return Unit.INSTANCE;
    }
}
