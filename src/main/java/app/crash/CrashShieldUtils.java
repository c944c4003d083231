/*
 * Gathers unrelated callbacks and small helpers in one class. An instance is built with a kind
 * number and implements several single-method interfaces at once: comparing entries, matching
 * frame ids, ranking codecs by name, starting crash reporting when a feature callback turns it on,
 * and classifying attribute-name characters. The static helpers do not depend on any instance;
 * they wrap values in remembered compose state, build strings, release resources and name event
 * types. The most involved path is setCrashShieldEnabled, which installs a process-wide uncaught
 * exception handler and then uploads stored reports as one batch.
 */
package app.crash;

import app.scheduler.api.TextSizes;

import app.compose.animation.AnimationDefaults;
import app.compose.animation.ScrollAnimationSpec;

import keys.KeyCodes;

import executors.ExecutorUtils;

import features.SdkState;
import features.MenuItem;
import features.FeatureManager;

import util.ItemClickHandler;
import util.SubscriptionViewModel;
import util.Logger;

import lazy.LazyItemScope;

import codec.CodecInfo;
import codec.CodecUtil;

import state.MutableIntState;

import compare.EntryComparator;

import entries.Entry;

import analytics.AnalyticsListener;

import media.Format;

import playback.ReuseEvaluation;

import crashreport.CrashHandler;

import crashshield.ReportCallback;
import crashshield.ReportFileFilter;
import crashshield.ShieldFiles;
import crashshield.ShieldReport;
import crashshield.ShieldState;

import safety.ShieldHandler;

import threadcheck.ThreadChecker;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.compose.ui.Modifier;

import runtime.ComposerImpl;
import runtime.ImageVectorSource;
import runtime.StateHolder;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.google.android.gms.internal.mlkit_vision_text_common.zzct;
import com.google.firebase.encoders.FieldDescriptor;

import text.TextFieldValue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import unit.IntOffset;

import org.json.JSONException;
import org.json.JSONObject;

import metadata.TagDecoder;

import markup.TagParser;

/**
 * Instances differ only in kind, which only invoke switches on; the other interface methods ignore
 * it.
 */
public final class CrashShieldUtils implements FeatureManager.Callback, SubscriptionViewModel.Event, CodecUtil.ScoreProvider, EntryComparator, TagDecoder.FramePredicate, TagParser.CharMatcher {

    /**
     * Set once in each constructor: the int constructor takes it as given, and the event
     * constructors fix it at 6 or 7.
     */
    public final int kind;

