/*
 * Static helpers around Android platform APIs: an unchecked cast to an audio routing listener,
 * builders for MediaCodec encryption patterns, clearing an EditorInfo's hint locales, and a
 * blocking executor shutdown. None of the helpers keeps any state.
 */
package app.constraints;

import android.media.AudioRouting;
import android.os.Build;
import android.view.inputmethod.EditorInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ApiCompat {

    public static AudioRouting.OnRoutingChangedListener castToRoutingChangedListener(Object obj) {
        // Throws ClassCastException if obj does not implement the listener interface.
        return (AudioRouting.OnRoutingChangedListener) obj;
    }

    public static android.media.MediaCodec.CryptoInfo.Pattern createCryptoPattern(int i, int i2) {
        // i is the number of blocks to encrypt and i2 the number to skip, in the order that the
        // Pattern constructor takes them.
        return new android.media.MediaCodec.CryptoInfo.Pattern(i, i2);
    }

    public static android.media.MediaCodec.CryptoInfo.Pattern createDefaultCryptoPattern() {
        // Passes zero for both the encrypted and the skipped block counts.
        return new android.media.MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void setHintLocales(EditorInfo editorInfo) {
        editorInfo.hintLocales = null;
    }

    public static void awaitShutdown(ExecutorService executor) {
        ThreadPoolExecutor executor2;
        // On API levels above 23, the common ForkJoinPool is left untouched. Any other executor
        // has to be a ThreadPoolExecutor for the cast below to succeed.
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            executor2 = (ThreadPoolExecutor) executor;
            boolean isTerminated = executor2.isTerminated();
            if (!isTerminated) {
                executor2.shutdown();
                boolean interrupted = false;
                // The wait runs in one-day slices until the executor terminates. The first
                // interrupt switches to shutdownNow; later interrupts are swallowed and the wait
                // goes on.
                while (!isTerminated) {
                    try {
                        isTerminated = executor2.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            executor2.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Catching InterruptedException cleared the thread's interrupt flag, so the flag
                // is set again here and callers still see the interruption.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
