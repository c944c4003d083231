/*
 * Maps an OkHttp `HttpUrl` to its string form; the options are not used.
 */
package app.fetch;

import coil.request.Options;

import okhttp3.HttpUrl;

public final class HttpUrlMapper implements Mapper {
    @Override
    public Object map(Object data, Options options) {
        HttpUrl url = (HttpUrl) data;
        return url.toString();
    }
}
