/*
 * Recognises a stream by two fixed four-byte values at its start, and otherwise passes output
 * setup, the c call and reading straight to one D_2 built for the media type "image/avif". Its
 * only other state is a B_2 made with the value 4, which each check reuses.
 */
package i3;

import J2.B_2;

import f3.A_2;
import f3.D_2;
import f3.i_2;
import f3.m;
import f3.n_2;
import f3.o_2;

import java.util.List;

import og.J_2;
import og.u_2;

public final class a_2 implements m {
    
    public final B_2 a;
    public final D_2 b;

    public a_2()
    {
        this.a = new B_2(4);
        this.b = new D_2(-1, -1, "image/avif");
    }

    @Override

    public final boolean a(n_2 extractorInput)
    {
        i_2 input = ((i_2) extractorInput);
        input.m(4, false);
        B_2 buffer = this.a;
        // Expects an "ftyp" box whose major brand is "avif".
        buffer.C(4);
        input.b(buffer.a, 0, 4, false);
        // The second value is read only if the first one matches, so a stream that fails the first
        // test is read no further; any mismatch returns false.
        if((buffer.v())==1718909296) {
            buffer.C(4);
            input.b(buffer.a, 0, 4, false);
            if((buffer.v())==1635150182) {
                return true;
            }
        }
        return false;
    }

    @Override

    public final void b(o_2 extractorOutput)
    {
        this.b.b(extractorOutput);
    }

    @Override

    public final void c(long position, long timeUs)
    {
        this.b.c(position, timeUs);
    }

    @Override

    public final m e()
    {
        return this;
    }

    @Override

    public final int i(n_2 extractorInput, A_2 positionHolder)
    {
        return this.b.i(extractorInput, positionHolder);
    }

    @Override

    public final void release()
    {
    }

    @Override

    public final List j()
    {
        u_2.b_2 emptyIterator = u_2.b;
        return J_2.e;
    }
}
