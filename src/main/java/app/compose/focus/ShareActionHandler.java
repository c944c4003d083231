package app.compose.focus;

import Fi.Function0;

import O0.x1_2;

import Ri.CoroutineScope;
import Ri.h0_2;

import android.app.Activity;

import c0.MutableState;

import d1.TextFieldValue;

import app.join.AuthEvent;
import app.join.JoinViewModel;
import app.compose.ToastUtils;

import ri.Unit;

/**
 * Handles the forgot-password action using the text held in state.
 */
public final class ShareActionHandler implements Function0 {

    public final MutableState state;
    public final JoinViewModel viewModel;
    public final Activity activity;
    public final CoroutineScope scope;
    public final x1_2 snackbarHost;

    public ShareActionHandler(MutableState mutableState, JoinViewModel joinViewModel, Activity activity, CoroutineScope coroutineScope, x1_2 snackbarHost) {
        this.state = mutableState;
        this.viewModel = joinViewModel;
        this.activity = activity;
        this.scope = coroutineScope;
        this.snackbarHost = snackbarHost;
    }

    @Override // Fi.Function0
    public final Object invoke() {
        // Empty text skips the ForgotPassword event. The toast then appears only when activity is
        // non-null, so a null activity gives no feedback at all.
        if (((TextFieldValue) this.state.getValue()).a.b.length() > 0) {
            this.viewModel.handleEvent(new AuthEvent.ForgotPassword(((TextFieldValue) this.state.getValue()).a.b));
        } else {
            Activity activity = this.activity;
            if (activity != null) {
                ToastUtils.showToast(activity, 2131886454, activity, 0);
            }
        }
        // Runs on both paths, after the event or the toast.
        h0_2.c(this.scope, null, null, new SnackbarDismissEffect(this.snackbarHost, null), 3);
        return Unit.INSTANCE;
    }
}
