/*
 * Lifecycle observer contract that adds three no-argument methods: d, q and start.
 */
package app.request;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface o_2 extends DefaultLifecycleObserver {
    public void d();

    public void q();

    public void start();
}