    public CrashShieldUtils(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSameFormat(Entry first, Entry second) {
        return first.isSameAs(second);
    }

    // Matches the frame ids COMM and MLLT; version 2 ids have only three characters.
    @Override
    public boolean isFourCcMatch(int majorVersion, int id0, int id1, int id2, int id3) {
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    /**
     * Ranks a CodecInfo by name: names starting with OMX.google or c2.android score 1,
     * OMX.MTK.AUDIO.DECODER.RAW scores -1 while ItemClickHandler.sdkInt is below 26, and every
     * other name scores 0. For example, "c2.android.aac.decoder" gives 1, while the MTK raw
     * decoder gives -1 at 25 and 0 at 26. The argument must be a CodecInfo, or the cast throws.
     */
    @Override
    public int codecPriority(Object obj) {
        String name = ((CodecInfo) obj).name;
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (ItemClickHandler.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    /**
     * Does nothing when enabled is false. Otherwise it installs the crash handler. If the
     * CrashShield feature is on, it then marks the shield state enabled, may upload saved reports,
     * and sets ShieldHandler.enabled.
     */
    @Override
    public void setCrashShieldEnabled(boolean enabled) {
        if (enabled) {
            // The lock makes the check of CrashHandler.instance and its assignment a single step,
            // so two concurrent calls cannot both install a handler.
            synchronized (CrashHandler.lock) {
                FacebookSdk sdk = FacebookSdk.INSTANCE;
                if (com.facebook.o_2.c()) {
                    CrashHandler.Companion.sendReports();
                }
                // A second enable only logs a warning; installing again would pass the existing
                // CrashHandler as the previous handler of a new one.
                if (CrashHandler.instance != null) {
                    Log.w("Md.c", "Already enabled!");
                } else {
                    // The current default handler is passed to the new CrashHandler's constructor
                    // before it is replaced.
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(defaultUncaughtExceptionHandler));
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                ShieldState.enabled = true;
                if (com.facebook.o_2.c() && !SdkState.isRestricted()) {
                    // A missing directory and a failed listing (listFiles returning null) both
                    // become an empty array, so the loop below runs zero times.
                    File directory = ShieldFiles.reportDirectory();
                    File[] files;
                    if (directory == null) {
                        files = new File[0];
                    } else {
                        files = directory.listFiles(new ReportFileFilter());
                        if (files == null) {
                            files = new File[0];
                        }
                    }
                    ArrayList list = new ArrayList<>();
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        ShieldReport report = ShieldReport.Companion.fromFile(files[i]);
                        // Only reports that pass isValid are sent. Each becomes a POST whose JSON
                        // body holds the report string under "crash_shield" and whose path is the
                        // application id followed by "/instruments" (for id 123,
                        // "123/instruments"), with a ReportCallback bound to that report.
                        if (report.isValid()) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("crash_shield", report.toString());
                                String ignored = GraphRequest.j;
                                list.add(GraphRequest.Companion.newPostRequest(null,
                                        String.format("%s/instruments",
                                        Arrays.copyOf(new Object[]{FacebookSdk.getApplicationId()}, 1)), object, new ReportCallback(report)));
                            } catch (JSONException e) {
                                // Reports that cannot be serialized are skipped.
                            }
                        }
                    }
                    // All requests go out as one batch, run asynchronously on the SDK executor;
                    // with no valid reports, nothing is sent.
                    if (!list.isEmpty()) {
                        GraphRequestBatch batch = new GraphRequestBatch(list);
                        String ignored = GraphRequest.j;
                        MenuItem.validate(batch);
                        new GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor(), new Void[0]);
                    }
                }
                ShieldHandler.enabled = true;
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                int ignoredFlags = ThreadChecker.flags;
            }
        }
    }

    @Override
    public boolean isAttributeNameChar(char c) {
        // Returns false for tab, newline, form feed, carriage return, space, '/' and '>', and true
        // for every other char, so a name scan stops at whitespace or the end of a tag; '=' and
        // quotes still count as name characters here.
        return c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ' && c != '/' && c != '>';
    }

    /**
     * Bit 1 of mask adds the first spec and bit 4 adds the third, each made by createSpec(5,
     * null), while the middle spec is always passed. For mask 5 all three are passed; for mask 0
     * only the middle one is, with null in the other places.
     */
    public static Modifier animateItemWithDefaults(LazyItemScope scope, Modifier modifier, int mask) {
        ScrollAnimationSpec leadingSpec = (mask & 1) != 0 ? AnimationDefaults.createSpec(5, null) : null;
        // Packs the pair (1, 1) into the two 32-bit halves of the offset.
        long one = 1;
        return scope.animateItem(modifier, leadingSpec, AnimationDefaults.createSpec(1, new IntOffset(one & 0xffffffffL | one << 32)), (mask & 4) != 0 ? AnimationDefaults.createSpec(5, null) : null);
    }

    /**
     * Adds delta to the source's int value before converting with TextSizes.sp, so 14 and 2 give
     * sp(16).
     */
    public static long
    scaledOffset(int delta, ImageVectorSource source
    ) {
        return TextSizes.sp(
            source.intValue() + delta
        );
    }

