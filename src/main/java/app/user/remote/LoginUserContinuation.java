/*
 * Holds the suspended state of RemoteUserRepositoryImpl.loginUser; invokeSuspend stores the
 * resumed value and re-enters the method with this continuation.
 */
package app.user.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {258, 261}, m = "loginUser")
public final class LoginUserContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public LoginUserContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume, so the method reuses this object.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry; this continuation carries the state
        // instead.
        return this.this$0.loginUser(null, null, this);
    }
}
