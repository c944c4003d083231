/*
 * Singleton with one mutable static RealDiskCache slot, which stays null until assigned.
 */
package app.imageloader;

import app.diskcache.RealDiskCache;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();
    public static RealDiskCache imageLoader;
}
