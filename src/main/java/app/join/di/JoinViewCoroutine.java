/*
 * Coroutine body that checks the JoinState held in userState. When verification is not completed
 * and a user is present, it sends AuthEvent.ChangeView("verifyEmail") to the JoinViewModel. create
 * copies the captured state and view model into a fresh instance, and invoke builds that instance
 * and runs its body at once with Unit.
 */
package app.join.di;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.join.AuthEvent;
import app.join.JoinState;
import app.join.JoinViewModel;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinViewActivityKt$JoinViewActivity$2$1", f = "JoinViewActivity.kt", l = {}, m = "invokeSuspend")
public final class JoinViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<JoinState> userState;
    public final JoinViewModel verifier;

    public JoinViewCoroutine(State<JoinState> userState, JoinViewModel verifier, kotlin.coroutines.Continuation<? super JoinViewCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.userState = userState;
        this.verifier = verifier;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new JoinViewCoroutine(this.userState, this.verifier, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((JoinViewCoroutine) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons obj2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. Otherwise the body runs to the end
        // without suspending.
        kotlin.ResultKt.throwOnFailure(obj);

        // Send an unverified signed-in user to the e-mail verification view.
        if (!userState.getValue().getVerificationCompleted()) {
            // Both conditions must hold before the event is sent. For example,
            // verificationCompleted false with user null sends nothing.
            if (userState.getValue().getUser() != null) {
                verifier.handleEvent(new AuthEvent.ChangeView("verifyEmail"));
            }
        }
        return Unit.INSTANCE;
    }
}
