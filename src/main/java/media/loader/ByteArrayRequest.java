/*
 * A loadable that reads a whole data spec into a growing byte array in steps of 16384 bytes.
 * Unless the load is cancelled, it then hands a trimmed copy to the concrete subclass. b cancels
 * by setting a flag that the loop checks between reads.
 */
package media.loader;

import G2.n_2;

import L2.i_2;

import R2.f_2;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteArrayRequest extends DataRequest {

    public byte[] data;
    /**
     * Volatile so that a cancel from another thread is seen by the read loop.
     */
    public volatile boolean cancelled;


    public ByteArrayRequest(L2.f_2 dataSource, i_2 dataSpec, int type, n_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        super(dataSource, dataSpec, type, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    }

    @Override
    public final void b() {
        cancelled = true;
    }

    @Override
    public final void a() throws IOException {
        try {
            source.c(dataSpec);
            int bytesRead = 0;
            int bytesLoaded = 0;
            while (bytesRead != -1 && !cancelled) {
                // The array grows by 16384 when fewer than 16384 bytes remain after bytesLoaded.
                // For example, with length 16384 and 16384 bytes loaded, it grows to 32768. data
                // must be non-null before a runs.
                int allocationSize = bytesLoaded + 16384;
                if (data.length < allocationSize) {
                    data = Arrays.copyOf(data, data.length + 16384);
                }
                // A read may return fewer bytes than requested; -1 ends the loop.
                bytesRead = source.read(data, bytesLoaded, 16384);
                if (bytesRead != -1) {
                    bytesLoaded += bytesRead;
                }
            }
            if (!cancelled) {
                // The concrete subclass keeps the loaded bytes.
                ((f_2.a_2) this).l = Arrays.copyOf(data, bytesLoaded);
            }
        } finally {
            // Runs whether the load finished, was cancelled or threw.
            J2.a_2.f(source);
        }
    }

}
