/*
 * Immutable span of cues with a start, a duration and a derived end; start 1000 and duration 500
 * give an end of 1500.
 */
package compat.handler;

import java.util.List;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.text.Cue;

public final class SubtitleChunk {
    public final long durationUs;

    public final ImmutableList<Cue> cues;
    public final long endTimeUs;
    public final long startTimeUs;

    public SubtitleChunk(List<Cue> cues, long startTimeUs, long durationUs) {
        // copyOf keeps later changes to the caller's list from reaching the chunk.
        this.cues = ImmutableList.copyOf(cues);
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        // -9223372036854775807L marks an unset time.
        long endTimeUs = -9223372036854775807L;
        if (startTimeUs != -9223372036854775807L && durationUs != -9223372036854775807L) {
            endTimeUs = startTimeUs + durationUs;
        }
        this.endTimeUs = endTimeUs;
    }
}
