package compat.handler;

import decoder.InputBuffer;

public class SubtitleInputBuffer extends InputBuffer {
    /**
     * Not set by the constructor, so it stays 0 until a caller assigns it.
     */
    public long timeUs;

    public SubtitleInputBuffer() {
        super(1);
    }
}
