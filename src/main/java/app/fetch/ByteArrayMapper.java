package app.fetch;

import W4.m;

import java.nio.ByteBuffer;

public final class ByteArrayMapper implements Mapper {
    @Override
    public Object map(Object data, m options) {
        // Wraps without copying, so later writes to the array show through the buffer.
        return ByteBuffer.wrap((byte[]) data);
    }
}
