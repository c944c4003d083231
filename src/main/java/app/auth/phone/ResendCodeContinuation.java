/*
 * Carries the suspended state of resendVerificationCode on a PhoneAuthManager, saving the resume
 * value and restarting that method with itself.
 */
package app.auth.phone;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case_remote.user.phone_verification.PhoneVerificationUseCase", f = "PhoneVerificationUseCase.kt", l = {183}, m = "resendVerificationCode")
public final class ResendCodeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PhoneAuthManager this$0;


    public ResendCodeContinuation(PhoneAuthManager phoneVerificationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this. this$0 = phoneVerificationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits before re-entering.
        this.label |= Integer.MIN_VALUE;
        // Null fills the three leading arguments, so only this continuation, passed last, brings
        // data into the call.
        return this.this$0.resendVerificationCode(null, null, null, this);
    }
}
