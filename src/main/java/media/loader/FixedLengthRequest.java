/*
 * A request whose type is always 1 and which also records a chunk index.
 */
package media.loader;

import androidx.media3.common.Format;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

public abstract class FixedLengthRequest extends DataRequest {

    public final long chunkIndex;

    public FixedLengthRequest(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        // getClass acts as a null check: a null trackFormat throws NullPointerException, but only
        // after the super constructor has run.
        trackFormat.getClass();
        this.chunkIndex = chunkIndex;
    }


}
