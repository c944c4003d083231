package compat.handler;

import subtitles.BufferedDecoder;

public final class DelegatingChunk extends BaseTimeline {
    public final BufferedDecoder source;

    public DelegatingChunk(BufferedDecoder source) {
        this.source = source;
    }

    @Override
    public final void onRelease() {
        // Release returns this buffer to the decoder it came from.
        this.source.releaseOutputBuffer(this);
    }
}
