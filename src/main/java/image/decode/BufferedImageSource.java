/*
 * Image source that opens its buffered source lazily from source and file, and releases it
 * together with an optional Closeable. bufferedSource and close are synchronized on the instance,
 * so opening and closing cannot interleave.
 */
package image.decode;

import java.io.Closeable;

import pj.B_2;
import pj.F_2;

public final class BufferedImageSource extends ImageSource {
    public boolean closed;
    public F_2 bufferedSource;
    public final B_2 file;
    public final pj.n_2 source;
    public final String mimeType;
    public final Closeable closeable;

    public BufferedImageSource(B_2 file, pj.n_2 source, String mimeType, Closeable closeable) {
        this.file = file;
        this.source = source;
        this.mimeType = mimeType;
        this.closeable = closeable;
    }

    @Override
    public final Metadata metadata() {
        // This source provides no metadata.
        return null;
    }

    @Override
    public final synchronized pj.i_2 bufferedSource() {
        // After close, every call fails with IllegalStateException instead of reopening.
        if (!(!this.closed)) {
            throw new IllegalStateException("closed");
        }
        F_2 bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            return bufferedSource;
        }
        // The opened source is cached, so later calls return the same object until close.
        return this.bufferedSource = Ci.i_2.j(this.source.K(this.file));
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        F_2 bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            b5.h_2.a(bufferedSource);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            b5.h_2.a(closeable);
        }
    }
}
