/*
 * Immutable loader settings with fixed defaults. The memory cache, disk cache and hardware are all
 * enabled, parallelism is 4, and the EXIF orientation policy is RESPECT_PERFORMANCE.
 */
package app.imageloader;

import coil.decode.ExifOrientationPolicy;

public final class LoaderOptions {
    public final boolean allowHardware;
    public final boolean isDiskCacheEnabled;
    public final boolean isMemoryCacheEnabled;
    public final int maxParallelism;
    public final ExifOrientationPolicy precision;

    public LoaderOptions() {
        ExifOrientationPolicy precisionMode = ExifOrientationPolicy.RESPECT_PERFORMANCE;
        this.isMemoryCacheEnabled = true;
        this.isDiskCacheEnabled = true;
        this.allowHardware = true;
        this.maxParallelism = 4;
        this.precision = precisionMode;
    }
}
