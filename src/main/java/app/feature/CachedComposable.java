/*
 * Holds one static b_2 instance, built once at class load from an OpItemMapper.
 */
package app.feature;

import aichat.content.OpItemMapper;

import k0.b_2;

public final class CachedComposable {
    public static final b_2 CACHE;

    static {
        OpItemMapper mapper = new OpItemMapper(2);
        CACHE = new b_2(mapper, 72452989, false);
    }
}
