/*
 * Coroutine body that finishes the activity, and the activities below it in its task that share
 * its affinity, only when the EventSystemState in the held state reports that the background task
 * file was written. The flag is checked once per run, so a later change has no effect until the
 * body runs again.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

import eventsystem.EventSystemState;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.views.TrashHomeScreenKt$TrashHomeScreen$4$1", f = "TrashHomeScreen.kt", l = {}, m = "invokeSuspend")
public final class FinishAffinityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final MutableState state;

    public FinishAffinityEffect(MutableState stateHolder, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.state = stateHolder;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies keep the same state holder and activity.
        return (Continuation<Unit>) (Continuation) new FinishAffinityEffect(this.state, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FinishAffinityEffect) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before the state is read.
        ResultKt.throwOnFailure(result);
        // When the flag is false the body only returns Unit, and the activity stays open.
        if (((EventSystemState) this.state.getValue()).getBackgroundTaskFileWritten()) {
            this.activity.finishAffinity();
        }
        return Unit.INSTANCE;
    }
}
