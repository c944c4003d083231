package contentconverter;

import coroutineimpl.ContinuationImpl;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import typing.TargetType;

public interface ContentConverter {

    /**
     * Reads content in the given charset into the type that typeInfo describes.
     */
    Object deserialize(Charset charset, TargetType typeInfo, ByteReadChannel content, ContinuationImpl continuation);
}
