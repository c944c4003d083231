package app.compose;

import androidx.compose.ui.Modifier;

import app.action.ActionReceiver;
import app.aead.ChaCha20Poly1305Key;
import app.aead.ChaCha20Poly1305Parameters;
import app.blocker.RepositoryHolder;
import androidx.compose.ui.graphics.Brush;
import app.brush.BrushAlphaGetter;
import app.brush.BrushStyle;
import app.brush.BrushValueGetter;
import app.bytes.Bytes;
import app.checks.Checks;
import androidx.compose.runtime.collection.MutableVector;
import app.common.Listeners;
import app.crypto.KeyData;
import app.crypto.KeyParserRegistry;
import app.dispatch.DispatchEntry;
import app.dispatch.DispatchKey;
import app.dispatch.DispatchKeys;
import app.features.FeatureManager;
import app.functions.ComposableLambda3;
import app.groups.GroupTracker;
import app.serial.AbstractValueDecoder;
import androidx.compose.foundation.lazy.LazyListScope;
import app.mapping.Mapper;
import app.media.Extractor;
import app.media.ExtractorProvider;
import androidx.compose.ui.modifier.ModifierLocalConsumer;
import app.modifier.ModifierLocalKey;
import app.node.ComposeNode.ComposeNodeFactories.ApplierInit;
import app.node.ComposeNodeKey;
import app.node.DelegatingNode;
import app.node.NodeKt;
import app.privacy.TriggerRegistry;
import app.proto.ChaCha20Poly1305KeyProto;
import app.proto.HmacKeyProto;
import app.proto.OutputPrefixType;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.sandbox.TriggerClient;
import app.serial.Value;
import app.text.TextFieldBuffer;
import app.util.CrashGuard;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.functions.FirebaseContextProvider;

import compat.handler.SubtitleChunk;

import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;

/**
 * Each method adapts one interface. Only parseKey reads kind: 1 selects HMAC and any other value,
 * including the 5 set by the three-argument constructor, selects ChaCha20-Poly1305.
 */
public final class ObjectDispatcher implements ExtractorProvider.ExtensionLoader.SimpleMediaItem, Mapper, KeyParserRegistry.KeyParser, Continuation, FeatureManager.Toggleable, Listeners.Action, Value.Encoder {
    public final int kind;

    public ObjectDispatcher(int i) {
        this.kind = i;
    }

