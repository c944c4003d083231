/*
 * Immutable pair of an RGB-565 permission flag and a sample size; DEFAULT has the flag off and
 * size 0.
 */
package image.decode;

public final class DecodeOptions {
    public static final DecodeOptions DEFAULT;
    public final boolean allowRgb565;
    public final int sampleSize;

    static {
        DecodeOptions decodeOptions = new DecodeOptions(false, 0);
        DEFAULT = decodeOptions;
    }

    public DecodeOptions(boolean allowRgb565, int sampleSize) {
        this.allowRgb565 = allowRgb565;
        this.sampleSize = sampleSize;
    }
}
