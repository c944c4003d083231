/*
 * Bridges an OkHttp Call to a suspended coroutine. As the Callback, it resumes the continuation
 * with the Response or with the IOException. As a Function1 taking a cause, it cancels the call
 * and ignores any Throwable that cancel throws.
 */
package app.imageloader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CallContinuation implements Callback, Function1 {
    public final Call call;
    public final CancellableContinuation continuation;

    public CallContinuation(Call call, CancellableContinuation cancellableContinuation) {
        this.call = call;
        this.continuation = cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object cause) {
        try {
            // After this cancel, onFailure sees isCanceled and does not resume the continuation.
            this.call.cancel();
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
        // The continuation is resumed with the failure only when the call is not cancelled; otherwise the
        // IOException is dropped.
        if (!call.isCanceled()) {
            this.continuation.resumeWith(ResultKt.createFailure(iOException));
        }
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        // The Response itself is resumed as the success value, with no wrapping.
        this.continuation.resumeWith(response);
    }
}
