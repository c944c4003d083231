package app.fetch;

import W4.m;

import okhttp3.HttpUrl;

public final class HttpUrlMapper implements Mapper {
    @Override
    public Object map(Object data, m options) {
        // data must be an HttpUrl, or the cast fails.
        HttpUrl url = (HttpUrl) data;
        return url.i;
    }
}
