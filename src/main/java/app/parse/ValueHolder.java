/*
 * A mutable box with one public field that holds any object, null included.
 */
package app.parse;

public final class ValueHolder {
    public Object value;
}
