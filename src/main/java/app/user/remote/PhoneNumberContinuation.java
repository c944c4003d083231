/*
 * Holds the suspended state of RemoteUserRepositoryImpl.getUserPhoneNumber, namely the step label
 * and last resumed result. On resume it stores the result, flags the label and calls that method
 * again with itself as the continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = 1011, m = "getUserPhoneNumber")
public final class PhoneNumberContinuation extends ContinuationImpl {
    public int label;
    public final RemoteUserRepositoryImpl repository;
    public Object result;

    public PhoneNumberContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resumed so the suspended call picks up its state
        this.label |= Integer.MIN_VALUE;
        // Whatever the method returns, a suspension marker included, passes straight back to the
        // resuming caller.
        return this.repository.getUserPhoneNumber(this);
    }
}
