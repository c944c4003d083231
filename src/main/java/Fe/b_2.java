/*
 * Callback base whose failure and success hooks do nothing unless a subclass overrides them.
 */
package Fe;

public abstract class b_2 {
    public void onFailure(String errorMessage) {}

    public void onSuccess(a_2 result) {}
}
