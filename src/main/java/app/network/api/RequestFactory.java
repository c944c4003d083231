package app.network.api;

import android.content.Context;

import calls.ResponseCall;

/**
 * Single-method factory that builds a ResponseCall from a context, text, key and value.
 */
public interface RequestFactory {
    ResponseCall createRequest(Context context, String text, String key, String value);
}
