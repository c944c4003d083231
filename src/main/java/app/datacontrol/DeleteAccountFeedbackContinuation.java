/*
 * Coroutine body that applies the outcome of an account-deletion feedback call to the view model's
 * shared UI state. The Resource result is captured when the coroutine is created, and create
 * copies it with the view model into a new instance that invoke runs at once. invokeSuspend picks
 * a branch by the result's subtype, writes a copied state and logs under the view model's tag, all
 * without suspending.
 */
package app.datacontrol;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$deleteAccountFeedBack$1$2$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class DeleteAccountFeedbackContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Result to apply; only its subtype, and the message of an Error, are read.
    public final Resource<Unit> $result;
    public final DataControlViewModel this$0;

    public DeleteAccountFeedbackContinuation(Resource resource, DataControlViewModel viewModel,
                                             kotlin.coroutines.Continuation<? super DeleteAccountFeedbackContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$result = resource;
        this.this$0 = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DeleteAccountFeedbackContinuation(this.$result, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAccountFeedbackContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // uiState is read again inside each branch, so every copy starts from the value current at
        // that moment.
        MutableState mutableStateFlow = this.this$0.uiState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Resource<Unit> resource = this.$result;
        if (resource instanceof Resource.Success) {
            // Two fields are replaced: processing is cleared and completed is set to
            // true.
            mutableStateFlow.setValue(DataControlStateCopies.withFeedbackCompleted((DataControlState) mutableStateFlow.getValue()));
            Log.d("DataControlViewModel", "deleteAccountFeedBack: Success");
        } else if (resource instanceof Resource.Error) {
            // Only processing is replaced, set to false. The error message is
            // logged, not stored.
            mutableStateFlow.setValue(DataControlStateCopies.withFeedbackStopped((DataControlState) mutableStateFlow.getValue()));
            // If getMessage returns null, string concatenation logs it as the text null, for
            // example deleteAccountFeedBack: null.
            Log.d("DataControlViewModel", "deleteAccountFeedBack: " + ((Resource.Error) resource).getMessage());
        } else {
            // Loading leaves the state untouched; any other subtype throws, so a new Resource
            // subclass needs its own branch here.
            if (!(resource instanceof Resource.Loading)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
