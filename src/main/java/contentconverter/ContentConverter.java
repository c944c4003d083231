/*
 * Converts a byte channel into a value of the requested type and charset; the continuation
 * parameter lets deserialize suspend.
 */
package contentconverter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import io.ktor.util.reflect.TypeInfo;

public interface ContentConverter {

    Object deserialize(Charset charset, TypeInfo typeInfo, ByteReadChannel content, ContinuationImpl continuation);
}
