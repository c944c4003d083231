package compat.handler;

import decoder.Decoder;

/**
 * Turns SubtitleInputBuffer inputs into BaseTimeline outputs and reports failures as
 * SubtitleException.
 */
public interface SubtitleDecoder extends Decoder<SubtitleInputBuffer, BaseTimeline, SubtitleException> {
    void seek(long timeUs);
}
