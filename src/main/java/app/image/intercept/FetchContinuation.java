/*
 * Parks the locals of a suspended EngineInterceptor.fetch step, including the fetcher in use and
 * an int position, so the step can continue where it stopped. invokeSuspend stores the resumed
 * value and calls fetch again with this frame.
 */
package app.image.intercept;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 169, m = "fetch")
public final class FetchContinuation extends ContinuationImpl
{
    public final EngineInterceptor owner;
    public Object result;
    public int state;
    public EngineInterceptor interceptor;
    public M4.b_2 components;
    public W4.h_2 request;
    public Object data;
    public W4.m options;
    public M4.c_2 listener;
    public Q4.h_2 fetcher;
    public int index;

    public FetchContinuation(EngineInterceptor owner, ContinuationImpl cc)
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
        // All five data arguments are null because a resumed suspend call reads its inputs back
        // from this frame's fields.
        return owner.fetch(null, null, null, null, null, this);
    }
}
