/*
 * Click handler that starts a CleanChatEffect coroutine in the given scope with the chat state,
 * activity, view model and mutable state. It then registers a PasswordActionListener, built from
 * the second activity, to run once that job ends. invoke returns straight away, so the effect and
 * the listener both run later.
 */
package aichat.bars;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ai.chat.viewmodel.AIChatsViewModel;

import app.selravio.dialog.PasswordActionListener;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SpeechLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final State state;
    public final Activity activity;
    public final AIChatsViewModel scope2;
    public final MutableState stateOne;
    public final Activity activityTwo;

    public SpeechLaunchAction(CoroutineScope scope, State state, Activity activity, AIChatsViewModel scope2, MutableState stateOne, Activity activityTwo) {
        this.scope = scope;
        this.state = state;
        this.activity = activity;
        this.scope2 = scope2;
        this.stateOne = stateOne;
        this.activityTwo = activityTwo;
    }

    @Override
    public final Object invoke() {
        // invokeOnCompletion fires whether the job completes normally, fails or is cancelled, so
        // the listener runs in all three cases.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanChatEffect(this.state, this.activity, this.scope2, this.stateOne, null)).invokeOnCompletion((kotlin.jvm.functions.Function1) new PasswordActionListener(this.activityTwo, 1));
        return Unit.INSTANCE;
    }
}
