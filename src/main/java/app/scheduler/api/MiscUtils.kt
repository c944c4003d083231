/*
 * Gathers unrelated helpers in a companion object, plus a class whose integer kind selects what
 * create() returns. The static functions keep no state: Compose semantics modifiers, array copies
 * that grow or shrink by one or two slots, a suspending runner that collects failures before
 * rethrowing, text-field scroll checks based on the selected line's padded top and bottom, an
 * app-op permission check, hex encoding, polymorphic serializer lookups and a parent walk for
 * editor hints. Six shared instances are prebuilt for kinds 20 to 25, and the secondary
 * constructor always uses kind 26.
 */
package app.scheduler.api

import logging.AndroidLogger
import logging.ConsoleLogger
import logging.LogSink
import semantics.SemanticsLambdaFour
import semantics.SemanticsLambdaOne
import semantics.SemanticsLambdaThree
import semantics.SemanticsLambdaTwo
import effects.EffectRunner
import scroll.ScrollableState
import platform.SemanticsModifiers
import features.FeatureFlag
import app.imagesize.ScaleMode
import text.TextLayoutResult
import text.TextOffsets
import gestures.Orientation
import components.ComponentHolder
import components.ComponentWrapper
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import mlkit.MlkitStubs
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzqf
import com.google.android.gms.internal.measurement.zzqo
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb
import input.TextFieldValue
import serializers.PolymorphicDeserializer
import serializers.PolymorphicSerializer
import encoding.DeserializationStrategy
import encoding.Encoder
import modules.SerializationErrors
import modules.SerializersModule
import steps.ListIterationStep
import steps.StepRunner
import io.ktor.utils.io.C_2
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.min
import widget.HintProvider
import registry.ProviderRegistry
import registry.Registrable
import services.NamedThread
import services.ResultStatus
import services.ServiceConfig
import services.ServiceLauncher
import permissions.AttributionTags

/**
 * Implements four interfaces at once; kind is fixed at construction and is read only by create(),
 * where 20 to 24 each pick their own source and every other value, including 25 and 26, takes the
 * last branch.
 */
class MiscUtils(@JvmField val kind: Int) : FeatureFlag, zzu, Registrable, ServiceLauncher {

    /**
     * The config argument is not read; every instance built this way has kind 26.
     */
    constructor(config: ServiceConfig) : this(26)

    companion object {
        const val ZERO = 0

        // Shared instances for kinds 20 to 25, each reaching one branch of create().
        @JvmField val FLAG_PROVIDER_20 = MiscUtils(20)
        @JvmField val FLAG_PROVIDER_21 = MiscUtils(21)
        @JvmField val FLAG_PROVIDER_22 = MiscUtils(22)
        @JvmField val FLAG_PROVIDER_23 = MiscUtils(23)
        @JvmField val FLAG_PROVIDER_24 = MiscUtils(24)
        @JvmField val FLAG_PROVIDER_25 = MiscUtils(25)

        // The four semantics helpers differ only in the lambda class passed with the shared key;
        // each lambda is constructed with 3.
        @JvmStatic fun withSemanticsFirst(modifier: Modifier): Modifier = modifier.composed(SemanticsModifiers.semanticsKey, SemanticsLambdaThree(3))
        @JvmStatic fun withSemanticsSecond(modifier: Modifier): Modifier = modifier.composed(SemanticsModifiers.semanticsKey, SemanticsLambdaFour(3))
        @JvmStatic fun withSemanticsThird(modifier: Modifier): Modifier = modifier.composed(SemanticsModifiers.semanticsKey, SemanticsLambdaOne(3))
        @JvmStatic fun withSemanticsFourth(modifier: Modifier): Modifier = modifier.composed(SemanticsModifiers.semanticsKey, SemanticsLambdaTwo(3))

        // The single-argument constructor is used and initCause attaches the cause afterwards,
        // which a throwable allows only once.
        @JvmStatic fun cancellationWithCause(message: String, cause: Throwable): CancellationException {
            val exception = CancellationException(message)
            exception.initCause(cause)
            return exception
        }

        // Returns the five bits starting at shift, so always 0 to 31; for example 108 (0b1101100)
        // with shift 2 gives 0b11011, which is 27.
        @JvmStatic fun extractFiveBits(value: Int, shift: Int): Int = value shr shift and 0x1F

        // Returns a new array two slots longer holding first at index and second at index + 1; the
        // input array is left unchanged.
        @JvmStatic fun insertTwo(index: Int, first: Any?, second: Any?, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size + 2)
            ArrayHelper.copyPrefix(array, 0, result, index, 6)
            ArrayHelper.copySuffix(array, index + 2, result, index, array.size)
            // Written after both copies, so these two slots end up holding first and second
            // whatever the copies put there.
            result[index] = first
            result[index + 1] = second
            return result
        }

