package image.decode;

import xi.c_2;
import xi.e_2;

@e_2(c = "coil.decode.BitmapFactoryDecoder", f = "BitmapFactoryDecoder.kt", l = {231, 46}, m = "decode")
public final class DecodeContinuation extends c_2 {
    public final BitmapFactoryDecoder decoder;
    public bj.d_2 result;
    public Object scope;
    public int state;
    public Object value;

    public DecodeContinuation(BitmapFactoryDecoder bitmapFactoryDecoder, c_2 completion) {
        super(completion);
        this.decoder = bitmapFactoryDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit is set on every resume; the lower bits of state are kept.
        this.state |= Integer.MIN_VALUE;
        // Re-enters decode with this same object, so its stored fields carry over between resumes.
        return this.decoder.decode(this);
    }
}
