/*
 * Collects unrelated callbacks into one class, each an interface override or a static companion
 * helper. The FLAC extractor constructor is found by reflection. An HMAC primitive is returned
 * only after a mode check. A Graph request is sent for cloud-bridge settings. Billing updates are
 * forwarded unchanged. The companion holds Compose intrinsic-size measurements, string building
 * and null-argument checks. The only state is kind, set by the constructors and read only by
 * invoke, and no method needs to be called before another.
 */
package app.dispatch

import app.serial.AbstractValueDecoder
import I.U_2
import L0.r_2
import N0.e0_2
import N0.g0_2
import N0.h0_2
import N0.x_2
import com.android.billingclient.api.BillingResult
import com.facebook.GraphRequest
import com.revenuecat.purchases.PurchasesOrchestrator
import java.lang.reflect.Constructor
import java.security.GeneralSecurityException
import org.json.JSONException
import pd.q_2

class Dispatcher(val kind: Int) :
    Bg.p_2.a_2,
    J2.o_2.a_2,
    c5.i_2,
    f3.j_2.a_2.a_3,
    Id.m.a_2,
    w0.i_2 {

    /**
     * Calls FlacLibrary.isAvailable() by reflection and compares the result with `true ==`, so a
     * null or non-Boolean result counts as unavailable and yields null. Class.forName throws if
     * either class is absent from the classpath.
     */
    override fun a(): Constructor<*>? {
        return if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                .getMethod("isAvailable")
                .invoke(null)
        ) {
            Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(f3.m::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }
    }

    /**
     * Casts key to HmacKeyHolder, so any other subclass throws ClassCastException. The primitive
     * is built first and returned only if the BoringCrypto check passes; otherwise a
     * GeneralSecurityException is thrown.
     */
    override fun b(key: AbstractValueDecoder): Any {
        key as HmacKeyHolder
        val primitive = Dg.b_2()
        if (!yg.a_2.a_3.ALGORITHM_REQUIRES_BORINGCRYPTO.a()) {
            throw GeneralSecurityException(
                "Can not use HMAC in FIPS-mode, as BoringCrypto module is not available."
            )
        }
        return primitive
    }

    /**
     * Does nothing when z is false. Otherwise it builds a GET GraphRequest on the path from
     * com.facebook.e_2.b() with "/cloudbridge_settings" appended, logs it under APP_EVENTS, then
     * calls d() on it. A JSONException is logged rather than rethrown, while any other exception
     * propagates.
     */
    override fun d(z: Boolean) {
        if (z) {
            val tag = sd.d_2.b
            val behavior: pd.r_2 = pd.r_2.APP_EVENTS
            try {
                val callback: sd.c_2 = sd.c_2()
                val request: GraphRequest = GraphRequest(null, com.facebook.e_2.b().plus("/cloudbridge_settings"), null, q_2.GET, callback)
                Id.x_2.a_2.b(behavior, tag as String, " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                request.d()
            } catch (e: JSONException) {
                Id.x_2.a_2.b(behavior, tag as String, " \n\nGraph Request Exception: \n=============\n%s\n\n ", J2.a_2.x(e))
            }
        }
    }

    /**
     * The result comes only from w0.e_2.c applied to w0.e_2.d and x.
     */
    override fun e(x: Double): Double {
        val values: FloatArray = w0.e_2.a
        return w0.e_2.c(w0.e_2.d, x)
    }

    /**
     * The cast throws if value is null or is not an O2.b_2, whatever kind holds.
     */
    override fun invoke(value: Any?) {
    val listener = value as O2.b_2
    when (kind) {
        3 -> {

        }

        else -> {

        }
    }
}

    /**
     * Passes the billing result and purchase list through unchanged, including a null list.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<*>?) {
        PurchasesOrchestrator.Companion.a(result, purchases)
    }

    /**
     * Both secondary constructors ignore their arguments and only fix kind, to 3 or 4. Kind 3 is
     * the value invoke matches explicitly.
     */
    constructor(source: O2.b_2.a_2, first: Int, second: Int, flag: Boolean) : this(3)
    constructor(source: O2.b_2.a_2, value: Long) : this(4)

    companion object {

        // The four intrinsic helpers differ only in Min or Max, Width or Height, and which
        // dimension is given. Each wraps the measurable, builds constraints from the given size,
        // measures it through node.v in the scope's layout direction, and returns the matching
        // dimension of the result.
        @JvmStatic
        fun maxIntrinsicHeight(node: x_2, scope: L0.n_2, measurable: L0.m, width: Int): Int {
            val wrapped: e0_2 = e0_2(measurable, g0_2.Max, h0_2.Height)
            val constraints: Long = k1.b_2.b(width, 0, 13)
            return node.v(r_2(scope, scope.layoutDirection), wrapped, constraints).height
        }

        @JvmStatic
        fun maxIntrinsicWidth(node: x_2, scope: L0.n_2, measurable: L0.m, height: Int): Int {
            val wrapped: e0_2 = e0_2(measurable, g0_2.Max, h0_2.Width)
            val constraints: Long = k1.b_2.b(0, height, 7)
            return node.v(r_2(scope, scope.layoutDirection), wrapped, constraints).width
        }

        @JvmStatic
        fun minIntrinsicHeight(node: x_2, scope: L0.n_2, measurable: L0.m, width: Int): Int {
            val wrapped: e0_2 = e0_2(measurable, g0_2.Min, h0_2.Height)
            val constraints: Long = k1.b_2.b(width, 0, 13)
            return node.v(r_2(scope, scope.layoutDirection), wrapped, constraints).height
        }

        @JvmStatic
        fun minIntrinsicWidth(node: x_2, scope: L0.n_2, measurable: L0.m, height: Int): Int {
            val wrapped: e0_2 = e0_2(measurable, g0_2.Min, h0_2.Width)
            val constraints: Long = k1.b_2.b(0, height, 7)
            return node.v(r_2(scope, scope.layoutDirection), wrapped, constraints).width
        }

        // Maps 1 to the token key and 2 to the state key. Any other value, such as 0 or 3, throws
        // NullPointerException.
        @JvmStatic
        fun selectionStateKey(i: Int): String {
            if (i == 1) {
                return "account_selection_token"
            }
            if (i == 2) {
                return "account_selection_state"
            }
            throw NullPointerException()
        }

        // Returns the whole builder content, not just the appended part. For a builder holding
        // "x=", the list [1, 2] and ',', the result is "x=[1, 2],".
        @JvmStatic
        fun appendListWithSeparator(builder: StringBuilder, list: List<*>, c: Char): String {
            builder.append(list).append(c);
            return builder.toString();
        }

        @JvmStatic
        fun buildMixedString(s: String, i1: Int, s1: String, i2: Int, s2: String): StringBuilder {
            return StringBuilder(s).append(i1).append(s1).append(i2).append(s2);
        }

        // A nonNull of 0 means the parameter was null; any other value returns at once. The stack
        // walk requires at least one Intrinsics frame on the current thread's stack.
        @JvmStatic
        fun checkParameterNotNull(nonNull: Int, parameterName: String) {
            if (nonNull == 0) {
                val stackTrace: Array<StackTraceElement?> = Thread.currentThread().stackTrace
                val internalClassName = kotlin.jvm.internal.Intrinsics::class.java.name
                // Skip the frames before and inside the intrinsics class to reach the caller
                var index: Int = 0
                while (!stackTrace[index]!!.className.equals(internalClassName)) {
                    index += 1
                }
                while (stackTrace[index]!!.className.equals(internalClassName)) {
                    index += 1
                }
                val element = stackTrace[index]!!
                // The message names the class and method of the first frame after the Intrinsics
                // frames, followed by parameterName.
                val message = C.h_2.p("Parameter specified as non-null is null: method ", element.className, ".",
                    element.methodName, ", parameter ").append(parameterName).toString()
                val exception = NullPointerException(message)
                kotlin.jvm.internal.Intrinsics.j(exception, kotlin.jvm.internal.Intrinsics::class.java.name)
                throw exception
            }
        }

        // Appends in argument order and returns nothing; the caller reads the builder.
        @JvmStatic
        fun appendThree(builder: StringBuilder, s: String, s1: String, s2: String) {
            builder.append(s).append(s1).append(s2)
        }

        @JvmStatic
        fun appendFour(builder: StringBuilder, s: String, s1: String, s2: String, s3: String) {
            builder.append(s).append(s1).append(s2).append(s3);
        }

        // Only 0 throws. The wj.h_2 is built from the three message pieces with parameterName in
        // the middle.
        @JvmStatic
        fun requireNonNullArgument(nonNull: Int, parameterName: String) {
            if (nonNull == 0) {
                throw wj.h_2(De.v_2.g("The parameter '", parameterName, "' must not be null."))
            }
        }

        // Delegates entirely to scope.a with the given modifier and weight.
        @JvmStatic
        fun applyWeightModifier(scope: U_2, modifier: androidx.compose.ui.d_2, weight: Float): androidx.compose.ui.d_2 {
            val result = scope.a(modifier, weight)
            return result
        }

    }
}
