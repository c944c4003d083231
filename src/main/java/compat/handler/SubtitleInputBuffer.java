/*
 * Decoder input buffer that also carries a timeUs value.
 */
package compat.handler;

import androidx.media3.decoder.DecoderInputBuffer;

public class SubtitleInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public SubtitleInputBuffer() {
        super(1);
    }
}
