package image.decode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coil.request.Options;

/**
 * Factory2 builds a BitmapFactoryDecoder from a source and options.
 */
public interface Decoder {

    public interface Factory2 {
        BitmapFactoryDecoder create(Q4.m source, Options options);
    }

    Object decode(ContinuationImpl continuation);
}
