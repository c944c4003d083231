/*
 * Declares the interception hook: intercept receives a RealInterceptorChain plus a continuation
 * for suspending work.
 */
package app.image.intercept;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coil.intercept.RealInterceptorChain;

public interface Interceptor
{
    Object intercept(RealInterceptorChain chain, ContinuationImpl continuation);

    interface a_2
    {
        coil.request.ImageRequest a();
    }
}
