/*
 * Keeps one static Gson instance so callers share a single converter.
 */
package app.files;

import com.google.gson.Gson;

public final class JsonUtils {
    public static final Gson gson = new Gson();
}