    // Walks the ancestors of the consumer for a node providing the key; falls back to the key's default.
    public static Object findModifierLocal(ModifierLocalConsumer mLC, ModifierLocalKey key) {
        Modifier.Node consumer = (Modifier.Node) mLC;
        if (!consumer.a_5.I_3) {
            Checks.failPrecondition("ModifierLocal accessed from an unattached node");
        }
        // Both checks test the same flag. Either failure stops the walk before any ancestor is
        // read.
        if (!consumer.a_5.I_3) {
            Checks.failCheck("visitAncestors called on an unattached node");
        }
        Modifier.Node node = consumer.a_5.e_4;
        ComposeNodeKey modifierLocalNode = NodeKt.findLayoutNode(mLC);
        while (true) {
            if (modifierLocalNode != null) {
                // A layout node whose aggregate lacks bit 32 is skipped entirely. Its chain is not
                // walked and the climb continues at its parent.
                if ((modifierLocalNode.nodes.head.d & 32) != 0) {
                    for (; node != null; node = node.e_4) {
                        if ((node.c_4 & 32) != 0) {
                            Modifier.Node mN = node;
                            MutableVector mND = null;
                            // Depth-first over delegates. With exactly one matching delegate the
                            // walk moves straight into it, so no vector is allocated.
                            while (true) {
                                if (mN != null) {
                                    if (mN instanceof ModifierLocalConsumer) {
                                        ModifierLocalConsumer modifierLocalConsumer = (ModifierLocalConsumer) mN;
                                        if (modifierLocalConsumer.getScope().has(key)) {
                                            return modifierLocalConsumer.getScope().get(key);
                                        }
                                    } else if ((mN.c_4 & 32) != 0 && (mN instanceof DelegatingNode)) {
                                        Modifier.Node delegateForConsumer = ((DelegatingNode) mN).delegate;
                                        int delegateCount = 0;
                                        for (; delegateForConsumer != null; delegateForConsumer = delegateForConsumer.f) {
                                            if ((delegateForConsumer.c_4 & 32) != 0) {
                                                delegateCount++;
                                                if (delegateCount == 1) {
                                                    mN = delegateForConsumer;
                                                } else {
                                                    if (mND == null) {
                                                        // Allocated lazily with room for 16, and only once a
                                                        // node has two or more delegates with bit 32.
                                                        mND = new MutableVector<>(new Modifier.Node[16]);
                                                    }
                                                    // The first matching delegate, held in mN, is moved
                                                    // into the vector when a second one appears, so
                                                    // neither is lost.
                                                    if (mN != null) {
                                                        mND.add(mN);
                                                        mN = null;
                                                    }
                                                    mND.add(delegateForConsumer);
                                                }
                                            }
                                        }
                                        if (delegateCount == 1) {
                                            continue;
                                        }
                                    }
                                    // Reached after a consumer without the key or a node with
                                    // several delegates. The next node comes from the pending
                                    // vector.
                                    mN = NodeKt.popNext(mND);
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                // After a chain is exhausted, climb one layout node and restart from the tail of
                // its chain.
                modifierLocalNode = modifierLocalNode.getParent();
                // A missing parent, chain or tail leaves node null. A null parent then ends the
                // loop through the default branch.
                if (modifierLocalNode == null || (modifierLocalNode.nodes == null || (node = modifierLocalNode.nodes.tail) == null)) {
                    node = null;
                }
            } else {
                // Reached only when no ancestor provides the key. The factory is invoked on every
                // such miss.
                return key.defaultFactory.invoke();
            }
        }
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Loaded by name, so a missing MIDI extension surfaces as ClassNotFoundException. A class
        // that is not an Extractor fails in asSubclass.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    /**
     * Both styled: keep brush's inner brush, and if its alpha is NaN take the alpha from
     * dynamicBrush. Only brush styled: brush. Neither styled: brush with the alpha from
     * dynamicBrush. Only dynamicBrush styled: dynamicBrush.
     */
    public static Brush mergeForeground(Brush dynamicBrush, Brush brush) {
        if ((brush instanceof BrushStyle) && (dynamicBrush instanceof BrushStyle)) {
            float alpha = ((BrushStyle) brush).alpha;
            BrushAlphaGetter alphaGetter = new BrushAlphaGetter(dynamicBrush);
            return new BrushStyle(((BrushStyle) brush).brush, Float.isNaN(alpha) ? ((Number) alphaGetter.invoke()).floatValue() : alpha);
        }
        if ((brush instanceof BrushStyle) && !(dynamicBrush instanceof BrushStyle)) {
            return brush;
        }
        if ((brush instanceof BrushStyle) || !(dynamicBrush instanceof BrushStyle)) {
            return brush.applyAlpha(new BrushValueGetter(dynamicBrush));
        }
        return dynamicBrush;
    }

    public static void addItem(LazyListScope lazyListScope, String key, ComposableLambda3 composableLambda3, int mask) {
        // Bit 0 of mask means the key was defaulted. Whatever key was passed is replaced by null.
        if ((mask & 1) != 0) {
            key = null;
        }
        lazyListScope.item(key, composableLambda3);
    }

    /**
     * Int arithmetic wraps silently. For value 1.0f, hash 0 and multiplier 31, 1065353216 × 31
     * overflows to a negative int. -0.0f and 0.0f hash differently, matching Float.compare.
     */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static TextFieldBuffer hook(ComposerImpl composerImpl) {
        TextFieldBuffer textFieldBuffer = new TextFieldBuffer();
        composerImpl.registerBuffer(textFieldBuffer);
        return textFieldBuffer;
    }

    public static FieldDescriptor withProtobufTag(int i, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build();
    }

    public static Object awaitValue(Boolean flag, Composer composer, int key, MutableState state) {
        GroupTracker.track(flag, composer, key);
        return state.getValue();
    }

    /**
     * Returns the whole builder content, not only the two appended parts.
     */
    public static String appendValue(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // Kind 1 parses HMAC keys; every other kind parses ChaCha20-Poly1305 keys.
    @Override
    public AbstractValueDecoder parseKey(KeyData key) throws GeneralSecurityException {
        // Type URL mismatches throw before the try, so they surface as IllegalArgumentException
        // and not as GeneralSecurityException.
        switch (this.kind) {
            case 1:
                if (!key.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKeyProto hmacKeyProtoParseFrom = HmacKeyProto.parseFrom(key.value, com.google.crypto.tink.shaded.protobuf.o_2.a());
                    // Only version 0 is accepted. Any other version is rejected even if the fields
                    // parse.
                    if (hmacKeyProtoParseFrom.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Every field is cleared first and then set. keySize is the key length in
                    // bytes, so a 32-byte key gives 32. keyBytes takes the tag size.
                    DispatchKey.Builder paramsBuilder = new DispatchKey.Builder();
                    paramsBuilder.keySize = null;
                    paramsBuilder.keyBytes = null;
                    paramsBuilder.algorithm = null;
                    paramsBuilder.mode = DispatchKey.Mode.DEFAULT;
                    paramsBuilder.keySize = Integer.valueOf(hmacKeyProtoParseFrom.getKeyValue().size());
                    paramsBuilder.keyBytes = Integer.valueOf(hmacKeyProtoParseFrom.getParams().getTagSize());
                    paramsBuilder.algorithm = DispatchKeys.toHashAlgorithm(hmacKeyProtoParseFrom.getParams().getHash());
                    paramsBuilder.mode = DispatchKeys.toMode(key.outputPrefixType);
                    DispatchKey params = paramsBuilder.build();
                    DispatchEntry.Builder entry = new DispatchEntry.Builder();
                    entry.repository = null;
                    entry.idRequirement = null;
                    entry.key = params;
                    entry.repository = new RepositoryHolder(Bytes.wrap(hmacKeyProtoParseFrom.getKeyValue().toByteArray()));
                    entry.idRequirement = key.idRequirement;
                    return entry.build();
                } catch (com.google.crypto.tink.shaded.protobuf.z_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
            default:
                if (!key.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaCha20Poly1305KeyProto chaCha20Poly1305KeyProtoParseFrom = ChaCha20Poly1305KeyProto.parseFrom(key.value, com.google.crypto.tink.shaded.protobuf.o_2.a());
                    if (chaCha20Poly1305KeyProtoParseFrom.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    OutputPrefixType outputPrefixType = key.outputPrefixType;
                    // Mapping is by ordinal, so reordering the OutputPrefixType constants changes
                    // it. 1 gives TINK, 2 and 4 give CRUNCHY, 3 gives NO_PREFIX, and anything
                    // else, 0 included, throws with the proto number.
                    int iOrdinal = outputPrefixType.ordinal();
                    ChaCha20Poly1305Parameters.Variant variant;
                    if (iOrdinal == 1) {
                        variant = ChaCha20Poly1305Parameters.Variant.TINK;
                    } else if (iOrdinal == 2 || iOrdinal == 4) {
                        variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                    } else if (iOrdinal == 3) {
                        variant = ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                    } else {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
                    }
                    // Only the parse exception type is converted in this branch. Other exceptions
                    // from create propagate unchanged.
                    return ChaCha20Poly1305Key.create(variant, new RepositoryHolder(Bytes.wrap(chaCha20Poly1305KeyProtoParseFrom.getKeyValue().toByteArray())), key.idRequirement);
                } catch (com.google.crypto.tink.shaded.protobuf.z_2 e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
        }
    }

    public static void bindSlot(int groupKey, Composer composer, int slot, ApplierInit applierInit) {
        // The group is left open. The caller must end it after emitting the node's content.
        composer.startGroup(groupKey);
        composer.createNode(slot, applierInit);
    }

    @Override
    public Object apply(Object newIndices) {
        // Any argument other than a SubtitleChunk fails with ClassCastException. The start time is
        // returned boxed.
        return ((SubtitleChunk) newIndices).startTimeUs;
    }

    public static StringBuilder joinThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    @Override
    public void encode(Value.Writer msg, Value output) {
        msg.write(output);
    }

    /**
     * Output order differs from parameter order: (3, "a", "b") gives "a3b".
     */
    public static StringBuilder joinWithInt(int i, String prefix, String suffix) {
        return new StringBuilder(prefix).append(i).append(suffix);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling does nothing. Failures are recorded with CrashGuard, not thrown. If client
        // construction throws, enabled is already true while client and triggerUrl keep their old
        // values.
        if (enabled) {
            TriggerRegistry registry = TriggerRegistry.INSTANCE;
            if (!CrashGuard.isDisabled(TriggerRegistry.class)) {
                try {
                    TriggerRegistry.enabled = true;
                    TriggerRegistry.client = new TriggerClient(com.facebook.e_2.a());
                    // The URL is rebuilt from the current host part on each enable.
                    TriggerRegistry.triggerUrl = "https://www." + com.facebook.e_2.s + "/privacy_sandbox/mobile/register/trigger";
                } catch (Throwable th) {
                    CrashGuard.record(th, TriggerRegistry.class);
                }
            }
        }
    }

    @Override
    public void invoke(Object configChange) {
        ((ActionReceiver) configChange).getClass();
    }

    @Override
    public Object then(Task task) {
        return FirebaseContextProvider.e(task);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Neither the time nor the event is stored, and kind is always 5.
     */
    public ObjectDispatcher(int i, long time, ActionReceiver.Event event) {
        this.kind = 5;
    }
}
