/*
 * Gathers shared helpers: opening autostart or app-details settings screens, checking daily
 * foreground usage against DaySchedule limits, checking time windows, ASCII case handling, binary
 * searches, little-endian byte packing, a Poly1305 tag, and Compose string lookups. Several
 * feature checks cache a PackageManager answer in nullable top-level vars, so the first call
 * queries and later calls reuse the value. isPackageUsedToday calls getForegroundMinutes, which
 * reads UsageStatsManager from local midnight to now. The AppUtils object re-exposes many
 * functions as @JvmStatic members and adds overloads that take an explicit composer.
 */
package app.resources

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.saveable.Saver
import app.schedule.DaySchedule
import androidx.compose.runtime.Composer as j_2
import com.google.android.gms.common.util.PlatformVersion
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.veldelix.focs.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val defaultIntA: Int = 0

const val defaultIntB: Int = 0

/**
 * Null means not queried yet; isWatchOrCnGoogle fills it on the first call and reuses it
 * afterwards.
 */
var watchFeature: Boolean? = null

/**
 * Cache for hasCnGoogleFeature, which stays null until the first call stores the PackageManager
 * answer.
 */
var cnGoogleFeature: Boolean? = null

/**
 * Cache for hasGoogleServices, which is set on the first call.
 */
var googleServicesFeature: Boolean? = null

var cachedFlagF: Boolean? = null

var cachedFlagG: Boolean? = null

var cachedFlagH: Boolean? = null

const val defaultIntValue: Int = 0

/**
 * For each of four manufacturer names, tries that maker's own settings screen through
 * startActivitySafely, which falls back to this app's details page when the screen can't be
 * resolved. Any other maker gets the details page directly.
 */
