/*
 * Factory that yields the app's package name. Each get asks the Context provider for a Context and
 * returns its getPackageName, throwing NullPointerException if that value is null.
 */
package ge;

import android.content.Context;

public final class f_2 implements com.google.android.datatransport.runtime.dagger.internal.Factory {
    public final javax.inject.Provider<Context> a;

    public f_2(javax.inject.Provider<Context> provider) {
        this.a = provider;
    }

    @Override
    public final Object get() {
        String packageName = this.a.get().getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }
}
