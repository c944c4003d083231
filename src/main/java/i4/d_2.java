/*
 * Holds the state carried across suspensions of a p_2.I call, with e taking the resumed value and
 * f holding a label.
 */
package i4;

import B.p_2;

import util.concurrent.r_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.room.util.DBUtil__DBUtil_androidKt", f = "DBUtil.android.kt", l = {249, 251, 251}, m = "performSuspending")
public final class d_2<R> extends ContinuationImpl {
    public r_2 a;
    public Fi.l_2 b;
    public boolean c;
    public boolean d;
    public Object e;
    public int f;

    // Not meant to be used; always fails.
    public d_2() {
        super(null);
        throw null;
    }

    public d_2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.e = result;
        this.f |= Integer.MIN_VALUE;
        // Saves the resumed value in e and sets the sign bit of f, then reenters p_2.I with this
        // object as its continuation.
        return p_2.I(null, null, this, false, false);
    }
}
