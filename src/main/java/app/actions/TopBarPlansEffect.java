/*
 * A one-shot suspend block that moves focus to the top bar when the plan state says the top bar is
 * active. create copies the captured MutableState and FocusRequester into a new instance bound to
 * a continuation. invoke builds that instance and runs invokeSuspend on it at once, and
 * invokeSuspend returns Unit without suspending.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.focus.FocusRequester;

import app.plans.viewmodel.PlanState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.components.plan_list.bars.topbar.TopBarPlansKt$TopBarPlans$2$1", f = "TopBarPlans.kt", l = {}, m = "invokeSuspend")
public final class TopBarPlansEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState planState;

    public final FocusRequester topBar;

    public TopBarPlansEffect(MutableState mutableState, FocusRequester topBar, Continuation continuation) {
        super(2, continuation);
        this.planState = mutableState;
        this.topBar = topBar;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance, which shares the same captured state and requester
        // but is bound to the continuation passed in.
        return (Continuation<Unit>) (Continuation) new TopBarPlansEffect(this.planState, this.topBar, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TopBarPlansEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result carries a failure, it is rethrown here, before the plan state is
        // read.
        ResultKt.throwOnFailure(obj);
        // Reads the plan state once at run time. FocusRequester.c is called only while isTopBarActive is
        // true.
        if (((PlanState) this.planState.getValue()).isTopBarActive()) {
            FocusRequests.requestFocus(this.topBar);
        }
        return Unit.INSTANCE;
    }
}
