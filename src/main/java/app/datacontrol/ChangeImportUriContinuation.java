/*
 * Coroutine body that writes a chosen import Uri into the view model's shared UI state. create
 * copies the captured view model and Uri into a new instance bound to a fresh continuation, and
 * invoke builds one and runs invokeSuspend at once. invokeSuspend replaces the state value with a
 * copy made by DataControlStateCopies and contains no suspending call, so one run finishes the
 * work.
 */
package app.datacontrol;

import kotlinx.coroutines.CoroutineScope;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Holds the view model and Uri captured at launch; the arity 2 passed to super matches the
 * two-argument invoke.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$changeImportUri$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ChangeImportUriContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DataControlViewModel this$0;
    public final Uri $uri;

    public ChangeImportUriContinuation(DataControlViewModel viewModel, Uri uri, kotlin.coroutines.Continuation<? super ChangeImportUriContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = viewModel;
        this.$uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChangeImportUriContinuation(this.this$0, this.$uri, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangeImportUriContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result; with the Unit that invoke passes, this
        // does nothing.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiState;
        // Only importUriSingle takes the passed Uri, and every
        // other field keeps its current value.
        mutableStateFlow.setValue(DataControlStateCopies.withImportUri((DataControlState) mutableStateFlow.getValue(), this.$uri));
        return Unit.INSTANCE;
    }
}
