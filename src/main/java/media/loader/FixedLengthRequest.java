package media.loader;

import G2.n_2;

import L2.f_2;
import L2.i_2;

public abstract class FixedLengthRequest extends DataRequest {

    public final long chunkIndex;

    public FixedLengthRequest(f_2 dataSource, i_2 dataSpec, n_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        // Always passes type 1. The getClass() call below throws NullPointerException when
        // trackFormat is null.
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        trackFormat.getClass();
        this.chunkIndex = chunkIndex;
    }


}
