/*
 * Holds the suspended state of RemoteUserRepositoryImpl.signInWithGoogle, including a User and a
 * String kept across suspensions; invokeSuspend stores the resumed value and re-enters the method.
 */
package app.user.remote;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {232, 241, 244}, m = "signInWithGoogle")
public final class SignInWithGoogleContinuation extends ContinuationImpl {
    // L$0 and L$1 hold values the method needs after it resumes, read back once label says where
    // it stopped.
    public User L$0;
    public String L$1;
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public SignInWithGoogleContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resume, so the method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry.
        return this.this$0.signInWithGoogle(null, this);
    }
}