fun openAutoStartSettings(context: Context) {
    // lowercase() makes the match case-insensitive, but the name must then equal the listed value
    // exactly; any other name falls to else.
    val manufacturer = Build.MANUFACTURER.lowercase()
    when {
        manufacturer == "xiaomi" -> {
            try {
                Intent().apply {
                    component = ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
                    putExtra("package_name", context.packageName)
                    putExtra("package_label", context.resources.getString(R.string.app_name))
                    startActivitySafely(context, this)
                }
            } catch (e: Exception) {
                // Reached only if building or starting the vendor intent throws, and opens this
                // app's details page in system settings instead.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.packageName, null))
                )
            }
        }
        manufacturer == "huawei" ->
            startActivitySafely(context, Intent().apply { component = ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity") })

        manufacturer == "oppo" ->
            startActivitySafely(context, Intent().apply { component = ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity") })

        manufacturer == "vivo" ->
            startActivitySafely(context, Intent().apply { component = ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity") })

        else ->
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
            )
    }
}

/**
 * Size 0 returns a fresh empty list and size 1 returns an immutable singleton copy, so only lists
 * of two or more come back as the receiver itself.
 */
fun <T> List<T>.toSingletonOrSelf(): List<T> = when (size) {
    0    -> emptyList()
    1    -> listOfSingle(this[0])
    else -> this
}

/**
 * Checks a range that always starts at 0, so toIndex must lie in 0..size. Example: with size 5,
 * toIndex 5 passes, 6 throws IndexOutOfBoundsException, and -1 fails require with
 * IllegalArgumentException.
 */
fun checkFromToIndex(size: Int, toIndex: Int) {
    require(toIndex >= 0) { "fromIndex (0) is greater than toIndex ($toIndex)." }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * A null resolveActivity result means no installed activity handles the intent and starting it
 * would throw, so this app's details page is shown instead.
 */
fun startActivitySafely(context: Context, intent: Intent) {
    if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    else context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
    )
}

/**
 * Reading LocalConfiguration subscribes the caller to configuration changes, so the string is
 * looked up again after, for example, a locale change.
 */
@Composable
fun getStringResource(id: Int): String {
    // Reads the current configuration before resolving resources.
    LocalConfiguration.current
    return LocalContext.current.resources.getString(id)
}

/**
 * Works like getStringResource, with args filled into the resource's format placeholders.
 */
@Composable
fun getFormattedString(id: Int, vararg args: Any?): String {
    // Reads the current configuration before resolving resources.
    LocalConfiguration.current
    return LocalContext.current.resources.getString(id, *args)
}

/**
 * The Nothing return type lets callers use this in expression position, such as after an elvis
 * operator.
 */
fun throwCountOverflow(): Nothing {
    throw ArithmeticException("Count overflow has happened.")
}

fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * Writes the low 32 bits of value into data[offset..offset+3], lowest byte first, and drops any
 * higher bits. Example: 0x01020304 gives the bytes 04 03 02 01.
 */
fun writeLittleEndianInt(data: ByteArray, value: Long, offset: Int) {
    var v = value
    for (i in 0 until 4) {
        data[offset + i] = (v and 0xFFL).toByte()
        v = v shr 8
    }
}

// Only ASCII letters are converted; all other characters stay unchanged.
fun String.toLowerAscii(): String {
    // Scans for the first uppercase letter; a string without one comes back as the same instance,
    // with no copy made.
    for (i in indices) {
        if (this[i] in 'A'..'Z') {
            val chars = toCharArray()
            // Starting at i is enough, because the earlier characters were already checked.
            for (j in i until chars.size) {
                val c = chars[j]
                // XOR with 0x20 flips the ASCII case bit, so 'A' (0x41) becomes 'a' (0x61).
                if (c in 'A'..'Z') chars[j] = (c.code xor 0x20).toChar()
            }
            return String(chars)
        }
    }
    return this
}

// Only ASCII letters are converted; all other characters stay unchanged.
fun String.toUpperAscii(): String {
    for (i in indices) {
        if (this[i] in 'a'..'z') {
            val chars = toCharArray()
            for (j in i until chars.size) {
                val c = chars[j]
                if (c in 'a'..'z') chars[j] = (c.code xor 0x20).toChar()
            }
            return String(chars)
        }
    }
    return this
}

/**
 * Returns true as soon as any listed package reaches the minute limit of an active schedule for
 * today. An empty package list, or no active schedule for today, gives false.
 */
fun isPackageUsedToday(
    dayList: List<DaySchedule>,
    packageNameList: List<String>,
    context: Context
): Boolean {
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so dayCalendarIndex must use that
    // numbering to match.
    val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    for (schedule in dayList) {
        if (schedule.dayCalendarIndex == dayOfWeek && schedule.active) {
            // A null limit becomes 0, and a package with no usage reports 0 minutes, which meets
            // it; such a day returns true for any non-empty package list.
            val limit = schedule.minutesDayLimit?.toInt() ?: 0
            if (packageNameList.any { pkg -> getForegroundMinutes(context, pkg) >= limit }) return true
        }
    }
    return false
}

fun hasCnGoogleFeature(context: Context): Boolean =
    cnGoogleFeature ?: context.packageManager.hasSystemFeature("cn.google")
        .also { cnGoogleFeature = it }

/**
 * A transform, when given, takes precedence. Otherwise null goes through append(CharSequence) and
 * appends "null", a Char appends itself, and anything else appends its toString().
 */
fun StringBuilder.appendValue(value: Any?, valueTransform: ((Any?) -> CharSequence)?) {
    if (valueTransform != null) append(valueTransform(value))
    else if (value == null || value is CharSequence) append(value as CharSequence?)
    else if (value is Char) append(value)
    else append(value.toString())
}

/**
 * A non-empty vararg is copied into a new ArrayList; an empty one gives a new empty ArrayList.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun listOfArrayList(vararg elements: Any?): ArrayList<Any?> =
    if (elements.size > 0) arrayListOf(*elements) else ArrayList()

/**
 * Binary search over indices 0 until index, where selector compares an element with the target and
 * a negative result means the element sorts before it. Returns the matching index or -(insertion
 * point + 1). Example: with index 4 and every selector result negative, lo ends at 4 and the
 * result is -5.
 */
fun <T> List<T>.binarySearchBy(index: Int, selector: (T) -> Int): Int {
    checkFromToIndex(size, index)
    var lo = 0
    var hi = index - 1
    while (lo <= hi) {
        // ushr 1 halves the sum as an unsigned value, so the midpoint stays correct even if lo +
        // hi exceeds Int.MAX_VALUE.
        val mid = (lo + hi) ushr 1
        val cmp = selector(this[mid])
        // A positive cmp narrows hi and keeps lo, and a zero cmp returns mid at once, so with
        // duplicates any equal index may come back.
        lo = when { cmp < 0 -> mid + 1; cmp > 0 -> { hi = mid - 1; lo }; else -> return mid }
    }
    return -(lo + 1)
}

/**
 * Runs the same search over the whole list using compareValues, where null sorts before any
 * non-null value; the list must be sorted that way.
 */
fun ArrayList<Comparable<*>?>.binarySearchComparable(value: Comparable<*>?): Int {
    val toIndex = size
    checkFromToIndex(size, toIndex)
    var lo = 0
    var hi = toIndex - 1
    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        val cmp = compareValues(this[mid], value)
        lo = when { cmp < 0 -> mid + 1; cmp > 0 -> { hi = mid - 1; lo }; else -> return mid }
    }
    return -(lo + 1)
}

/**
 * Checks exact, case-sensitive membership in a fixed list of seven package names, and builds the
 * list anew on each call.
 */
fun isBrowserPackage(browserPackage: String): Boolean {
    val browsers = listOfArrayList(
        "mark.via.gp", "com.ucturbo", "com.UCMobile.intl",
        "com.talpa.hibrowser", "com.aloha.browser", "com.heytap.browser", "com.transsion.phoenix",
    )
    return browserPackage in browsers
}

/**
 * A non-empty list is wrapped in a read-only view, so later changes to the receiver still show
 * through it; an empty list gives the shared empty list.
 */
fun ArrayList<*>.markReadyOrEmpty(): List<*> {
    return if (size > 0) java.util.Collections.unmodifiableList(this) else emptyList<Any?>()
}

fun checkNonNegative(n: Long, message: String) {
    require(n >= 0) { "$message ($n) must be >= 0" }
}

fun requireNonNullProvided(tag: Any?) {
    if (tag == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

fun checkRoundingNecessary(necessary: Boolean) {
    if (!necessary) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}

/**
 * Computes a 16-byte Poly1305 tag over aad with a 32-byte key, where the first 16 bytes give r and
 * the last 16 give s. The accumulator h is kept as five 26-bit limbs in Longs, so sums of limb
 * products stay below 2^63.
 */
fun computePoly1305Tag(key: ByteArray, aad: ByteArray): ByteArray {
    require(key.size == 32) { "The key length in bytes must be 32." }

    // Clamped r from the first half of the key, as 26-bit limbs.
    val r0 = readLittleEndianInt(0, key) and 0x3FFFFFFL
    val r1 = readLittleEndianInt(3, key) shr 2 and 0x3FFFF03L
    val r2 = readLittleEndianInt(6, key) shr 4 and 0x3FFC0FFL
    val r3 = readLittleEndianInt(9, key) shr 6 and 0x3F03FFFL
    val r4 = readLittleEndianInt(12, key) shr 8 and 0x00FFFFFL

    // Multiplying by 5 folds limbs that pass 2^130 back in, because 2^130 is congruent to 5 modulo
    // 2^130 - 5.
    val s1 = 5L * r1; val s2 = 5L * r2; val s3 = 5L * r3; val s4 = 5L * r4

    var h0: Long; var h1: Long; var h2: Long; var h3: Long; var h4: Long
    h4 = 0L; h3 = 0L; h2 = 0L; h1 = 0L; h0 = 0L

    val block = ByteArray(17)
    var blockStart = 0
    // An empty aad skips the loop entirely, so h stays 0 and the tag equals s.
    while (blockStart < aad.size) {
        val blockSize = minOf(16, aad.size - blockStart)
        aad.copyInto(block, 0, blockStart, blockStart + blockSize)

        // Appends the 1 byte right after the data, and a short final block zeroes the rest.
        // block[16] is therefore 1 only for full 16-byte blocks, where it adds the 2^128 bit
        // through h4.
        block[blockSize] = 1
        if (blockSize != 16) { block.fill(0, fromIndex = 1 + blockSize, toIndex = 17) }

        // Adds the block as five 26-bit limbs, using overlapping 4-byte reads at offsets 0, 3, 6,
        // 9 and 12 and shifting out the bits already used.
        h0 += readLittleEndianInt(0, block) and 0x3FFFFFFL
        h1 += readLittleEndianInt(3, block) shr 2 and 0x3FFFFFFL
        h2 += readLittleEndianInt(6, block) shr 4 and 0x3FFFFFFL
        h3 += readLittleEndianInt(9, block) shr 6 and 0x3FFFFFFL
        h4 += readLittleEndianInt(12, block) shr 8 and 0x3FFFFFFL or
            (block[16].toLong() shl 24)

        // Multiplies h by r modulo 2^130 - 5, with each tp passing its bits above 26 into the
        // next.
        val tp0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1
        val tp1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2 + (tp0 shr 26)
        val tp2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3 + (tp1 shr 26)
        val tp3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4 + (tp2 shr 26)
        val tp4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (tp3 shr 26)

        h4 = tp4 and 0x3FFFFFFL
        // The carry out of the top limb is multiplied by 5 and added into limb 0, and its excess
        // then moves into h1.
        val carry = (tp4 shr 26) * 5L + (tp0 and 0x3FFFFFFL)
        h2 = tp2 and 0x3FFFFFFL
        h3 = tp3 and 0x3FFFFFFL
        h0 = carry and 0x3FFFFFFL
        h1 = (tp1 and 0x3FFFFFFL) + (carry shr 26)

        blockStart += 16
    }

    // Fully carry h.
    val t2 = h2 + (h1 shr 26)
    val f2 = t2 and 0x3FFFFFFL
    val t3 = h3 + (t2 shr 26)
    val f3 = t3 and 0x3FFFFFFL
    val t4 = h4 + (t3 shr 26)
    val f4 = t4 and 0x3FFFFFFL
    // Overflow from the top limb again wraps around, multiplied by 5, into limb 0.
    val t0 = (t4 shr 26) * 5L + h0
    val f0 = t0 and 0x3FFFFFFL
    val f1 = (h1 and 0x3FFFFFFL) + (t0 shr 26)

    // g = h + 5 - 2^130
    val g0 = f0 + 5L
    val g1 = f1 + (g0 shr 26)
    val g2 = f2 + (g1 shr 26)
    val g3 = f3 + (g2 shr 26)
    // Subtracting 2^26 from the top limb removes 2^130, so g4 is negative exactly when h is below
    // 2^130 - 5 and already reduced.
    val g4 = f4 + (g3 shr 26) - 0x4000000L

    // Keep h when g is negative, otherwise take g.
    val keepH = g4 shr 63
    val keepG = keepH.inv()
    val n0 = (f0 and keepH) or (g0 and 0x3FFFFFFL and keepG)
    val n1 = (f1 and keepH) or (g1 and 0x3FFFFFFL and keepG)
    val n2 = (f2 and keepH) or (g2 and 0x3FFFFFFL and keepG)
    val n3 = (f3 and keepH) or (g3 and 0x3FFFFFFL and keepG)
    val n4 = (f4 and keepH) or (g4 and keepG)

    // Add s from the second half of the key.
    val out0 = readLittleEndianInt(16, key) + ((n0 or (n1 shl 26)) and 0xFFFFFFFFL)
    val out1 = readLittleEndianInt(20, key) + (((n1 shr 6) or (n2 shl 20)) and 0xFFFFFFFFL) + (out0 shr 32)
    val out2 = readLittleEndianInt(24, key) + (((n2 shr 12) or (n3 shl 14)) and 0xFFFFFFFFL) + (out1 shr 32)
    val out3 = (readLittleEndianInt(28, key) + (((n3 shr 18) or (n4 shl 8)) and 0xFFFFFFFFL) + (out2 shr 32)) and 0xFFFFFFFFL

    val result = ByteArray(16)
    writeLittleEndianInt(result, out0 and 0xFFFFFFFFL, 0)
    writeLittleEndianInt(result, out1 and 0xFFFFFFFFL, 4)
    writeLittleEndianInt(result, out2 and 0xFFFFFFFFL, 8)
    writeLittleEndianInt(result, out3, 12)
    return result
}

/**
 * Capacity 10 only sizes the backing array; the list starts empty.
 */
fun createBuffer(): ArrayList<*> = ArrayList<Any?>(10)

/**
 * Only A–Z are folded to lowercase by setting bit 0x20, so all other characters must match
 * exactly. The same reference returns true at once, and different lengths return false.
 */
fun String.equalsIgnoreCaseAscii(other: String): Boolean {
    if (this === other) return true
    if (length != other.length) return false
    for (i in indices) {
        val a = this[i]; val b = other[i]
        if (a == b) continue
        val lowerA = (if (a.code in 0x41..0x5A) a.code or 0x20 else a.code)
        val lowerB = (if (b.code in 0x41..0x5A) b.code or 0x20 else b.code)
        if (lowerA != lowerB) return false
    }
    return true
}

/**
 * Counts today's foreground minutes from local midnight to now. A missing UsageStatsManager, a
 * null result or no matching entry gives 0. Only the first matching entry counts, and integer
 * division truncates, so 119,999 ms gives 1 minute.
 */
fun getForegroundMinutes(context: Context, packageName: String): Int {
    val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
    val now = System.currentTimeMillis()
    val startCal = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY,0); set(Calendar.MINUTE,0); set(Calendar.SECOND,0); set(Calendar.MILLISECOND,0) }
    val start = startCal.timeInMillis
    return usm?.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, now)
        ?.firstOrNull { it.packageName == packageName }
        ?.let { (it.totalTimeInForeground / 60_000L).toInt() }
        ?: 0
}

/**
 * Gives the last valid index, or -1 for an empty list.
 */
@Suppress("NOTHING_TO_INLINE")
inline val List<*>.lastIndex: Int get() = size - 1

/**
 * Follows parentLayoutCoordinates until it is null and returns the last node reached; a node with
 * no parent returns itself.
 */
fun LayoutCoordinates.findOutermostNode(): LayoutCoordinates =
    generateSequence(this) { node -> node.parentLayoutCoordinates }
        .last()

/**
 * The cast requires the lambda's runtime type to also take a composer and an Int, which it then
 * receives as 1. A lambda without that shape fails the cast with ClassCastException.
 */
fun invokeComposable(composer: j_2, composable: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val realFn = composable as Function2<j_2, Int, Unit>
    realFn(composer, 1)
}

/**
 * Parses both strings and the formatted current time with the same "HH:mm" format, so all three
 * fall on one reference day and can be compared directly. Any parse failure gives false.
 */
fun isTimeInRange(startTimeStr: String, endTimeStr: String): Boolean {
    val fmt = SimpleDateFormat("HH:mm", Locale.getDefault())
    val start   = try { fmt.parse(startTimeStr)?.time } catch (_: ParseException) { null }
    val end     = try { fmt.parse(endTimeStr)?.time   } catch (_: ParseException) { null }
    val current = try { fmt.parse(fmt.format(Date()))?.time } catch (_: ParseException) { null }
    if (start == null || end == null || current == null) return false
    // Both ends are inclusive. When start is after end, the window wraps past midnight: for
    // 22:00–06:00, 23:00 gives true and 12:00 gives false.
    return if (start <= end) current in start..end
    else (current < start && current > end).not()
}

/**
 * Compares the first 16 entries with the 4x4 identity, which has ones at indices 0, 5, 10 and 15.
 * Shorter arrays give false and entries past 16 are ignored. The comparison is exact, so a value
 * near 1 fails.
 */
fun FloatArray.isIdentityMatrix(): Boolean = when {
    size < 16 -> false
    else      -> this[0] == 1f && this[1] == 0f && this[2] == 0f && this[3] == 0f &&
            this[4] == 0f && this[5] == 1f && this[6] == 0f && this[7] == 0f &&
            this[8] == 0f && this[9] == 0f && this[10] == 1f && this[11] == 0f &&
            this[12] == 0f && this[13] == 0f && this[14] == 0f && this[15] == 1f
}

/**
 * Both features must be present, and the combined answer is cached in googleServicesFeature on the
 * first call.
 */
fun hasGoogleServices(context: Context): Boolean =
    googleServicesFeature ?: context.packageManager.run {
        hasSystemFeature("com.google.android.feature.services_updater") &&
                hasSystemFeature("cn.google.services")
    }.also { googleServicesFeature = it }

/**
 * True on a watch below API 24, or with the cn.google feature when the platform is below O or at
 * least R.
 */
fun isWatchOrCnGoogle(context: Context): Boolean {
    val pm = context.packageManager
    watchFeature = watchFeature ?: pm.hasSystemFeature("android.hardware.type.watch")
    return (watchFeature == true && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ||
            (hasCnGoogleFeature(context) && (!PlatformVersion.isAtLeastO() || PlatformVersion.isAtLeastR()))
}

/**
 * Returns an immutable one-element list, so set or add throws UnsupportedOperationException.
 */
fun <T> listOfSingle(element: T): List<T> = java.util.Collections.singletonList(element)

/**
 * asList wraps the vararg array without copying it; empty input gives the shared empty list.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun listOfNonEmpty(vararg elements: Any?): List<Any?> =
    if (elements.size > 0) elements.asList() else emptyList()

/**
 * Adapts save and restore into a Compose Saver. restore is cast to accept Any, so it must handle
 * whatever value save produced.
 */
fun createListSaver(
    save: (Any?, Any?) -> List<Any?>,
    restore: (List<Any?>) -> Any?
): Saver<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    return Saver(save, restore as (Any) -> Any?)
}

/**
 * Reads four bytes from start as an unsigned little-endian 32-bit value in a Long. Masking each
 * byte with 0xFF stops sign extension, so FF FF FF FF gives 4294967295 rather than -1.
 */
fun readLittleEndianInt(start: Int, data: ByteArray): Long {
    val b0 = data[start    ].toLong() and 0xFF
    val b1 = data[start + 1].toLong() and 0xFF
    val b2 = data[start + 2].toLong() and 0xFF
    val b3 = data[start + 3].toLong() and 0xFF
    return b0 or (b1 shl 8) or (b2 shl 16) or (b3 shl 24) and 0xFFFFFFFFL
}

fun createIntState(value: Int): MutableIntState = mutableIntStateOf(value)

@Suppress("NOTHING_TO_INLINE")
inline fun mutableListOfElements(vararg elements: Any?): ArrayList<Any?> =
    if (elements.size > 0) arrayListOf(*elements) else ArrayList()

/** The object form that callers in Kotlin (AppUtils.x) and Java (static AppUtils.x) use. */
object AppUtils {
    @Composable
    @JvmStatic fun getStringResource(id: Int): String = app.resources.getStringResource(id)

    // Consumes LocalConfiguration first, like the composable version, then resolves the string
    // from LocalContext through the given composer.
    @JvmStatic fun getStringResource(id: Int, composer: j_2): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    @Composable
    @JvmStatic fun localizedString(id: Int): String = app.resources.getStringResource(id)

    // An alias for the composer overload of getStringResource.
    @JvmStatic fun getString(id: Int, composer: j_2): String = getStringResource(id, composer)

    // Another alias for the same composer overload.
    @JvmStatic fun stringResource(id: Int, composer: j_2): String = getStringResource(id, composer)

    @Composable
    @JvmStatic fun getFormattedString(id: Int, vararg args: Any?): String = app.resources.getFormattedString(id, *args)

    // Spreads the format args into getString, matching the composable getFormattedString.
    @JvmStatic fun getFormattedString(id: Int, args: Array<out Any?>, composer: j_2): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id, *args)
    }

    @JvmStatic fun openAutoStartSettings(context: Context) = app.resources.openAutoStartSettings(context)

    @JvmStatic fun isTimeInRange(startTimeStr: String, endTimeStr: String): Boolean =
        app.resources.isTimeInRange(startTimeStr, endTimeStr)

    @JvmStatic fun isPackageUsedToday(dayList: List<DaySchedule>, packageNameList: List<String>, context: Context): Boolean =
        app.resources.isPackageUsedToday(dayList, packageNameList, context)

    @JvmStatic fun getForegroundMinutes(context: Context, packageName: String): Int =
        app.resources.getForegroundMinutes(context, packageName)

    @JvmStatic fun throwIndexOverflow(): Nothing = app.resources.throwIndexOverflow()

    @JvmStatic fun <T> listOfSingle(element: T): List<T> = app.resources.listOfSingle(element)

    // Behaves like the top-level listOfNonEmpty but keeps the element type T.
    @JvmStatic fun <T> listOfNonEmpty(vararg elements: T): List<T> =
        if (elements.size > 0) elements.asList() else emptyList()

    @JvmStatic fun <T> arrayListOf(vararg elements: T): ArrayList<T> = kotlin.collections.arrayListOf(*elements)
}
