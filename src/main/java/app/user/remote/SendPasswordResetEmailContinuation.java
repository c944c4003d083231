package app.user.remote;

import xi.c_2;
import xi.e_2;

@e_2(c = "com.veldelix.focs.feature_focs.data.repository_remote.user.RemoteUserRepositoryImpl", f = "RemoteUserRepositoryImpl.kt", l = {326}, m = "sendPasswordResetEmail")
public final class SendPasswordResetEmailContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteUserRepositoryImpl this$0;

    public SendPasswordResetEmailContinuation(RemoteUserRepositoryImpl remoteUserRepositoryImpl, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = remoteUserRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes a resumption from a first call; without it
        // sendPasswordResetEmail would treat the null argument as new input.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendPasswordResetEmail(null, this);
    }
}
