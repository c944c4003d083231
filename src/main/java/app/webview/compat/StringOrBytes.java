/*
 * Tags a value as text (kind 0, kept in stringValue) or as bytes (kind 1). Byte input must be
 * non-null, is not kept, and leaves stringValue null.
 */
package app.webview.compat;

import java.util.Objects;

public final class StringOrBytes {
    public final String stringValue;
    public final int kind;

    public StringOrBytes(byte[] bytes) {
        Objects.requireNonNull(bytes);
        this.stringValue = null;
        this.kind = 1;
    }

    public StringOrBytes(String str) {
        this.stringValue = str;
        this.kind = 0;
    }
}
