/*
 * Click handler that, when a user is present, launches SubmitPromptSuspend on the captured scope
 * with all the captured state; when no user is present, it opens JoinActivity instead. The user is
 * read from the current NoteState at click time, not when the handler was built.
 */
package app.actions3;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.compose.ComposeNodeUpdater;
import app.notes.viewmodel.NoteEditorViewModel;
import app.notes.viewmodel.NoteState;

import com.veldelix.focs.feature_focs.domain.model.user.User;
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SignUpOnClickAction implements Function0 {
    /**
     * State holding a NoteState. Only its user field is read here, and the whole State is also
     * handed to the coroutine.
     */
    public final State userState;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState preferences;
    public final NoteEditorViewModel viewModel;
    public final SoftwareKeyboardController snackbarHost;
    public final MutableState dataStore;

    public SignUpOnClickAction(State state, CoroutineScope coroutineScope, Context context, MutableState mutableState, NoteEditorViewModel noteEditorViewModel, SoftwareKeyboardController actionCallback, MutableState mutableState2) {
        this.userState = state;
        this.scope = coroutineScope;
        this.context = context;
        this.preferences = mutableState;
        this.viewModel = noteEditorViewModel;
        // Holds a SoftwareKeyboardController, forwarded as it is to SubmitPromptSuspend.
        this.snackbarHost = actionCallback;
        this.dataStore = mutableState2;
    }

    @Override
    public final Object invoke() {
        User user = ((NoteState) userState.getValue()).user;
        if (user != null) {
            // invoke returns without waiting for the launched block, which starts in default mode
            // with no extra context.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPromptSuspend(preferences, viewModel, scope, context, userState, snackbarHost, dataStore, null));
        } else {
            // Signed-out users are sent to the sign-up screen first.
            Intent intentCreateIntent = ComposeNodeUpdater.createIntent(context, JoinActivity.class, "view", "signUp");
            // The back extra is set to false on the intent after createIntent has received view
            // and signUp.
            intentCreateIntent.putExtra("back", false);
            context.startActivity(intentCreateIntent);
        }
        return Unit.INSTANCE;
    }
}
