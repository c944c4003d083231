/*
 * Turns a fling's start velocity into the distance it travels and its duration, following a fixed
 * deceleration curve. The constructor folds screen density into physicalCoefficient once.
 * logDistance scales the speed against friction times that coefficient, and getFlingInfo turns
 * that logarithm into distance and duration, using DECELERATION_RATE as the exponent.
 */
package app.compose;

import androidx.compose.ui.unit.Density;

public final class FlingCalculator {
    public final float friction;
    public final Density density;
    public final float physicalCoefficient;

    public FlingCalculator(float friction, Density density) {
        this.friction = friction;
        this.density = density;
        float fDensity = density.getDensity();
        float decelerationRate = FlingConstants.DECELERATION_RATE;
        // 386.0878 is Earth's gravity in inches per second squared.
        this.physicalCoefficient = fDensity * 386.0878f * 160.0f * 0.84f;
    }

    /**
     * With rate about 2.358, distance is scale·e^(1.736·l) and duration is e^(0.736·l) seconds,
     * expressed in milliseconds. When 0.35·|v| equals the scale, l is 0, so distance equals the
     * scale and duration is 1000 ms. A zero velocity gives l = −∞, so both come out as 0.
     */
    public final FlingInfo getFlingInfo(float velocity) {
        double dLogDistance = logDistance(velocity);
        double rate = FlingConstants.DECELERATION_RATE;
        double scale = this.friction * this.physicalCoefficient;
        return new FlingInfo(velocity, (float) (Math.exp((rate / (rate - 1.0d)) * dLogDistance) * scale), (long) (Math.exp(dLogDistance / (rate - 1.0d)) * 1000.0d));
    }

    public final double logDistance(float velocity) {
        float scale = this.friction * this.physicalCoefficient;
        // Uses the absolute speed, so the distance is the same in either direction, while
        // FlingInfo keeps the signed velocity.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / scale);
    }

    public static final class FlingInfo {
        public final float initialVelocity;
        public final float distance;
        public final long duration;

        public FlingInfo(float initialVelocity, float targetOffset, long duration) {
            this.initialVelocity = initialVelocity;
            this.distance = targetOffset;
            this.duration = duration;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlingInfo)) {
                return false;
            }
            FlingInfo flingInfo = (FlingInfo) other;
            // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches the
            // bit-based hash below.
            return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.duration) + ObjectDispatcher.hashFloat(this.distance, Float.floatToIntBits(this.initialVelocity) * 31, 31);
        }

        @Override
        public final String toString() {
            return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ')';
        }
    }
}
