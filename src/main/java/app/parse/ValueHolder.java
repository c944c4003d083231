package app.parse;

/**
 * Single mutable slot; value stays null until it is assigned.
 */
public final class ValueHolder {
    public InsertDataActionBuilder5.FilesEvent value;
}
