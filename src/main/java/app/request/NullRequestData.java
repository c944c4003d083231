/*
 * Stateless singleton whose only behaviour is a fixed toString text.
 */
package app.request;

public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
