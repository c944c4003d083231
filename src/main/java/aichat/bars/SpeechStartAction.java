/*
 * One click handler class with two behaviours, chosen by the constructor used. The chat
 * constructor sets kind 0. That kind either cancels an AI chat creation that is in progress, or
 * saves through a SaveChatEffect coroutine when the text field has text. The speech constructor
 * sets kind 1. That kind starts speech recognition if RECORD_AUDIO is granted and otherwise
 * requests it through the launcher. Three Object fields are shared by both kinds and cast back in
 * invoke.
 */
package aichat.bars;

import android.widget.Toast;

import kotlinx.coroutines.BuildersKt;

import app.blocker.edit2.ValueSetter;
import ai.chat.viewmodel.AIChatState;
import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;
import androidx.compose.ui.text.input.TextFieldValue;

import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SpeechStartAction implements Function0 {
    // For kind 0 these hold the chat state, the coroutine scope and the view model
    public final Object recognizer;
    /**
     * For kind 1, recognizer holds the SpeechRecognizer, intent holds the recognizer Intent and
     * callback holds the permission launcher. invoke casts them back according to kind, so a field
     * holding the wrong type throws ClassCastException.
     */
    public final Object intent;
    public final Object callback;
    public final Context context;
    public final MutableState state;
    /**
     * Set only by the constructors, to 1 for the speech constructor and 0 for the chat
     * constructor. invoke treats every value other than 0 as the speech path.
     */
    public final int kind;

    public SpeechStartAction(Context context, SpeechRecognizer recognizer, Intent intent, ActivityResultLauncher callback, MutableState state) {
        this.kind = 1;
        this.context = context;
        this.recognizer = recognizer;
        this.intent = intent;
        this.callback = callback;
        this.state = state;
    }

    public SpeechStartAction(State chatState, MutableState state, CoroutineScope scope, Context context, AIChatsViewModel viewModel) {
        this.kind = 0;
        this.recognizer = chatState;
        this.state = state;
        this.intent = scope;
        this.context = context;
        this.callback = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                State state = (State) this.recognizer;
                CoroutineScope scope = (CoroutineScope) this.intent;
                AIChatsViewModel viewModel = (AIChatsViewModel) this.callback;
                // While createAILoading is true, the same click cancels the pending creation
                // instead of saving.
                if (!((AIChatState) state.getValue()).createAILoading) {
                    MutableState textState = this.state;
                    int length = ((TextFieldValue) textState.getValue()).getText().length();
                    Context context = this.context;
                    // A field with no characters has length 0, so it gets a long toast from a
                    // string resource and no coroutine is started.
                    if (length > 0) {
                        // The ValueSetter runs on the text state after the save job ends, whether
                        // that job succeeded, failed or was cancelled.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AIChatBottomBarKt.SaveChatEffect(state, textState, viewModel, context, null)).invokeOnCompletion(new ValueSetter(2, textState));
                    } else {
                        Toast.makeText(context, context.getString(2131887365), Toast.LENGTH_LONG).show();
                    }
                } else {
                    viewModel.onEvent(new AiChatIntent.CancelCreateAICreateChat());
                }
                return Unit.INSTANCE;
            default:
                SpeechRecognizer recognizer = (SpeechRecognizer) this.recognizer;
                Intent intent = (Intent) this.intent;
                ActivityResultLauncher callback = (ActivityResultLauncher) this.callback;
                // 0 is PackageManager.PERMISSION_GRANTED, and only then does recognition start
                // here directly.
                if (ContextCompat.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0) {
                    recognizer.startListening(intent);
                    Boolean granted = Boolean.TRUE;
                    this.state.setValue(granted);
                } else {
                    // What happens after the user answers is decided by the launcher's registered
                    // result callback, not by this method.
                    callback.launch("android.permission.RECORD_AUDIO");
                }
                return Unit.INSTANCE;
        }
    }
}
