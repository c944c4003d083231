/*
 * Handles a forgot-password action. When the captured text field holds text, it sends that text to
 * JoinViewModel as an AuthEvent.ForgotPassword; otherwise it shows a toast through ToastUtils. In
 * both cases it then launches DismissEffect with the captured SoftwareKeyboardController in the
 * given coroutine scope.
 */
package app.compose.focus;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

import app.join.AuthEvent;
import app.join.JoinViewModel;
import app.compose.ToastUtils;

import kotlin.Unit;

public final class ShareActionHandler implements Function0 {

    public final MutableState state;
    public final JoinViewModel viewModel;
    public final Activity activity;
    public final CoroutineScope scope;
    public final SoftwareKeyboardController snackbarHost;

    public ShareActionHandler(MutableState mutableState, JoinViewModel joinViewModel, Activity activity, CoroutineScope coroutineScope, SoftwareKeyboardController snackbarHost) {
        this.state = mutableState;
        this.viewModel = joinViewModel;
        this.activity = activity;
        this.scope = coroutineScope;
        this.snackbarHost = snackbarHost;
    }

    @Override // Fi.Function0
    public final Object invoke() {
        // Only an empty string is rejected. Text made only of spaces has a length above zero and
        // is sent as is.
        if (((TextFieldValue) this.state.getValue()).getText().length() > 0) {
            // The state is read again here, so the event carries the field's current text.
            this.viewModel.handleEvent(new AuthEvent.ForgotPassword(((TextFieldValue) this.state.getValue()).getText()));
        } else {
            Activity activity = this.activity;
            // With no Activity, the empty-field case shows nothing, but the dismiss coroutine
            // below still launches.
            if (activity != null) {
                ToastUtils.showToast(activity, 2131886454, activity, 0);
            }
        }
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DismissEffect(this.snackbarHost).invoke(continuation));
        return Unit.INSTANCE;
    }
}
