/*
 * Coroutine body that starts the reminder's MediaPlayer if the current ReminderTodoState has sound
 * enabled. It never suspends: invokeSuspend checks the flag once and returns Unit. create copies
 * the captured state and player into a fresh instance bound to a new continuation. invoke calls
 * create and then runs invokeSuspend at once.
 */
package app.activity;

import android.media.MediaPlayer;

import androidx.compose.runtime.State;

import feature.todo.reminder.ReminderTodoState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.reminder.views.TodoReminderHomeScreenKt$TodoReminderHomeScreen$1$1", f = "TodoReminderHomeScreen.kt", l = {}, m = "invokeSuspend")
public final class ReminderSoundContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaPlayer $player;
    public final State<ReminderTodoState> $state;

    public ReminderSoundContinuation(State<ReminderTodoState> state, MediaPlayer mediaPlayer, Continuation<? super ReminderSoundContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$state = state;
        this.$player = mediaPlayer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ReminderSoundContinuation(this.$state, this.$player, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReminderSoundContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the player is left
        // untouched in that case.
        ResultKt.throwOnFailure(obj);
        // The State is read when the coroutine runs, not when it was created, so a change to the
        // sound setting made before then is seen.
        if (this.$state.getValue().getSound()) {
            this.$player.start();
        }
        return Unit.INSTANCE;
    }
}
