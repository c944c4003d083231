/*
 * Decoder contract that takes SubtitleInputBuffer, yields BaseTimeline and fails with
 * SubtitleException, plus a seek to a time.
 */
package compat.handler;

import androidx.media3.decoder.Decoder;

public interface SubtitleDecoder extends Decoder<SubtitleInputBuffer, BaseTimeline, SubtitleException> {
    void seek(long timeUs);
}
