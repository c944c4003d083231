package ads.measurement;

import android.adservices.measurement.MeasurementManager;

/**
 * Class that provides access to Ad Services Measurement API.
 */
public final class PlatformMeasurementClient extends MeasurementManagerImplCommon {
    /**
     * Passes the platform manager to the shared base implementation unchanged.
     */
    public PlatformMeasurementClient(MeasurementManager mMeasurementManager) {
        super(mMeasurementManager);
    }
}
