/*
 * Runnable with two behaviours chosen by kind: kind 0 passes argument to an IndexingCallback, and
 * any other kind restarts the repeating timer of a g_2 with the given TimerTask.
 */
package app.indexing;

import Nd.a_2;
import android.util.Log;
import callback.IndexingCallback;
import java.util.Timer;
import java.util.TimerTask;
import app.session.g_2;

public final class IndexingTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public IndexingTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((IndexingCallback) this.target).accept(argument);
                return;
            default:
                g_2 scheduler2 = (g_2) this.target;
                TimerTask job2 = (g_2.c) this.argument;
                // When a_2.b(g_2.class) is true, the run ends without touching the timer.
                if (a_2.b(g_2.class)) {
                    return;
                }
                try {
                    try {
                        // The previous timer is cancelled before its replacement is stored in c,
                        // so it stops before the new one starts.
                        Timer existingTimer = scheduler2.c;
                        if (existingTimer != null) {
                            existingTimer.cancel();
                        }
                        scheduler2.d = null;
                        Timer newTimer = new Timer();
                        // Runs the job at once and then every 1000 ms. Timer throws
                        // IllegalStateException for a task already scheduled or cancelled, and
                        // that exception is logged below.
                        newTimer.scheduleAtFixedRate(job2, 0L, 1000L);
                        scheduler2.c = newTimer;
                    } catch (Exception e) {
                        Log.e(g_2.e, "Error scheduling indexing job", e);
                    }
                    return;
                } catch (Throwable th) {
                    // Any other Throwable is handed to a_2.a with g_2.class instead of
                    // propagating.
                    a_2.a(th, g_2.class);
                }
        }
    }
}
