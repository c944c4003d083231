/*
 * Resumption state for ImageLoaderRef.executeMain, with slots for the loader, options, request,
 * chain and bitmap. On resume it saves the result, sets the sign bit of label, and calls
 * executeMain again with this object, a null second argument and 0.
 */
package imageloader;

import android.graphics.Bitmap;
import xi.c_2;
import xi.e_2;

@e_2(c = "coil.RealImageLoader", f = "RealImageLoader.kt", l = {171, 183, 187}, m = "executeMain")
public final class ExecuteMainContinuation extends c_2
{
    public final ImageLoaderRef owner;
    public Object result;
    public int label;
    public ImageLoaderRef imageLoader;
    public W4.o_2 options;
    public W4.h_2 request;
    public Chain chain;
    public Bitmap bitmap;

    public ExecuteMainContinuation(ImageLoaderRef owner, c_2 continuation)
    {

        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ImageLoaderRef.executeMain(this.owner, null, 0, this);
    }
}
