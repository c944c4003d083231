/*
 * Turns a subtitle timeline into SubtitleChunks handed to a consumer, each running from one event
 * time to the next. emitChunksForSeek finds a start index for the seek time, may emit a partial
 * chunk from the seek time up to that event, and emits that event and every later one. With
 * allowPrevious it then wraps around to the earlier events, ending with the part just before the
 * seek time.
 */
package compat.handler;

import java.util.List;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;

public final class ChunkEmitter {
    /**
     * Emits nothing when the event has no cues. Non-empty cues at the last index throw
     * IllegalStateException, because no next time exists to bound the chunk. A chunk whose next
     * event has the same or an earlier time is dropped; for example, times 2000 and 2000 give
     * duration 0.
     */
    public static void emitChunk(SubtitleTimeline subtitleTimeline, int index, Consumer<SubtitleChunk> output) {
        long timeOfIndex = subtitleTimeline.timeOfIndex(index);
        List<Cue> cuesAt = subtitleTimeline.cuesAt(timeOfIndex);
        if (cuesAt.isEmpty()) {
            return;
        }
        if (index == subtitleTimeline.size() - 1) {
            throw new IllegalStateException();
        }
        long durationUs = subtitleTimeline.timeOfIndex(index + 1) - subtitleTimeline.timeOfIndex(index);
        if (durationUs > 0) {
            output.accept(new SubtitleChunk(cuesAt, timeOfIndex, durationUs));
        }
    }

    public static void emitChunksForSeek(SubtitleTimeline subtitleTimeline, SubtitleParser.SeekPosition seekPosition, Consumer<SubtitleChunk> output) {
        boolean emittedPartial;
        // The unset time starts from index 0, and -1 from indexOfTime maps to size, which makes
        // the forward loop do nothing.
        int indexOfTime = seekPosition.timeUs == -9223372036854775807L ? 0 : subtitleTimeline.indexOfTime(seekPosition.timeUs);
        if (indexOfTime == -1) {
            indexOfTime = subtitleTimeline.size();
        }
        // If the event just before starts exactly at the seek time, starting from that event keeps
        // it from being treated as lying before the seek.
        if (indexOfTime > 0 && subtitleTimeline.timeOfIndex(indexOfTime - 1) == seekPosition.timeUs) {
            indexOfTime--;
        }
        int startIndex = indexOfTime;
        if (seekPosition.timeUs == -9223372036854775807L || startIndex >= subtitleTimeline.size()) {
            emittedPartial = false;
        } else {
            List<Cue> cuesAt = subtitleTimeline.cuesAt(seekPosition.timeUs);
            long timeOfIndex = subtitleTimeline.timeOfIndex(startIndex);
            emittedPartial = false;
            // The partial chunk covers only the stretch from the seek time to the start event. For
            // events at 1000, 3000 and 5000, a seek at 2000 with start index 1 gives a chunk from
            // 2000 lasting 1000.
            if (!cuesAt.isEmpty() && seekPosition.timeUs < timeOfIndex) {
                output.accept(new SubtitleChunk(cuesAt, seekPosition.timeUs, timeOfIndex - seekPosition.timeUs));
                emittedPartial = true;
            }
        }
        for (int index = startIndex; index < subtitleTimeline.size(); index++) {
            emitChunk(subtitleTimeline, index, output);
        }
        if (seekPosition.allowPrevious) {
            int endIndex = startIndex;
            // With a partial chunk, the event before start is split: the loop stops short of it,
            // and the last emit covers its start up to the seek time. In the example, index 0 is
            // skipped in the loop and the final chunk runs from 1000 for 1000.
            if (emittedPartial) {
                endIndex--;
            }
            for (int index = 0; index < endIndex; index++) {
                emitChunk(subtitleTimeline, index, output);
            }
            if (emittedPartial) {
                output.accept(new SubtitleChunk(subtitleTimeline.cuesAt(seekPosition.timeUs), subtitleTimeline.timeOfIndex(endIndex), seekPosition.timeUs - subtitleTimeline.timeOfIndex(endIndex)));
            }
        }
    }
}
