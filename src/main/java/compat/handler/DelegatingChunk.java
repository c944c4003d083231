/*
 * Timeline output buffer whose release returns it to the owner it was built with, through
 * releaseOutputBuffer.
 */
package compat.handler;

import androidx.media3.decoder.DecoderOutputBuffer;

public final class DelegatingChunk extends BaseTimeline {
    public final DecoderOutputBuffer.Owner<DelegatingChunk> source;

    public DelegatingChunk(DecoderOutputBuffer.Owner<DelegatingChunk> source) {
        this.source = source;
    }

    @Override
    public final void release() {
        this.source.releaseOutputBuffer(this);
    }
}
