/*
 * Parks the locals of a suspended EngineInterceptor decode step, including the decoder in use and
 * an int position, so the step can continue after it was waiting. invokeSuspend records the
 * resumed value and re-enters the step with this frame.
 */
package app.image.intercept;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 203, m = "decode")
public final class DecodeContinuation extends ContinuationImpl
{
    public final EngineInterceptor owner;
    public Object result;
    public int state;
    public EngineInterceptor interceptor;
    public Q4.m sourceResult;
    public M4.b_2 components;
    public W4.h_2 request;
    public Object data;
    public W4.m options;
    public M4.c_2 listener;
    public O4.g_2 decoder;
    public int index;

    public DecodeContinuation(EngineInterceptor owner, ContinuationImpl cc)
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
        // Resumption goes through the static EngineInterceptor.b with owner first and this frame
        // last; the null arguments work because a resumed suspend call reads its values from the
        // saved fields.
        return EngineInterceptor.b(owner, null, null, null, null, null, null, this);
    }
}
