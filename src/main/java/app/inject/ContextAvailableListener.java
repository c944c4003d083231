package app.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.blocker.tabs.BlockerActivityBase;

/**
 * Creates the activity component of a BlockerActivityBase once, when its context is first
 * available.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final BlockerActivityBase host;
    public final int kind;

    public ContextAvailableListener(BlockerActivityBase host, int kind) {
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
