/*
 * Maps a byte array to a `ByteBuffer` wrapping the same array, without copying it.
 */
package app.fetch;

import coil.request.Options;

import java.nio.ByteBuffer;

public final class ByteArrayMapper implements Mapper {
    @Override
    public Object map(Object data, Options options) {
        return ByteBuffer.wrap((byte[]) data);
    }
}
