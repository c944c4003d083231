package image.decode;

import xi.c_2;

/**
 * Factory2 builds a BitmapFactoryDecoder from a source and options.
 */
public interface Decoder {

    public interface Factory2 {
        BitmapFactoryDecoder create(Q4.m source, W4.m options);
    }

    Object decode(c_2 continuation);
}
