/*
 * Coroutine body that opens the AI chats options menu by setting the captured expanded state to
 * true. It does no suspending work. create builds a fresh copy around the same MutableState for a
 * new continuation, and invoke runs create and then invokeSuspend straight away.
 */
package app.aichat3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.components.aichat_list.options.AIChatsOptionsMenuKt$AIChatsOptionsMenu$2$1", f = "AIChatsOptionsMenu.kt", l = {}, m = "invokeSuspend")
public final class AIChatsOptionsMenuContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // This is a Compose MutableState, so any composable that reads it is recomposed after the
    // write in invokeSuspend.
    public final MutableState<Boolean> $menuExpanded;

    public AIChatsOptionsMenuContinuation(MutableState<Boolean> mutableState, Continuation<? super AIChatsOptionsMenuContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$menuExpanded = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new AIChatsOptionsMenuContinuation(this.$menuExpanded, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AIChatsOptionsMenuContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resume is rethrown here, and the menu is then left as it was.
        ResultKt.throwOnFailure(obj);
        this.$menuExpanded.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
