/*
 * Holds three immutable download requirements, for charging, device idle and Wi-Fi, built through
 * the nested Builder. The Builder's flags start false and can only be switched on. build copies
 * the current flags into a new instance. equals and hashCode both use all three flags, so two
 * instances with the same settings count as the same key in maps and sets.
 */
package com.google.firebase.ml.modeldownloader;

import java.util.Arrays;

public class CustomModelDownloadConditions {
    private final boolean isChargingRequired;
    private final boolean isDeviceIdleRequired;
    private final boolean isWifiRequired;

    /**
     * Each require method returns the same builder so calls can be chained. A builder can be built
     * more than once, and later require calls do not change instances already built.
     */
    public static class Builder {
        private boolean isChargingRequired = false;
        private boolean isDeviceIdleRequired = false;
        private boolean isWifiRequired = false;

        public CustomModelDownloadConditions build() {
            // The private constructor takes Wi-Fi before device idle, unlike the field order, and
            // the arguments here follow the constructor. Swapping them would silently mix up the
            // two flags.
            return new CustomModelDownloadConditions(this.isChargingRequired, this.isWifiRequired, this.isDeviceIdleRequired);
        }

        public Builder requireCharging() {
            this.isChargingRequired = true;
            return this;
        }

        public Builder requireDeviceIdle() {
            this.isDeviceIdleRequired = true;
            return this;
        }

        public Builder requireWifi() {
            this.isWifiRequired = true;
            return this;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CustomModelDownloadConditions)) {
            return false;
        }
        CustomModelDownloadConditions conditions = (CustomModelDownloadConditions) other;
        return this.isChargingRequired == conditions.isChargingRequired && this.isDeviceIdleRequired == conditions.isDeviceIdleRequired && this.isWifiRequired == conditions.isWifiRequired;
    }

    @Override
    public int hashCode() {
        // Hashes the same three flags that equals compares, so equal instances always get equal
        // hash codes. The order differs from equals, which is harmless because only consistency
        // between the two matters.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isChargingRequired), Boolean.valueOf(this.isWifiRequired), Boolean.valueOf(this.isDeviceIdleRequired)});
    }

    public boolean isChargingRequired() {
        return this.isChargingRequired;
    }

    public boolean isDeviceIdleRequired() {
        return this.isDeviceIdleRequired;
    }

    public boolean isWifiRequired() {
        return this.isWifiRequired;
    }

    private CustomModelDownloadConditions(boolean isChargingRequired, boolean isWifiRequired, boolean isDeviceIdleRequired) {
        this.isChargingRequired = isChargingRequired;
        this.isWifiRequired = isWifiRequired;
        this.isDeviceIdleRequired = isDeviceIdleRequired;
    }
}
