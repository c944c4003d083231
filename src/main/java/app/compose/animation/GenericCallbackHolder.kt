/*
 * A single class plays several callback roles, and its `kind` value picks the behaviour. As a
 * feature-manager callback, `kind` 5 starts tracking and activity polling once, and any other
 * `kind` loads the set of filtered event names. As a task continuation, `kind` 13 is handed to the
 * app-check helper and every other `kind` to the messaging processor. The listener event does
 * nothing, `construct` delegates, and `apply` rebuilds a `Caption` from a `Bundle`. The companion
 * object holds unrelated static helpers for string building, logging, timing and node updates.
 */
package app.compose.animation

import analytics.PlaybackListener
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import base.Function

import com.facebook.AutoLogSettings
import com.facebook.FacebookSdk
import com.google.android.gms.internal.mlkit_vision_text_common.zzct
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import crashguard.CrashGuard
import filtering.EventFilter

import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

import layout.MeasureRules
import logging.LogResults
import media.ListenerSet
import node.UiNode
import runtime.LocalValues
import runtime.NodeComposer
import sdkinternal.AppSettingsManager
import sdkinternal.FeatureManager
import sdkinternal.JsonHelper
import source.MediaLoadInfo
import subtitles.AnnotationTextSpan
import subtitles.Caption
import subtitles.CaptionSpanKeys
import subtitles.CombinedTextSpan
import subtitles.EmphasisSpan
import subtitles.VoiceLabelSpan
import tracking.ActivityTracker
import tracking.TrackingManager
import updates.NodeUpdater

/**
 * Only `onCompleted` and `then` branch on `kind`. `invoke` has the same effect for every `kind`,
 * and `apply` and `construct` ignore it.
 */
