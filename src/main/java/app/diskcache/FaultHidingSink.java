/*
 * Wraps a J_2 through p_2 so that an IOException from close, flush or L never reaches the caller.
 * Each such exception sets hasErrors and is handed to onException instead. Exceptions of other
 * types still propagate.
 */
package app.diskcache;

import app.countries.MultiTaskLambda;

import java.io.IOException;

import pj.J_2;
import pj.g_2;
import pj.p_2;

public final class FaultHidingSink extends p_2 {
    /**
     * Set by the first caught IOException and never cleared here, so every later L call drops its
     * bytes.
     */
    public boolean hasErrors;
    public final MultiTaskLambda onException;

    public FaultHidingSink(J_2 sink, MultiTaskLambda multiTaskLambda) {
        super(sink);
        this.onException = multiTaskLambda;
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void L(g_2 buffer, long byteCount) {
        // once a write has failed, further data is dropped
        if (this.hasErrors) {
            // Skipping byteCount bytes consumes them from the buffer as a write would, so the
            // caller sees them taken.
            buffer.skip(byteCount);
            return;
        }
        try {
            super.L(buffer, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }
}
