/*
 * Holds reading state for an ExtractorInput: an element id and size, an ArrayDeque of
 * PendingElement entries, a VarIntDecoder and an eight-byte scratch buffer. readInteger turns raw
 * bytes into numbers using that buffer.
 */
package app.varint;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;
import java.util.ArrayDeque;

import androidx.media3.extractor.mkv.EbmlProcessor;

public final class ElementReader {
    public EbmlProcessor handler;
    public int state;
    public int elementId;
    public long elementSize;
    public final byte[] buffer = new byte[8];
    public final ArrayDeque<PendingElement> pendingElements = new ArrayDeque<>();
    public final VarIntDecoder varIntDecoder = new VarIntDecoder();

    // Reads byteLength bytes from the input and combines them big-endian into one value.
    public final long readInteger(ExtractorInput input, int byteLength) throws IOException {
        byte[] buffer = this.buffer;
        int index = 0;
        input.readFully(buffer, 0, byteLength);
        long value = 0L;
        for (; index < byteLength; index++) {
            // byteLength must be 0 to 8 because the scratch buffer holds 8 bytes, and & 0xff stops
            // a byte such as 0x80 from sign-extending. For example, bytes 0x01 0x02 give 0x0102 =
            // 258, and 0 bytes give 0.
            value = value << 8 | buffer[index] & 0xff;
        }
        return value;
    }

    /**
     * Immutable pair of an element id and a stream position.
     */
    public static final class PendingElement {
        public final int elementId;
        public final long position;

        public PendingElement(int elementId, long position) {
            this.elementId = elementId;
            this.position = position;
        }
    }
}
