package app.imagesize;

import kotlin.coroutines.Continuation;

public interface ViewAwaiter {
    /**
     * Suspends until a pixel size is available and delivers it through the continuation.
     */
    Object size(Continuation<? super PixelSize> receiveFrameContinuation);
}
