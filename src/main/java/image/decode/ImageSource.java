package image.decode;

import java.io.Closeable;

public abstract class ImageSource implements Closeable {

    public static abstract class Metadata {
    }

    public abstract pj.i_2 bufferedSource();

    /**
     * May return null; BufferedImageSource always does.
     */
    public abstract Metadata metadata();
}
