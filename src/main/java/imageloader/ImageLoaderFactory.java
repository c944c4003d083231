/*
 * Supplies an ImageLoader through its single method, newImageLoader.
 */
package imageloader;

public interface ImageLoaderFactory
{
    ImageLoader newImageLoader();
}