class GenericCallbackHolder(
    val kind: Int) : Function<Any?, Any?>, FeatureManager.Callback, ListenerSet.Event<Any?>, Continuation<Any?, Any?>,
    ObjectConstructor<Any?> {

    /**
     * The event info and both ints are discarded, so the only result is `kind` 7.
     */
    constructor(eventInfo: PlaybackListener.EventInfo, first: Int, second: Int) : this(7)

    /**
     * The arguments are discarded and `kind` becomes 6.
     */
    constructor(eventInfo: PlaybackListener.EventInfo, loadInfo: MediaLoadInfo) : this(6)

    /**
     * When `enabled` is false, nothing happens for any `kind`.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            5 -> {
                if (enabled) {
                    val cls: Class<TrackingManager> = TrackingManager::class.java
                    // The lock is the `TrackingManager` class object, so concurrent callbacks run
                    // this block one at a time. `getAndSet(true)` returns the previous value, so
                    // only the first caller sees false and starts tracking.
                    synchronized(cls) {
                        if (!CrashGuard.isDisabled(cls)) {
                            try {
                                if (!TrackingManager.started.getAndSet(true)) {
                                    if (AutoLogSettings.isEnabled()) {
                                        TrackingManager.startTracking()
                                    }
                                    if (!CrashGuard.isDisabled(ActivityTracker::class.java)) {
                                        try {
                                            // The poll task starts at once, then runs again 500 ms
                                            // after each run ends, because this is a fixed delay
                                            // and not a fixed rate.
                                            ActivityTracker.executor.scheduleWithFixedDelay(ActivityTracker.pollTask, 0, 500, TimeUnit.MILLISECONDS)
                                        } catch (th: Throwable) {
                                            // A failure here is reported under `ActivityTracker`,
                                            // not `TrackingManager`, and it does not reach the
                                            // outer catch.
                                            CrashGuard.handle(th, ActivityTracker::class.java)
                                        }
                                    }
                                }
                            } catch (th2: Throwable) {
                                CrashGuard.handle(th2, cls)
                            }
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    if (!CrashGuard.isDisabled(EventFilter::class.java)) {
                        try {
                            // The names load only while the filter is off. Once it is on, later
                            // callbacks skip all of this.
                            if (!EventFilter.enabled) {
                                val filter = EventFilter.INSTANCE
                                if (!CrashGuard.isDisabled(filter)) {
                                    try {
                                        val settings = AppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                                        if (settings != null) {
                                            val jSONArray = settings.filteredEvents
                                            // `eventNames` becomes null if the filter was disabled
                                            // in the meantime. It becomes an empty set when the
                                            // JSON conversion throws or returns null.
                                            EventFilter.eventNames = if (CrashGuard.isDisabled(filter)) null else try {
                                                try {
                                                    JsonHelper.toStringSet(jSONArray) ?: HashSet()
                                                } catch (e: Exception) {
                                                    HashSet()
                                                }
                                            } catch (th: Throwable) {
                                                CrashGuard.handle(th, filter)
                                                null
                                            }
                                        }
                                    } catch (th3: Throwable) {
                                        CrashGuard.handle(th3, filter)
                                    }
                                }
                                // The filter switches on only when at least one name was loaded.
                                // With an empty set it stays off, so the next enabled callback
                                // queries the settings again.
                                EventFilter.enabled = !EventFilter.eventNames.isEmpty()
                            }
                        } catch (th4: Throwable) {
                            CrashGuard.handle(th4, EventFilter::class.java)
                        }
                    }
                }
            }
        }
    }

    /**
     * The delegate's return value becomes the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind){
            13 -> DefaultFirebaseAppCheck.b(task)
            else -> FcmBroadcastProcessor.c(task)
        }
    }

    override fun invoke(listener: Any?) {
        // The cast throws `ClassCastException` for anything that is not a `PlaybackListener`.
        // Neither branch does any further work.
        val playbackListener = listener as PlaybackListener
        when (kind){
            6 -> Unit
            else -> Unit
        }
    }


    /**
     * The result is the same for every `kind`.
     */
    override fun construct(): Any? {
        return ConstructorConstructor.c()
    }

    /**
     * Each field is copied only when its key is present, so an absent key leaves the builder's
     * default in place.
     */
    override fun apply(input: Any?): Any? {
        val bundle = input as Bundle
        val builder = Caption.Builder()
        val charSequence = bundle.getCharSequence(Caption.FIELD_TEXT)
        if (charSequence != null) {
            builder.text = charSequence
            // Custom spans are read only when text exists, because they are applied onto that
            // text.
            val parcelableArrayList = bundle.getParcelableArrayList<Parcelable>(Caption.FIELD_CUSTOM_SPANS)
            if (parcelableArrayList != null) {
                val valueOf: Spannable = SpannableString.valueOf(charSequence)
                for (next in parcelableArrayList) {
                    val bundle3 = next as Bundle
                    val start = bundle3.getInt(CaptionSpanKeys.START)
                    val end = bundle3.getInt(CaptionSpanKeys.END)
                    val flags = bundle3.getInt(CaptionSpanKeys.FLAGS)
                    // The type defaults to -1 when absent. The params bundle is read for every
                    // entry, though type 3 does not use it.
                    val spanType = bundle3.getInt(CaptionSpanKeys.TYPE, -1)
                    val params = bundle3.getBundle(CaptionSpanKeys.PARAMS)
                    // Unknown span types are skipped.
                    when (spanType) {
                        // Types 1, 2 and 4 need `params` and their string entries. A missing one
                        // throws `NullPointerException` through `!!`.
                        1 -> valueOf.setSpan(
                            AnnotationTextSpan(
                                params!!.getString(AnnotationTextSpan.KEY_TEXT)!!,
                                params.getInt(AnnotationTextSpan.KEY_POSITION)
                            ), start, end, flags
                        )
                        2 -> valueOf.setSpan(
                            EmphasisSpan(
                                params!!.getInt(EmphasisSpan.KEY_SHAPE), params.getInt(EmphasisSpan.KEY_FILL), params.getInt(
                                    EmphasisSpan.KEY_POSITION
                                )
                            ), start, end, flags
                        )
                        3 -> valueOf.setSpan(CombinedTextSpan(), start, end, flags)
                        4 -> valueOf.setSpan(
                            VoiceLabelSpan(
                                params!!.getString(VoiceLabelSpan.KEY_NAME)!!
                            ), start, end, flags
                        )
                    }
                }
                // The spanned copy replaces the plain text, so the spans reach the built caption.
                builder.text = valueOf
            }
        }
        val textAlignment = bundle.getSerializable(Caption.FIELD_TEXT_ALIGNMENT) as Layout.Alignment?
        if (textAlignment != null) {
            builder.textAlignment = textAlignment
        }
        val multiRowAlignment = bundle.getSerializable(Caption.FIELD_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
        if (multiRowAlignment != null) {
            builder.multiRowAlignment = multiRowAlignment
        }
        // A parcelable bitmap takes priority. The byte array is decoded only when no parcelable
        // bitmap is stored.
        val bitmap = bundle.getParcelable<Bitmap>(Caption.FIELD_BITMAP_PARCELABLE)
        if (bitmap != null) {
            builder.bitmap = bitmap
        } else {
            val byteArray = bundle.getByteArray(Caption.FIELD_BITMAP_BYTES)
            if (byteArray != null) {
                builder.bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            }
        }
        // Line and line type are applied only as a pair. If only one key is present, neither is
        // set.
        if (bundle.containsKey(Caption.FIELD_LINE) && bundle.containsKey(Caption.FIELD_LINE_TYPE)) {
            val line = bundle.getFloat(Caption.FIELD_LINE)
            val lineType = bundle.getInt(Caption.FIELD_LINE_TYPE)
            builder.line = line
            builder.lineType = lineType
        }
        if (bundle.containsKey(Caption.FIELD_LINE_ANCHOR)) {
            builder.lineAnchor = bundle.getInt(Caption.FIELD_LINE_ANCHOR)
        }
        if (bundle.containsKey(Caption.FIELD_POSITION)) {
            builder.position = bundle.getFloat(Caption.FIELD_POSITION)
        }
        if (bundle.containsKey(Caption.FIELD_POSITION_ANCHOR)) {
            builder.positionAnchor = bundle.getInt(Caption.FIELD_POSITION_ANCHOR)
        }
        // Like line and line type, text size and its type are set only together.
        if (bundle.containsKey(Caption.FIELD_TEXT_SIZE) && bundle.containsKey(Caption.FIELD_TEXT_SIZE_TYPE)) {
            val textSize = bundle.getFloat(Caption.FIELD_TEXT_SIZE)
            val textSizeType = bundle.getInt(Caption.FIELD_TEXT_SIZE_TYPE)
            builder.textSize = textSize
            builder.textSizeType = textSizeType
        }
        if (bundle.containsKey(Caption.FIELD_SIZE)) {
            builder.size = bundle.getFloat(Caption.FIELD_SIZE)
        }
        if (bundle.containsKey(Caption.FIELD_BITMAP_HEIGHT)) {
            builder.bitmapHeight = bundle.getFloat(Caption.FIELD_BITMAP_HEIGHT)
        }
        // Storing a color also marks it as set, but the next check can clear that mark.
        if (bundle.containsKey(Caption.FIELD_WINDOW_COLOR)) {
            builder.windowColor = bundle.getInt(Caption.FIELD_WINDOW_COLOR)
            builder.windowColorSet = true
        }
        // Example: the color key is present and the set-flag key is absent. The color is stored,
        // yet `windowColorSet` ends up false. The flag alone decides the final value.
        if (!bundle.getBoolean(Caption.FIELD_WINDOW_COLOR_SET, false)) {
            builder.windowColorSet = false
        }
        if (bundle.containsKey(Caption.FIELD_VERTICAL_TYPE)) {
            builder.verticalType = bundle.getInt(Caption.FIELD_VERTICAL_TYPE)
        }
        if (bundle.containsKey(Caption.FIELD_SHEAR_DEGREES)) {
            builder.shearDegrees = bundle.getFloat(Caption.FIELD_SHEAR_DEGREES)
        }

        return builder.build()
    }

    companion object {

        /**
         * The check includes the end point. For a duration of 300_000_000 ns, a play time of
         * 300_000_000 returns true and 299_999_999 returns false.
         */
        @JvmStatic
        fun hasReachedDuration(animation: TimedAnimation, playTimeNanos: Long): Boolean {
            return playTimeNanos >= animation.durationNanos()
        }

        /**
         * The body is empty, so any lifecycle event is ignored.
         */
        @JvmStatic
        fun onOwnerEvent(owner: LifecycleOwner) {
        }

        @JvmStatic
        fun scaleAndOffset(value: Int, divisor: Int, factor: Int, offset: Int): Int {
            // Integer division comes first and truncates. For example, (7, 2, 3, 1) gives 7/2=3,
            // then 3*3=9, then 9+1=10.
            return value / divisor * factor + offset
        }

        @JvmStatic
        fun applyNodeValues(
            composer: NodeComposer,
            measureRules: MeasureRules,
            localsComposer: NodeComposer,
            localValues: LocalValues
        ) = run {
            // Measure rules go to `composer` and local values to `localsComposer`, in that order.
            // The block's value is `UiNode.setKeyHash` itself, not the result of calling it.
            NodeUpdater.set(UiNode.setMeasureRules, composer, measureRules)
            NodeUpdater.set(UiNode.setLocalValues, localsComposer, localValues)
            UiNode.setKeyHash
        }

        @JvmStatic
        fun concat(first: String, second: String?, third: String?, fourth: String?): String {
            // `StringBuilder` appends a null string as the four characters "null". For example,
            // ("a", null, "b", "c") gives "anullbc".
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun buildTaggedField(tag: Int, builder: FieldDescriptor.Builder) {
            val property = zzct()
            property.zza(tag)
            // The descriptor from `build()` is discarded. The effect is the property added to the
            // caller's builder.
            builder.withProperty(property.zzb()).build()
        }

        @JvmStatic
        fun logDebug(prefix: String, message: String?, tag: String?) {
            // `Log.d` returns the number of bytes written, and that count goes to `LogResults`. A
            // null message is logged as "null" after the prefix.
            LogResults.consume(Log.d(tag, StringBuilder(prefix).append(message).toString()))
        }

        @JvmStatic
        fun appendAll(first: String?, second: String?, third: String?, builder: StringBuilder, flag: Boolean) {
            // The flag is appended first, as "true" or "false", and then the three strings, with
            // null written as "null".
            builder.append(flag)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun putTwo(map: HashMap<String?, Int?>, firstKey: String?, firstValue: Int?, secondValue: Int, secondKey: String?) {
            map.put(firstKey, firstValue)
            // The second pair is written last, so when both keys are equal the map keeps
            // `secondValue`.
            map.put(secondKey, secondValue)
        }
    }
}
