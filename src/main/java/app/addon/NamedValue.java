/*
 * Mutable holder that pairs a name with a string value; both fields start null.
 */
package app.addon;

public final class NamedValue {
    public String value;
    public String name;
}
