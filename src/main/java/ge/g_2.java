/*
 * Singleton provider held in the nested a_2.a. get returns the static e_2.a value and throws
 * NullPointerException when it is null.
 */
package ge;

public final class g_2 implements be.b_2 {
    public static final class a_2 {
        public static final g_2 a = new g_2();
    }

    @Override
    public final Object get() {
        ge.a_2 config = e_2.a;
        if (config == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return config;
    }
}