    /**
     * Wraps a new TextFieldValue in mutable state, hands the holder to composer.remember and
     * returns that same holder.
     */
    public static StateHolder rememberValue(String text, long selection, int mask,
                                            ComposerImpl composer) {
        Object valueOf = new TextFieldValue(text, selection, mask);
        StateHolder createMutableState = snapshots.MutableStateFactory.mutableStateOf(valueOf);
        composer.remember(createMutableState);
        return createMutableState;
    }

    /**
     * Same pattern as rememberValue, for a boxed boolean.
     */
    public static StateHolder rememberBoolean(boolean value,
                                              ComposerImpl composer) {
        Object valueOf = Boolean.valueOf(value);
        StateHolder createMutableState = snapshots.MutableStateFactory.mutableStateOf(valueOf);
        composer.remember(createMutableState);
        return createMutableState;
    }

    /**
     * Sets tag on a fresh zzct, attaches the result of its zzb() as the builder's single property,
     * and builds the descriptor.
     */
    public static FieldDescriptor
    withIntProperty(int tag, FieldDescriptor.Builder builder
    ) {
        zzct property = new zzct();
        property.zza(tag);
        return builder.withProperty(property.zzb()).build();
    }

    /**
     * The value comes first in the arguments but is appended after the prefix, so concatLong(42,
     * "id=") gives "id=42".
     */
    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Places the boolean between the two strings: ("a", "b", true) gives "atrueb".
     */
    public static String concatBoolean(String prefix, String suffix, boolean value) {
        Object append = new StringBuilder(prefix).append(value).append(suffix);
        return append.toString();
    }

    /**
     * Checks the five values with KeyCodes.check in argument order; if one check throws, the later
     * values are not checked.
     */
    public static void validateImsNames(
        int first,
        int second,
        int third,
        int fourth,
        int fifth
    ) {
        KeyCodes.check(first);
        KeyCodes.check(second);
        KeyCodes.check(third);
        KeyCodes.check(fourth);
        KeyCodes.check(fifth);
    }

    /**
     * Boxes value and stores it in state under key.
     */
    public static void dispatchInt(int value, MutableIntState state, Object key) {
        state.set(key, new Integer(value));
    }

    /**
     * Any non-null argument is closed through its own close(), and an exception from close
     * propagates to the caller.
     */
    public static void closeResource
        (java.lang.AutoCloseable resource)
    throws
    java.
    lang.Exception {
        // A null argument fails every instanceof test and ends in IllegalArgumentException.
        if (!(resource instanceof AutoCloseable)) {
            if (resource instanceof ExecutorService) {
                ExecutorUtils.shutdown((ExecutorService) resource);
                return;
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
                return;
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
                return;
            } else if (resource instanceof MediaDrm) {
                ((MediaDrm) resource).release();
                return;
            } else if (resource instanceof DrmManagerClient) {
                ((DrmManagerClient) resource).release();
                return;
            } else if (resource instanceof ContentProviderClient) {
                ((ContentProviderClient) resource).release();
                return;
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            ((AutoCloseable) resource).close();
        }
    }

    /**
     * The tag is the last argument here but the first for Logger.log; the logged text is prefix
     * followed by message.
     */
    public static void logMessage(String prefix, String message, String tag) {
        Logger.log(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * Maps 1 to USER_DATA, 2 to APP_DATA, 3 to CUSTOM_DATA and 4 to CUSTOM_EVENTS. Any other
     * value, including 0 and negatives, gives the string "null", never a null reference.
     */
    public static String eventTypeName(int type) {
        if (type != 1)
            return type != 2 ? type != 3 ? type != 4 ? "null" : "CUSTOM_EVENTS" : "CUSTOM_DATA" : "APP_DATA";
        return "USER_DATA";
    }

    public CrashShieldUtils(AnalyticsListener.EventTime eventTime,
                            Exception exception) {
        this.kind = 6;
    }

    public CrashShieldUtils(AnalyticsListener.EventTime eventTime,
                            Format format,
                            ReuseEvaluation evaluation) {
        this.kind = 7;
    }

    // Neither event needs any work from the listener.
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 6:
                break;
            default:
                break;
        }
    }
}
