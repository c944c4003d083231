/*
 * Collects helpers for string and builder joins, a float hash step used by FlingInfo.hashCode, a
 * keyed lazy-list item, a protobuf field tag and a state read. Instance methods load an extractor
 * constructor by class name and read a subtitle chunk's start time.
 */
package app.compose;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.media3.extractor.Extractor;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import compat.handler.SubtitleChunk;

import java.lang.reflect.Constructor;

/**
 * Static helpers the screens call (string joins, a float hash, a state read) and a few adapters
 * for media and encoders.
 */
public final class ObjectDispatcher {
    public final int kind;

    public ObjectDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Throws ClassNotFoundException when the class is absent, ClassCastException if it is not an
     * Extractor, and NoSuchMethodException if it lacks a public no-argument constructor.
     */
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    public static void addItem(LazyListScope lazyListScope, String key, Function3 composableLambda3, int mask) {
        // Bit 0 of mask drops the key: mask 1 or 3 adds the item without a key, while mask 2 keeps
        // it. No content type is passed.
        if ((mask & 1) != 0) {
            key = null;
        }
        lazyListScope.item(key, null, composableLambda3);
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        // Adds the float's bits to the running hash before multiplying, one step of a 31-based
        // hash chain.
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static FieldDescriptor withProtobufTag(int i, FieldDescriptor.Builder builder) {
        // Attaches a protobuf tag of i to the descriptor being built.
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build();
    }

    public static Object awaitValue(Boolean flag, Composer composer, int key, MutableState state) {
        return state.getValue();
    }

    public static String appendValue(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Throws ClassCastException unless given a SubtitleChunk; returns its start time boxed.
     */
    public Object apply(Object newIndices) {
        return ((SubtitleChunk) newIndices).startTimeUs;
    }

    public static StringBuilder joinThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Places the number between the two strings: (3, "a", "b") gives "a3b".
     */
    public static StringBuilder joinWithInt(int i, String prefix, String suffix) {
        return new StringBuilder(prefix).append(i).append(suffix);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }
}
