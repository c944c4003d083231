/*
 * Closeable source of image bytes as a buffered source, plus optional metadata.
 */
package image.decode;

import java.io.Closeable;

public abstract class ImageSource implements Closeable {

    public static abstract class Metadata {
    }

    public abstract okio.BufferedSource bufferedSource();

    public abstract Metadata metadata();
}
