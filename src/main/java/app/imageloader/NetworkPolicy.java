/*
 * Decides for each pixel size whether a request may proceed, and reports an overall enabled flag.
 */
package app.imageloader;

import app.imagesize.PixelSize;

public interface NetworkPolicy {
    boolean allowsRequest(PixelSize pixelSize);

    boolean isEnabled();
}
