/*
 * Immutable holder for one red, green and blue triple; values are stored exactly as given, with no
 * range check, and being Serializable lets it travel in serialized extras.
 */
package com.veldelix.focs.feature_focs.domain.model.extra;

import java.io.Serializable;

public final class RandomColor implements Serializable {
    public static final int $stable = 0;
    private final int blue;
    private final int green;
    private final int red;

    public RandomColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public final int getBlue() {
        return this.blue;
    }

    public final int getGreen() {
        return this.green;
    }

    public final int getRed() {
        return this.red;
    }
}
