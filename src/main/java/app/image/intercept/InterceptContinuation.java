/*
 * Saves a suspended EngineInterceptor.intercept call, with the interceptor and chain it was
 * working on kept in fields. On resumption invokeSuspend records the delivered value and re-enters
 * intercept with this frame as its continuation.
 */
package app.image.intercept;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coil.intercept.EngineInterceptor;
import coil.intercept.RealInterceptorChain;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 75, m = "intercept")
public final class InterceptContinuation extends ContinuationImpl
{
    public final EngineInterceptor owner;
    public Object result;
    public int state;
    public EngineInterceptor interceptor;
    public RealInterceptorChain chain;

    public InterceptContinuation(EngineInterceptor owner, ContinuationImpl cc)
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
        // Null is passed for the chain because a resumed suspend call takes the chain from the
        // saved field.
        return owner.intercept(null, this);
    }
}
