/*
 * NetworkPolicy whose answers come from one flag fixed at construction: allowsRequest ignores the
 * size and returns the same value as isEnabled.
 */
package app.imageloader;

import app.imagesize.PixelSize;

public final class FixedNetworkPolicy implements NetworkPolicy {
    public final boolean enabled;

    public FixedNetworkPolicy(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean allowsRequest(PixelSize pixelSize) {
        return this.enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
