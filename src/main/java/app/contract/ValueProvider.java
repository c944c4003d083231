/*
 * Exposes a named value: a String name paired with an untyped Object.
 */
package app.contract;

public interface ValueProvider {
    public abstract String getName();

    public abstract Object getValue();
}
