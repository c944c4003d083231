/*
 * Holds the suspended state of RemoteUserRepositoryImpl.signUpUser, including a User kept across a
 * suspension; invokeSuspend saves the resumed value and calls the method again.
 */
package app.user.remote;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {205, 208}, m = "signUpUser")
public final class SignUpUserContinuation extends ContinuationImpl {
    // Keeps the User between suspension points so the resumed method can read it back.
    public User L$0;
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public SignUpUserContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry.
        return this.this$0.signUpUser(null, null, this);
    }
}
