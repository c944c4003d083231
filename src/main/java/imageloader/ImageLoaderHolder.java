/*
 * Static holder with one shared instance and an ImageLoader slot that is null until assigned.
 */
package imageloader;

public final class ImageLoaderHolder
{
    public static final ImageLoaderHolder instance = new ImageLoaderHolder();
    public static ImageLoader imageLoader;
}
