package media.loader;

import G2.n_2;

import L2.f_2;
import L2.v_2;

import X2.p_2;

import b3.i_2;

/**
 * Describes one load. Every instance takes a fresh loadId at construction, so two requests never
 * share an id through this counter.
 */
public abstract class DataRequest implements i_2.d_2 {

    public final v_2 source;


    public final L2.i_2 dataSpec;


    public final int type;


    public final n_2 trackFormat;


    public final int trackSelectionReason;


    public final Object trackSelectionData;


    public final long startTimeUs;


    public final long endTimeUs;


    public final long loadId;

    public DataRequest(f_2 dataSource, L2.i_2 dataSpec, int type, n_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.source = new v_2(dataSource);
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Takes the next value from a counter shared by all requests, so ids follow construction
        // order.
        loadId = p_2.c.getAndIncrement();
    }

}
