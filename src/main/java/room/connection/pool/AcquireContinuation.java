/*
 * Continuation for resuming Pool.acquire: each resume stores the delivered result, sets the top
 * bit of label and calls acquire again with this object.
 */
package room.connection.pool;

import jvmcoroutines.ContinuationImpl;
import jvmcoroutines.DebugMetadata;

@DebugMetadata(c = "androidx.room.coroutines.Pool", f = "ConnectionPoolImpl.kt", l = {231}, m = "acquire")
public final class AcquireContinuation extends ContinuationImpl {
    public Pool L$0;
    public Object result;
    public int label;

    public final Pool pool;

    public AcquireContinuation(Pool pool, ContinuationImpl continuation) {
        super(continuation);
        this.pool = pool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.pool.acquire(this);
    }
}
