/*
 * Bundles one implementation of four single-method interfaces with unrelated static helpers. Each
 * instance carries only the kind chosen at construction. transform returns its input unchanged,
 * setEnabled starts the tracker on demand, convert maps a value through the gamma table, and
 * invoke treats its argument as an ActionReceiver. The static helpers write a measure policy and
 * composition locals into composers, index a list from its end, join strings into a builder, wrap
 * a key and value, and release several kinds of platform handles.
 */
package app.compose;

import app.action.ActionReceiver;
import app.analytics.Tracker;
import app.common.Listeners;
import app.compose.animation.Easing;
import app.executor.ExecutorUtils;
import app.features.FeatureManager;
import app.node.ComposeNode.ComposeNodeFactories;
import app.node.ComposeNode.ComposeNodeFactories.ApplierInit;
import app.policy.MeasurePolicy2;
import app.common.Resource;
import app.result.ResultKt;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalMap;
import app.update.ComposeUpdater;
import app.util.CrashGuard;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import colorspace.ColorConverter;
import colorspace.ColorSpaces;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class ActionAdapter implements Easing, FeatureManager.Toggleable, Listeners.Action, ColorConverter {
    /**
     * Selects the branch taken in invoke; both constructors store it as given.
     */
    public final int kind;

    public ActionAdapter(int i) {
        this.kind = i;
    }

    /**
     * Writes the measure policy into the first composer and then the locals map into the second,
     * and returns the DEFAULT_INIT constant rather than building an initializer.
     */
    public static ApplierInit applyMeasurePolicy(ComposerImpl composerImpl, MeasurePolicy2 multiContentMeasurePolicy, ComposerImpl localsComposer, CompositionLocalMap localMap) {
        ComposeUpdater.set(ComposeNodeFactories.SET_MEASURE_POLICY, composerImpl, multiContentMeasurePolicy);
        ComposeUpdater.set(ComposeNodeFactories.SET_COMPOSITION_LOCALS, localsComposer, localMap);
        return ComposeNodeFactories.DEFAULT_INIT;
    }

    /**
     * Counts from the end, with offset 1 meaning the last element: for size 5 and offset 2 it
     * reads index 3. An offset of 0 or one above the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * Mutates the caller's builder and returns its whole content, so earlier text comes first: a
     * builder holding "a" plus "b" and "c" gives "abc".
     */
    public static String appendBoth(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * The constructor receives value before key, the reverse of this method's parameter order.
     */
    public static Resource.Loading2 newPair(Object sort, String key, Object value) {
        ResultKt.ensureNotNull(sort);
        return new Resource.Loading2<>(value, key);
    }

    /**
     * Tests the argument's type in a fixed order and releases it through the first matching API. A
     * null argument matches no check and ends in IllegalArgumentException.
     */
    public static void closeQuietly(Cursor closeable) {
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorUtils.shutdown((ExecutorService) closeable);
            return;
        }
        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }
        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }
        if ((Object) closeable instanceof MediaDrm) {
            ((MediaDrm) (Object) closeable).release();
            return;
        }
        if (closeable instanceof DrmManagerClient) {
            ((DrmManagerClient) closeable).release();
        } else {
            if (closeable instanceof ContentProviderClient) {
                ((ContentProviderClient) closeable).release();
                return;
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * Identity easing: a fraction of 0.25 yields 0.25.
     */
    @Override
    public float transform(float fraction) {
        return fraction;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only enabling does any work; passing false leaves the tracker untouched.
        if (enabled) {
            Tracker tracker = Tracker.INSTANCE;
            // Skipped entirely when the guard has disabled Tracker. Otherwise any Throwable from
            // initialization is recorded, not thrown to the caller.
            if (!CrashGuard.isDisabled(Tracker.class)) {
                try {
                    Tracker.INSTANCE.initialize();
                    // The enabled flag is raised only when pending work exists after
                    // initialization; with an empty queue it keeps its previous value.
                    if (!Tracker.pending.isEmpty()) {
                        Tracker.enabled = true;
                    }
                } catch (Throwable th) {
                    CrashGuard.record(th, Tracker.class);
                }
            }
        }
    }

    @Override
    public double convert(double v) {
        float[] table = ColorSpaces.values;
        return ColorSpaces.lookup(ColorSpaces.gammaTable, v);
    }

    @Override
    public void invoke(Object configChange) {
        int i = this.kind;
        // The cast throws ClassCastException for any other type, and getClass throws
        // NullPointerException on null, whatever the kind.
        ActionReceiver actionReceiver = (ActionReceiver) configChange;
        switch (i) {
            case 2:
                actionReceiver.getClass();
                return;
            case 3:
                actionReceiver.getClass();
                return;
            default:
                actionReceiver.getClass();
                return;
        }
    }

    public ActionAdapter(ActionReceiver.Event event, Object source, int i) {
        this.kind = i;
    }
}
