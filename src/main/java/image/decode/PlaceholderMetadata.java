/*
 * Metadata subtype with no fields; it marks a source by its type alone.
 */
package image.decode;

public final class PlaceholderMetadata extends ImageSource.Metadata {
}
