/*
 * The base of a single media load. It records what to load and the track context, wraps the data
 * source in a StatsDataSource, and takes a new load id from LoadEventInfo when constructed.
 */
package media.loader;

import androidx.media3.common.Format;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.StatsDataSource;

import androidx.media3.exoplayer.source.LoadEventInfo;

import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.datasource.DataSpec;

public abstract class DataRequest implements Loader.Loadable {

    public final StatsDataSource source;


    public final DataSpec dataSpec;


    public final int type;


    public final Format trackFormat;


    public final int trackSelectionReason;


    public final Object trackSelectionData;


    public final long startTimeUs;


    public final long endTimeUs;


    public final long loadId;

    public DataRequest(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        // The wrapper keeps statistics such as the bytes read, which can be queried after the
        // load.
        this.source = new StatsDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Each request gets its own id, so two requests built from the same spec are still
        // distinct in load events.
        loadId = LoadEventInfo.getNewId();
    }

}
