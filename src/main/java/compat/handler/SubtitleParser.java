/*
 * Parsing contract for subtitle data: parse reads a byte range and hands SubtitleChunks to a
 * consumer, starting from a SeekPosition. ParserFactory decides for each Format whether a parser
 * can be created and what output type it reports.
 */
package compat.handler;

import androidx.media3.common.Format;
import androidx.media3.common.util.Consumer;

public interface SubtitleParser {
    SubtitleTimeline parseChunk(int index, byte[] data, int length);
    void parse(byte[] data, int offset, int length, SeekPosition seekPosition, Consumer<SubtitleChunk> output);
    void reset();

    final class SeekPosition {
        /**
         * Uses the unset time with allowPrevious false, so ChunkEmitter starts at index 0 and
         * skips the wrap-around.
         */
        public static final SeekPosition NO_SEEK = new SeekPosition(-9223372036854775807L, false);
        public final boolean allowPrevious;
        public final long timeUs;

        public SeekPosition(long timeUs, boolean allowPrevious) {
            this.timeUs = timeUs;
            this.allowPrevious = allowPrevious;
        }
    }

    public interface ParserFactory {
        /**
         * Accepts no format, and createParser always throws; callers that check supportsFormat
         * first never reach that throw. getOutputType still returns 1.
         */
        ParserFactory EMPTY_FACTORY = new ParserFactory() {
            @Override
            public final boolean supportsFormat(Format format) {
                return false;
            }

            @Override
            public final SubtitleParser createParser(Format format) {
                throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
            }

            @Override
            public final int getOutputType(Format format) {
                return 1;
            }
        };

        SubtitleParser createParser(Format format);
        int getOutputType(Format format);
        boolean supportsFormat(Format format);
    }
}
