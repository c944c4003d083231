/*
 * Declares one method that builds a Retrofit call from an Android context and three strings.
 */
package app.network.api;

import android.content.Context;

import retrofit2.Call;

public interface RequestFactory {
    Call createRequest(Context context, String text, String key, String value);
}
