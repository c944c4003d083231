/*
 * Decoder exception for subtitle decoding, built with or without a cause.
 */
package compat.handler;

import androidx.media3.decoder.DecoderException;

public final class SubtitleException extends DecoderException {
    public SubtitleException(String message) {
        super(message);
    }

    public SubtitleException(String message, Throwable cause) {
        super(message, cause);
    }
}
