package feature.settings.contact;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * Hides the keyboard of the contact form before its message goes to the mail app. A null
 * controller leaves nothing to hide.
 */
public final class ContactDismissCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SoftwareKeyboardController keyboardController;

    public ContactDismissCoroutine(SoftwareKeyboardController keyboardController, kotlin.coroutines.Continuation completion) {
        super(2, (kotlin.coroutines.Continuation<Object>) completion);
        this.keyboardController = keyboardController;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ContactDismissCoroutine(keyboardController, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContactDismissCoroutine) (Object) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (this.keyboardController != null) {
            this.keyboardController.hide();
        }
        return kotlin.Unit.INSTANCE;
    }
}
