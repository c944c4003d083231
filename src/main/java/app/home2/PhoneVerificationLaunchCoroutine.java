/*
 * Coroutine body that starts the existing-phone-number check for a PhoneVerificationViewModel. It
 * launches CheckExistingPhoneNumberCoroutine in the view model's viewModelScope and returns
 * without waiting. The check's lifetime therefore follows the view model, not the scope of whoever
 * invoked this body.
 */
package app.home2;

import androidx.lifecycle.ViewModelKt;

import app.home.state.CheckExistingPhoneNumberCoroutine;
import app.home.state.PhoneVerificationViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.main.main.views.PhoneVerificationViewKt$PhoneVerificationView$2$1", f = "PhoneVerificationView.kt", l = {}, m = "invokeSuspend")
public final class PhoneVerificationLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneVerificationViewModel viewModel;

    public PhoneVerificationLaunchCoroutine(PhoneVerificationViewModel viewModel, Continuation<? super PhoneVerificationLaunchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    // Each run gets a new instance holding the same view model; the scope argument is not used.
    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PhoneVerificationLaunchCoroutine(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((PhoneVerificationLaunchCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is launched.
        ResultKt.throwOnFailure(result);
        PhoneVerificationViewModel vm = viewModel;
        // The empty context means the child takes the view-model scope's dispatcher unchanged, and
        // default start schedules it right away. Null is the usual completion for a coroutine body
        // handed to launch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckExistingPhoneNumberCoroutine(vm, null));
        return Unit.INSTANCE;
    }
}
