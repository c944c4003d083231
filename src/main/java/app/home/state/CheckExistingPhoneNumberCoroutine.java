package app.home.state;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the phone verification screen launches on the view model's scope: it runs
 * checkExistingPhoneNumber once for the given view model.
 */
public final class CheckExistingPhoneNumberCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneVerificationViewModel viewModel;
    public int label;

    public CheckExistingPhoneNumberCoroutine(PhoneVerificationViewModel viewModel, Continuation<?> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CheckExistingPhoneNumberCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        return ((CheckExistingPhoneNumberCoroutine) (Object) create(o, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome = CheckExistingPhoneNumberCoroutineKt.checkExistingPhoneNumber(viewModel, this);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
