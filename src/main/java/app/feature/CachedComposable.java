package app.feature;

import aichat.content.OpItemMapper;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CachedComposable {
    public static final ComposableLambdaImpl CACHE;

    static {
        OpItemMapper mapper = new OpItemMapper(2);
        // Created once at class load; all users share this instance.
        CACHE = new ComposableLambdaImpl(72452989, false, mapper);
    }
}
