package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.items.InjectableActivity;

/**
 * Creates the activity component of an InjectableActivity once, when its context is first
 * available.
 */
public final class ContextInjectorListener implements OnContextAvailableListener {
    public final InjectableActivity host;
    public final int kind;

    public ContextInjectorListener(InjectableActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!host.injected) {
            host.injected = true;
            host.generatedComponent().getClass();
        }
    }
}
