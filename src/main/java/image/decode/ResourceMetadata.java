/*
 * Metadata carrying a single resource id, set once in the constructor.
 */
package image.decode;

public final class ResourceMetadata extends ImageSource.Metadata {
    public final int resId;

    public ResourceMetadata(int resId) {
        this.resId = resId;
    }
}
