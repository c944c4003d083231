/*
 * Coroutine body that sets the captured AccessController's visibility to false and finishes with
 * Unit. The create method copies only the controller reference into a new instance tied to the
 * given continuation. The invoke method builds that instance and runs its body at once, with Unit
 * as the resume value.
 */
package app.ui.blocker;

import app.bottomsheet.AccessController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditNBlockerScreenKt$EditNBlockerScreen$2$2$1$1", f = "EditNBlockerScreen.kt", l = {}, m = "invokeSuspend")
public final class EditNBlockerResetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // The controller shared by this instance and every copy made by create. The setVisible call
    // always goes to this one object.
    public final AccessController $state;

    public EditNBlockerResetEffect(AccessController accessController, Continuation<? super EditNBlockerResetEffect> continuation) {
        // The 2 passed to the superclass is the lambda's arity, matching Function2's scope and
        // continuation parameters.
        super(2, (Continuation) continuation);
        this.$state = accessController;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EditNBlockerResetEffect(this.$state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope cast can throw ClassCastException if the first argument is not a
        // CoroutineScope, before any state changes.
        return ((EditNBlockerResetEffect) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, so the visibility change happens only on a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        this.$state.setVisible(false);
        return Unit.INSTANCE;
    }
}