        // Returns a new array two slots shorter without the entries at index and index + 1; an
        // input of size 0 or 1 gives a negative size and allocation throws.
        @JvmStatic fun removeTwo(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 2)
            ArrayHelper.copyPrefix(array, 0, result, index, 6)
            ArrayHelper.copySuffix(array, index, result, index + 2, array.size)
            return result
        }

        // Like removeTwo but drops one slot at index; an empty input gives size -1 and allocation
        // throws.
        @JvmStatic fun removeOne(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 1)
            ArrayHelper.copyPrefix(array, 0, result, index, 6)
            ArrayHelper.copySuffix(array, index, result, index + 1, array.size)
            return result
        }

        // The runner executes a list-iteration step that fills the second list, and then each task
        // placed there runs in order, so later tasks still run after an earlier one fails.
        @JvmStatic suspend fun invokeAllSuspending(tasks: List<suspend () -> Unit>, runner: StepRunner) {
            val exceptions = ArrayList<suspend () -> Unit>()
            runner.execute(ListIterationStep(tasks, exceptions, null))
            var error: Throwable? = null
            for (task in exceptions) {
                try {
                    task()
                } catch (e: Throwable) {
                    // Keeps the first throwable as the error; for example failures A then B end
                    // with A thrown and B recorded on it through recordSuppressed.
                    error = error?.also { existing ->
                        EffectRunner.recordSuppressed(existing, e)
                    } ?: e
                }
            }
            error?.let { throw it }
        }

        // Gives the scroll change that brings the selection's line into the window starting at
        // offset with height containerHeight: negative when the padded top is above the window,
        // positive when the padded bottom is below it, zero when the line fits.
        @JvmStatic fun calculateSelectionScrollDelta(
            value: TextFieldValue,
            layoutResult: TextLayoutResult,
            offset: Float,
            containerHeight: Float,
            topPadding: Float,
            bottomPadding: Float
        ): Float {
            val textLayout = layoutResult.layout
            val line = try {
                textLayout.getLineForOffset(TextOffsets.fromSelection(value.selection))
            } catch (e: IllegalArgumentException) {
                Log.d("TextFieldValueExtention", "calculateRequiredSelectionScroll: ")
                System.err.println("Corrected Wrong Offset!")
                0
            }
            
            val lineTop = textLayout.getLineTop(line) - topPadding
            val lineBottom = textLayout.getLineBottom(line) + bottomPadding
            
            // Example: offset 100 and padded lineTop 80 give -20. With lineTop 120, containerHeight
            // 100, offset 50 and lineBottom 170, the result is 20.
            return when {
                lineTop < offset -> -(offset - lineTop)
                // Checked only when the top is already visible, so a line taller than the window
                // is aligned by its top.
                lineBottom > (offset + containerHeight) -> (lineBottom - (offset + containerHeight))
                else -> 0f
            }
        }

        // Zero and negative values throw IllegalArgumentException; 1 is the smallest accepted
        // level.
        @JvmStatic fun checkParallelism(n: Int) {
            require(n >= 1) { "Expected positive parallelism level, but got $n" }
        }

        // Returns 0 when the permission is granted and its app op allows it, -1 when the
        // permission is denied or no package exists for the uid, and -2 for any nonzero op mode; a
        // permission with no app op returns 0 after the plain check.
        @JvmStatic fun checkPermissionAppOp(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName = context.packageName

            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }

            val op = AppOpsManager.permissionToOp(permission) ?: return 0
            
            // Falls back to the first package registered for this uid.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.size <= 0) {
                    return -1
                }
                packageName = packages[0]
            }

            val proxyUid = android.os.Process.myUid()
            val proxyPackageName = context.packageName
            
            val status = if (proxyUid == uid && proxyPackageName == packageName) {
                // From API 29 the op is checked for the calling uid first and, only when that mode
                // is 0, again for this uid with the context's attribution tag; a missing
                // AppOpsManager is read as mode 1 and so ends as -2.
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    val mode = appOpsManager?.checkOpNoThrow(op, Binder.getCallingUid(), packageName) ?: 1
                    if (mode == 0) {
                        appOpsManager?.checkOpNoThrow(op, uid, AttributionTags.tag(context)) ?: 1
                    } else {
                        mode
                    }
                } else {
                    // Below API 29 the proxy note is used; the non-null assertion throws
                    // NullPointerException if the service is missing.
                    context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                }
            } else {
                context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
            }

            // Every nonzero mode collapses into the same -2.
            return if (status != 0) -2 else 0
        }

        // Null sorts before any non-null value; identical references, including two nulls, compare
        // equal without calling compareTo.
        @JvmStatic fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            return when {
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }

        // Ordinal 0 takes the larger ratio so the image covers the target, ordinal 1 the smaller
        // so it fits inside. For 100x50 into 200x200 the ratios are 2.0 and 4.0, giving 4.0 or
        // 2.0. A zero source side yields infinity or NaN rather than throwing.
        @JvmStatic fun computeScale(
            srcW: Int,
            srcH: Int,
            dstW: Int,
            dstH: Int,
            scaleMode: ScaleMode
        ): Double {
            val ratioW = dstW.toDouble() / srcW
            val ratioH = dstH.toDouble() / srcH
            return when (scaleMode.ordinal) {
                0 -> max(ratioW, ratioH)
                1 -> min(ratioW, ratioH)
                else -> @Suppress("KotlinUnreachableCode") throw NoWhenBranchMatchedException()
            }
        }

        // Passing the same object as source and destination throws IllegalArgumentException; when
        // source.b() gives a value, it goes to destination.c and 0 is returned.
        @JvmStatic suspend fun copyToWithLimit(
            source: C_2,
            destination: C_2,
            limit: Long
        ): Long {
            require(source !== destination)

            source.b()?.let {
                destination.c(it)
                return 0
            }

            val remaining = limit
            // Copying with a positive limit always fails with a NullPointerException.
            if (remaining > 0) {
                throw NullPointerException()
            }

            // Reached only when limit is zero or negative, and remaining equals limit, so this is
            // always 0.
            return limit - remaining
        }

        // Picks the sink by whether AndroidLogger.instance is null; each call constructs a new
        // sink.
        @JvmStatic fun createPlatformLogger(): LogSink {
            return if (AndroidLogger.instance == null) {
                AndroidLogger()
            } else {
                ConsoleLogger()
            }
        }

        // Decodes two characters per byte, high digit first, accepting either letter case; "1aFF"
        // gives 0x1A and 0xFF, the latter stored as -1. Odd length or a non-hex character throws
        // IllegalArgumentException, and an empty string gives an empty array.
        @JvmStatic fun hexToBytes(hex: String): ByteArray {
            require(hex.length % 2 == 0) { "Expected a string of even length" }
            val bytes = ByteArray(hex.length / 2)
            for (i in bytes.indices) {
                val high = Character.digit(hex[i * 2], 16)
                val low = Character.digit(hex[i * 2 + 1], 16)
                require(high != -1 && low != -1) { "input is not hexadecimal" }
                bytes[i] = (high * 16 + low).toByte()
            }
            return bytes
        }

        // The packed offset holds two float bit patterns: the high 32 bits are read for horizontal
        // layouts and the low 32 bits otherwise.
        @JvmStatic fun getMainAxisOffset(state: ScrollableState): Float {
            return if (state.layout().orientation() == Orientation.Horizontal) {
                Float.fromBits((state.packedOffset() shr 32).toInt())
            } else {
                Float.fromBits((state.packedOffset() and 0xFFFFFFFFL).toInt())
            }
        }

        // Each byte becomes two lowercase digits; masking with 0xFF turns a negative byte such as
        // -1 into 255, written as "ff".
        @JvmStatic fun bytesToHex(data: ByteArray): String {
            val hex = StringBuilder(data.size * 2)
            for (b in data) {
                val value = b.toInt() and 0xFF
                hex.append("0123456789abcdef"[value / 16])
                hex.append("0123456789abcdef"[value % 16])
            }
            return hex.toString()
        }

        // When no deserializer is registered for the name, the error helper gets the base class
        // and name, and the NullPointerException is thrown only if that helper returns.
        @JvmStatic fun getDeserializer(
            module: SerializersModule,
            base: DeserializationStrategy,
            value: String
        ): PolymorphicDeserializer {
            return module.polymorphicDeserializer(base, value) ?: run {
                SerializationErrors.subtypeNotRegistered(module.baseClass(), value)
                throw NullPointerException()
            }
        }

        // Same lookup for serialization, naming the missing subtype by the value's simple class
        // name, or by its full class text when it has none, as with anonymous classes.
        @JvmStatic fun getSerializer(
            module: SerializersModule,
            base: Encoder,
            value: Any
        ): PolymorphicSerializer {
            return module.polymorphicSerializer(base, value) ?: run {
                val kClass = value::class
                SerializationErrors.subtypeNotRegistered(
                    module.baseClass(),
                    kClass.simpleName ?: kClass.toString()
                )
                throw NullPointerException()
            }
        }

        // Unwraps ComponentWrapper layers recursively until a ComponentHolder appears, then casts
        // it to clazz, which throws ClassCastException on a mismatch; any other object ends in
        // IllegalStateException.
        @JvmStatic fun castComponent(clazz: Class<*>, obj: Any): Any? {
            return when (obj) {
                is ComponentHolder -> clazz.cast(obj)
                is ComponentWrapper -> castComponent(clazz, obj.unwrap())
                else -> throw IllegalStateException("Given component holder ${obj.javaClass} does not implement ${ComponentHolder::class.java} or ${ComponentWrapper::class.java}")
            }
        }

        // True only when the whole padded selection line lies between offset and offset +
        // containerHeight, the same bounds calculateSelectionScrollDelta uses, so true here
        // matches a zero delta there.
        @JvmStatic fun isOffsetVisible(
            value: TextFieldValue,
            layoutResult: TextLayoutResult,
            offset: Float,
            containerHeight: Float,
            topPadding: Float,
            bottomPadding: Float
        ): Boolean {
            val textLayout = layoutResult.layout
            val line = try {
                textLayout.getLineForOffset(TextOffsets.fromSelection(value.selection))
            } catch (e: IllegalArgumentException) {
                System.err.println("Corrected Wrong Offset!")
                0
            }
            
            val lineBottom = textLayout.getLineBottom(line) + bottomPadding
            val lineTop = textLayout.getLineTop(line) - topPadding
            
            return lineBottom <= (offset + containerHeight) && lineTop >= offset
        }

        // The delta sign is flipped for a reversed state; the result is true when a positive delta
        // meets a reverse layout or a non-positive one meets a normal layout. For example delta 5
        // on a reversed state becomes -5 and gives true only for a non-reversed layout.
        @JvmStatic fun isEdgeReached(state: ScrollableState, delta: Float): Boolean {
            val layout = state.layout()
            val isReversed = state.isReversed()
            val offset = if (isReversed) -delta else delta
            val isAtEnd = offset > 0f
            val orientation = layout.isReverseLayout()
            return isAtEnd && orientation || !isAtEnd && !orientation
        }

        // Alternates characters starting with first, which may be at most one character longer
        // than second; "ace" and "bd" give "abcde", and any other length difference throws
        // IllegalArgumentException.
        @JvmStatic fun interleave(first: String, second: String): String {
            val diff = first.length - second.length
            require(diff >= 0 && diff <= 1) { "Invalid input received" }
            
            val result = StringBuilder(first.length + second.length)
            for (i in first.indices) {
                result.append(first[i])
                if (second.length > i) {
                    result.append(second[i])
                }
            }
            return result.toString()
        }

        // Fills the hint only when an input connection exists and the editor has none yet, taking
        // it from the nearest ancestor that is a HintProvider; the walk stops at the first parent
        // that is not a View, leaving the hint unset.
        @JvmStatic fun setHintFromParent(
            inputConnection: InputConnection?,
            editorInfo: EditorInfo,
            textView: TextView
        ) {
            if (inputConnection != null && editorInfo.hintText == null) {
                var parent = textView.parent
                while (parent is View) {
                    if (parent is HintProvider) {
                        editorInfo.hintText = parent.hintText()
                        // Returning at the first match lets nearer ancestors win over outer ones.
                        return
                    }
                    parent = parent.parent
                }
            }
        }
    }

    /**
     * Casts the input to zzvb before wrapping, so any other type throws ClassCastException.
     */
    override fun zza(source: Any): Any {
        return MlkitStubs.TextRecognizerWrapper(source as zzvb)
    }

    override fun create(): Any {
        // Forces the registry to load before the value is read.
        ProviderRegistry.providers
        // Kind 20 converts its result with toInt; 25, 26 and any other value take the final
        // branch.
        return when (kind) {
            20 -> zzoy.zzao().toInt()
            21 -> zzoy.zzI()
            22 -> zzoy.zzG()
            23 -> zzoy.zzY()
            24 -> zzqf.zza()
            else -> zzqo.zza()
        }
    }

    /**
     * Reports enabled for every kind.
     */
    override fun isEnabled(): Boolean = true

    /**
     * Instances hold only kind, so there is nothing to release.
     */
    override fun shutdown() {}

    /**
     * Starts a new named thread on each call and reports success right after start, without
     * waiting for the thread's work.
     */
    override fun launch(name: String) = NamedThread(name).let {
        it.start()
        ResultStatus.SUCCESS
    }
}
