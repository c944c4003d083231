/*
 * Time-indexed cue events: size events, each with a time from timeOfIndex, the cues active at a
 * time, and an index lookup by time.
 */
package compat.handler;

import java.util.List;

import androidx.media3.common.text.Cue;

public interface SubtitleTimeline {
    List<Cue> cuesAt(long time);
    int indexOfTime(long time);
    int size();
    long timeOfIndex(int index);
}
