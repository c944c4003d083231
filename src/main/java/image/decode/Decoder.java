/*
 * Contract for suspend-style decoding, with a nested factory that builds a BitmapFactoryDecoder
 * from a fetched SourceResult and Options.
 */
package image.decode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coil.request.Options;
import coil.decode.BitmapFactoryDecoder;

public interface Decoder {

    public interface Factory2 {
        BitmapFactoryDecoder create(coil.fetch.SourceResult source, Options options);
    }

    Object decode(ContinuationImpl continuation);
}
