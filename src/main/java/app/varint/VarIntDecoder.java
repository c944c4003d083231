package app.varint;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class VarIntDecoder {
    public static final long[] LENGTH_MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    // 0 = waiting for the first byte, 1 = length known, the rest is still to be read
    public int state;
    public int length;
    public final byte[] buffer = new byte[8];

    /**
     * The highest set bit of the first byte marks the length, and maskFirst clears it. With length
     * 2 and bytes 0x40 0x05 the masked result is 5. Unmasked it is 0x4005.
     */
    public static long decodeValue(int length, byte[] data, boolean maskFirst) {
        long value = data[0] & 0xffL;
        if (maskFirst) {
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = value << 8 | data[i] & 0xffL;
        }
        return value;
    }

    /**
     * Returns -1 when the first byte could not be read and -2 when the
     * encoded length is longer than maxLength.
     */
    public final long readVarInt(ExtractorInput input, boolean allowEndOfInput, boolean maskFirst, int maxLength) throws IOException {
        int state = this.state;
        byte[] buffer = this.buffer;
        if (state == 0) {
            if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            int firstByte = buffer[0] & 0xff;
            int index = 0;
            int foundLength;
            // the position of the highest set bit gives the total length
            while (true) {
                // A zero first byte has no marker bit, so no length can be found.
                if (index >= 8) {
                    foundLength = -1;
                    break;
                }
                if ((LENGTH_MASKS[index] & firstByte) != 0L) {
                    foundLength = index + 1;
                    break;
                }
                index++;
            }
            length = foundLength;
            if (foundLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            // State stays 1 until the remaining bytes are read. If readFully throws, the next call
            // reuses the first byte it already read.
            this.state = 1;
        }
        int currentLength = length;
        if (currentLength > maxLength) {
            // The first byte is already consumed, so the next call starts from the following byte.
            this.state = 0;
            return -2L;
        }
        if (currentLength != 1) {
            input.readFully(buffer, 1, currentLength - 1);
        }
        this.state = 0;
        return decodeValue(length, buffer, maskFirst);
    }
}
