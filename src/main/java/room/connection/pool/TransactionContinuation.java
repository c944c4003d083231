/*
 * Continuation for resuming PooledConnectionImpl.transaction; each resume stores the result, flags
 * label and re-enters transaction with this object.
 */
package room.connection.pool;

import java.io.Serializable;

import jvmcoroutines.ContinuationImpl;
import jvmcoroutines.DebugMetadata;

@DebugMetadata(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = {395, 399, 412, 412, 412}, m = "transaction")
public final class TransactionContinuation<R> extends ContinuationImpl {
    public final PooledConnectionImpl connection;
    public Object L$0;
    public Serializable L$1;
    public int I$0;
    public Object result;
    public int label;

    public TransactionContinuation(PooledConnectionImpl pooledConnectionImpl, ContinuationImpl continuation) {
        super(continuation);
        this.connection = pooledConnectionImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are fixed nulls, so the resumed call can rely only on what this object
        // holds.
        return this.connection.transaction(null, null, this);
    }
}
