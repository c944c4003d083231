package app.fetch;

import W4.m;

import android.net.Uri;

public final class StringUriMapper implements Mapper {
    @Override
    public Object map(Object data, m options) {
        // data must be a String, and its text goes to Uri.parse unchanged.
        return Uri.parse((String) data);
    }
}
