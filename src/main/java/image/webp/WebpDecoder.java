/*
 * Implements m for WebP input. Method a checks the header by comparing two four-byte reads against
 * fixed constants. b, c and i pass their arguments unchanged to the same-named methods of
 * delegate, which is built with the MIME type "image/webp".
 */
package image.webp;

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

public final class WebpDecoder implements m {
    public final B_2 buffer = new B_2(4);
    public final D_2 delegate = new D_2(-1, -1, "image/webp");

    // Sniffs for a "RIFF" header followed by a "WEBP" form type.
    @Override
    public final boolean a(n_2 input) {
        this.buffer.C(4);
        i_2 peekInput = (i_2) input;
        // Returns false as soon as the first four peeked bytes fail to match, so the second read
        // happens only for candidate input; peekInput.m(4, false) runs between the two reads.
        peekInput.b(this.buffer.a, 0, 4, false);
        if (this.buffer.v() != 1380533830) {
            return false;
        }
        peekInput.m(4, false);
        this.buffer.C(4);
        peekInput.b(this.buffer.a, 0, 4, false);
        if (this.buffer.v() == 1464156752) {
            return true;
        }
        return false;
    }

    @Override
    public final List j() {
        u_2.b_2 ignored = u_2.b;
        return J_2.e;
    }

    @Override
    public final void b(o_2 output) {
        this.delegate.b(output);
    }

    @Override
    public final void c(long position, long timeUs) {
        this.delegate.c(position, timeUs);
    }

    @Override
    public final m e() {
        return this;
    }

    @Override
    public final int i(n_2 input, A_2 seekPosition) {
        return this.delegate.i(input, seekPosition);
    }

    /**
     * Does nothing; delegate is not released here.
     */
    @Override
    public final void release() {
    }
}
