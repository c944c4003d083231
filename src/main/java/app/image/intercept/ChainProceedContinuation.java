/*
 * Keeps a suspended RealInterceptorChain.proceed call alive across a suspension point. The chain
 * and interceptor in use are parked in fields, result receives the resumed value, and
 * invokeSuspend hands control back to proceed with this frame.
 */
package app.image.intercept;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coil.intercept.RealInterceptorChain;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.RealInterceptorChain", f = "RealInterceptorChain.kt", l = 32, m = "proceed")
public final class ChainProceedContinuation extends ContinuationImpl
{
    public final RealInterceptorChain owner;
    public Object result;
    public int state;
    public RealInterceptorChain chain;
    public Interceptor interceptor;

    public ChainProceedContinuation(RealInterceptorChain owner, ContinuationImpl cc)
    {
        super(cc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Sign bit marks the continuation as resumed
        state |= Integer.MIN_VALUE;
        // Null is passed for the argument because a resumed Kotlin suspend call picks up its
        // values from this frame's fields.
        return owner.proceed(null, this);
    }
}
