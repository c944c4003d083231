package image.decode;

/**
 * The kind of an item read from an ImageSource; ItemKey tells two items of one source apart by
 * their name and kind.
 */
public interface ItemKind {
}
