package imageloader;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Passes its key straight to AbstractCoroutineContextElement; handleException is its only other behaviour.
 */
public final class ThrowableHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
    // Exceptions handed to this handler are ignored.
    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception)
    {

    }

    public ThrowableHandler(kotlin.coroutines.CoroutineContext.Key key)
    {
        super(key);
    }
}
