/*
 * Metadata subtype with no fields, usable only as a type marker.
 */
package image.decode;

public final class BitmapMetadata extends ImageSource.Metadata {
}
