/*
 * Serialises each SubtitleChunk into one sample for the wrapped track. The cues are converted to
 * bundles and stored with the duration in a Bundle, which is marshalled through a Parcel into
 * bytes. Those bytes go to the delegate as sample data and are then announced with sample metadata
 * at a computed time. The track's currentFormat must be set before any chunk arrives.
 */
package compat.handler;

import util.Consumer;
import util.NoteViewModel;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

import collect.ImmutableList;
import cue.Cue;

import app.scheduler.api.ArrayHelper;
import converters.BuilderAppendHelper;

public final class ChunkParcelWriter implements Consumer {
    public final long timeOffsetUs;
    public final SubtitleTrack track;

    public ChunkParcelWriter(SubtitleTrack output, long timeOffsetUs, int flags) {
        this.track = output;
        this.timeOffsetUs = timeOffsetUs;
        this.flag = flags;
    }

    public final int flag;

    @Override
    public final void accept(Object obj) {
        SubtitleChunk chunk = (SubtitleChunk) obj;
        SubtitleTrack holder = this.track;
        ArrayHelper.checkNotNull(holder.currentFormat);
        ImmutableList<Cue> list = chunk.cues;
        long durationUs = chunk.durationUs;
        BuilderAppendHelper toBundle = new BuilderAppendHelper(1);
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each cue becomes a Bundle through BuilderAppendHelper(1); the list is stored under
            // "c" and the duration under "d".
            Bundle b = (Bundle) toBundle.apply(list.get(i));
            arrayList.add(b);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", arrayList);
        bundle.putLong("d", durationUs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // marshall takes the bytes out before recycle returns the Parcel to its pool, after which
        // the Parcel must not be used.
        byte[] marshall = parcel.marshall();
        parcel.recycle();
        NoteViewModel buffer = holder.buffer;
        buffer.getClass();
        buffer.reset(marshall.length, marshall);
        holder.delegate.sampleData(marshall.length, buffer);
        long startTimeUs = chunk.startTimeUs;
        long sampleTimeUs = this.timeOffsetUs;
        // An unset start requires the format offset to equal Long.MAX_VALUE and uses timeOffsetUs
        // alone. When the offset is Long.MAX_VALUE, the start is added to timeOffsetUs; otherwise
        // start plus offset is used and timeOffsetUs is ignored. With timeOffsetUs 500 and start
        // 2000 this gives 2500, or 2100 with an offset of 100.
        if (startTimeUs == -9223372036854775807L) {
            ArrayHelper.checkState(holder.currentFormat.offsetUs == Long.MAX_VALUE);
        } else {
            long offsetUs = holder.currentFormat.offsetUs;
            if (offsetUs == Long.MAX_VALUE) {
                sampleTimeUs += startTimeUs;
            } else {
                sampleTimeUs = startTimeUs + offsetUs;
            }
        }
        holder.delegate.sampleMetadata(sampleTimeUs, this.flag | 1, marshall.length, 0, null);
    }
}
