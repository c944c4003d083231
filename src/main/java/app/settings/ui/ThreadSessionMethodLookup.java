/*
 * No-argument callback: kind 0 returns Unit, and any other kind looks up SQLiteDatabase's declared
 * no-argument getThreadSession method by reflection and returns it made accessible.
 */
package app.settings.ui;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ThreadSessionMethodLookup implements Function0 {
    public final int kind;

    public ThreadSessionMethodLookup(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                Method method = null;
                try {
                    Method methodGetThreadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // setAccessible runs before the assignment, so a method is returned only if
                    // this call also succeeds; a failure here leaves method null.
                    methodGetThreadSession.setAccessible(true);
                    method = methodGetThreadSession;
                } catch (Throwable th) {
                    // Lookup failed; null is returned.
                }
                return method;
        }
    }
}
