/*
 * Declares one method that builds a Retrofit call returning a raw response body from five strings,
 * a flag and an Android context.
 */
package app.network.api;

import android.content.Context;

import retrofit2.Call;

import okhttp3.ResponseBody;

public interface CallFactory {
    Call<ResponseBody> createCall(String text, String key, String value, boolean enabled, String extra, Context context, String tag);
}
