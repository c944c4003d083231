/*
 * Suspension state for coil's BitmapFactoryDecoder.decode: on resume it stores the value, marks
 * state with its sign bit and re-enters decode with this object.
 */
package image.decode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coil.decode.BitmapFactoryDecoder;

@DebugMetadata(c = "coil.decode.BitmapFactoryDecoder", f = "BitmapFactoryDecoder.kt", l = {231, 46}, m = "decode")
public final class DecodeContinuation extends ContinuationImpl {
    public final BitmapFactoryDecoder decoder;
    // Despite its name, result holds a Semaphore; the resumed value goes into value, not result.
    public kotlinx.coroutines.sync.Semaphore result;
    public Object scope;
    public int state;
    public Object value;

    public DecodeContinuation(BitmapFactoryDecoder bitmapFactoryDecoder, ContinuationImpl completion) {
        super(completion);
        this.decoder = bitmapFactoryDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.decoder.decode(this);
    }
}
