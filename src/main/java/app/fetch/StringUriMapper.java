/*
 * Parses a string into an Android `Uri`; a non-string input throws `ClassCastException`.
 */
package app.fetch;

import coil.request.Options;

import android.net.Uri;

public final class StringUriMapper implements Mapper {
    @Override
    public Object map(Object data, Options options) {
        return Uri.parse((String) data);
    }
}
