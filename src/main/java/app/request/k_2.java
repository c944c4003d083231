/*
 * Unchecked exception that carries only the given message.
 */
package app.request;

public final class k_2 extends RuntimeException {
    public k_2(String str) {
        super(str);
    }
}
