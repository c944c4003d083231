package app.imagesize;

import imageloader.ExecuteMainContinuation;

public interface ViewAwaiter {
    /**
     * The continuation receives the size once it is known.
     */
    Object size(ExecuteMainContinuation receiveFrameContinuation);
}
