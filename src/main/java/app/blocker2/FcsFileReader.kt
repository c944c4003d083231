/*
 * Wraps a single value whose type decides which methods can be used. A Resources value backs the
 * media track title builder. A Gson value backs parseFcsJson. A zzaf value backs zza, and a String
 * or null backs writeErrorParams. Each method casts value to the type it needs, so calling a
 * method on an instance built for another role throws ClassCastException. readFcsFile first reads
 * a length-prefixed encrypted file; when that fails, it decrypts the whole file and sends it
 * through parseFcsJson.
 */
package app.blocker2

import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.content.res.Resources
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import android.util.JsonWriter
import android.util.Log
import app.user.repository.ArchiveRepository
import com.veldelix.focs.feature_focs.domain.model.file.FCS
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import notes.NoteRepository
import androidx.media3.common.MimeTypes as MimeUtils
import androidx.media3.common.Format as TrackInfo
import androidx.media3.ui.TrackNameProvider
import androidx.media3.common.util.Util
import com.google.android.play.core.appupdate.internal.zzaf
import com.google.android.play.core.appupdate.zzc
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.HashSet
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class FcsFileReader : TrackNameProvider, zzaf {
    /**
     * Holds exactly what the chosen constructor received, and it is never reassigned.
     */
    @JvmField
    val value: Any?

    constructor(value: Any?) {
        this.value = value
    }

    constructor(repository: ArchiveRepository) {
        this.value = repository
    }

    constructor(repository: NoteRepository) {
        this.value = repository
    }

    constructor(resources: Resources) {
        this.value = resources
    }

    /**
     * The no-argument form stores a Gson, which is the type parseFcsJson casts value to.
     */
    constructor() {
        this.value = Gson()
    }

    companion object {
        @JvmStatic
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
        )
        /**
         * Decrypts AES in CBC mode with PKCS5 padding, using a fixed IV of 16 zero bytes, so the
         * data must have been encrypted with that same IV and key. The key must be a valid AES
         * length (16, 24 or 32 bytes) or init throws. Ciphertext that is not a whole number of
         * 16-byte blocks, or that fails the padding check, throws from doFinal.
         */
        fun decryptAes(data: ByteArray, key: ByteArray): ByteArray {
            val secretKey = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val ivSpec = IvParameterSpec(ByteArray(16))
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            return cipher.doFinal(data)
        }
    }

    /** Generate a human-readable track title. */
    override fun getTrackName(track: TrackInfo): String {
        // The instance must have been built with Resources; every string lookup below uses it.
        val resources = this.value as Resources
        val mimeType = track.sampleMimeType
        val bitrate = track.bitrate
        val channelCount = track.channelCount
        val height = track.height
        val width = track.width
        val codecs = track.codecs

        // When the sample MIME type gives no track type (-1), the codecs string is checked for a
        // video codec first and then for an audio codec. After that, dimensions decide, and then
        // channel count or sample rate. For example, codecs "avc1.64001F,mp4a.40.2" give 2,
        // because the video search runs first.
        var trackType: Int = MimeUtils.getTrackType(mimeType)
        if (trackType == -1) {
            var videoMimeType: String? = null
            if (codecs != null) {
                for (codec in Util.splitCodecs(codecs)) {
                    val videoMime = MimeUtils.getMediaMimeType(codec)
                    if (videoMime != null && MimeUtils.isVideo(videoMime)) {
                        videoMimeType = videoMime
                        break
                    }
                }
            }
            if (videoMimeType != null) {
                trackType = 2
            } else {
                var audioMimeType: String? = null
                if (codecs != null) {
                    for (codec in Util.splitCodecs(codecs)) {
                        val audioMime = MimeUtils.getMediaMimeType(codec)
                        if (audioMime != null && MimeUtils.isAudio(audioMime)) {
                            audioMimeType = audioMime
                            break
                        }
                    }
                }
                if (audioMimeType != null) {
                    trackType = 1
                } else if (width != -1 || height != -1) {
                    trackType = 2
                } else if (channelCount != -1 || track.sampleRate != -1) {
                    trackType = 1
                }
            }
        }
        return when (trackType) {
            2 -> {
                // A video title joins role flags, resolution and bitrate, with bitrate passed in
                // megabits. For example, 2500000 is passed as 2.5f, and -1 values drop their part.
                joinNonEmpty(
                    formatFlags(track),
                    if (width != -1 && height != -1) resources.getString(2131886500, width, height) else "",
                    if (bitrate != -1) resources.getString(2131886498, bitrate / 1000000f) else "",
                )
            }
            1 -> {
                joinNonEmpty(
                    formatLanguage(track),
                    if (channelCount == -1 || channelCount < 1) "" else when (channelCount) {
                        1 -> resources.getString(2131886499)
                        2 -> resources.getString(2131886508)
                        6, 7 -> resources.getString(2131886510)
                        8 -> resources.getString(2131886511)
                        else -> resources.getString(2131886509)
                    },
                    if (bitrate != -1) resources.getString(2131886498, bitrate / 1000000f) else "",
                )
            }
            else -> formatLanguage(track)
        }.let { formatted ->
            if (formatted.isNotEmpty()) formatted
            else {
                // Reached only when every part came out empty. A language with non-blank text is
                // shown through one format string; a null or blank language gives the generic
                // fallback. The trim removes every character up to and including a space.
                val language = track.language
                if (language != null && language.trim { it <= ' ' }.isNotEmpty()) {
                    resources.getString(2131886513, language)
                } else {
                    resources.getString(2131886512)
                }
            }
        }
    }

    fun formatLanguage(track: TrackInfo): String {
        val language = track.language
        val label = track.label
        var displayName: String
        // "und" is the BCP 47 tag for an undetermined language, so it is treated the same as no
        // language.
        if (TextUtils.isEmpty(language) || "und" == language) {
            displayName = ""
        } else {
            val locale = Locale.forLanguageTag(language!!)
            val displayLocale = if (Util.SDK_INT >= 24) {
                Locale.Category.DISPLAY
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Only the first code point is uppercased, which keeps surrogate pairs whole.
                    // For example, a French display name "anglais" becomes "Anglais".
                    val cutoff = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, cutoff).uppercase(displayLocale) + displayName.substring(cutoff)
                } catch (e: IndexOutOfBoundsException) {
                    // Keep the name without capitalizing its first letter
                }
            } else {
                displayName = ""
            }
        }
        // When neither the language nor the flags produce text, the track label is used, or "" if
        // it has none.
        val finalResult = joinNonEmpty(displayName, formatFlags(track))
        return if (TextUtils.isEmpty(finalResult)) {
            if (TextUtils.isEmpty(label)) "" else label!!
        } else {
            finalResult
        }
    }

    /**
     * Role-flag bits 2, 4 and 8 each add one label in that order, and either bit of 0x440 adds a
     * fourth. For example, roleFlags 6 yields the first two labels joined.
     */
    fun formatFlags(track: TrackInfo): String {
        val resources = this.value as Resources
        val selectionFlags = track.roleFlags
        var flags = if ((selectionFlags and 2) != 0) resources.getString(2131886501) else ""
        if ((selectionFlags and 4) != 0) {
            flags = joinNonEmpty(flags, resources.getString(2131886504))
        }
        if ((selectionFlags and 8) != 0) {
            flags = joinNonEmpty(flags, resources.getString(2131886503))
        }
        return if ((selectionFlags and 0x440) != 0) joinNonEmpty(flags, resources.getString(2131886502)) else flags
    }

    /**
     * Skips empty parts and joins the rest pairwise through one format string. For example, ("",
     * "A", "B") gives format("A", "B"), and all-empty input returns "". Requires a Resources
     * value.
     */
    fun joinNonEmpty(vararg parts: String): String {
        var result = ""
        for (part in parts) {
            val valLen = part.length
            if (valLen > 0) {
                result = if (TextUtils.isEmpty(result)) part else (this.value as Resources).getString(2131886497, result, part)
            }
        }
        return result
    }

    /**
     * The decoded FCS wrapper carries its payload as a JSON string in data. That string is parsed
     * into an object, its sections are rebuilt, and the result is reserialised and mapped to
     * FCSFile. Requires a Gson value.
     */
    fun parseFcsJson(bytes: ByteArray): FCSFile {
        val decode = String(bytes, Charsets.UTF_8)
        val gson = this.value as Gson
        val asJsonObject = JsonParser.parseString(gson.fromJson(decode, FCS::class.java).data).asJsonObject

        // Each section is copied into a new element before mapping to FCSFile
        asJsonObject.add("project", asJsonObject.getAsJsonObject("project"))

        // Each optional section is rebuilt only when present, so absent keys stay absent. Any
        // element that is not a JSON object makes asJsonObject throw, which fails the whole parse.
        if (asJsonObject.has("todos")) {
            val todosArray = asJsonObject.getAsJsonArray("todos")
            val todosRef = JsonArray()
            todosArray.forEach { todo -> todosRef.add(todo.asJsonObject) }
            asJsonObject.add("todos", todosRef)
        }

        if (asJsonObject.has("notes")) {
            val notesArray = asJsonObject.getAsJsonArray("notes")
            val notesRef = JsonArray()
            notesArray.forEach { note -> notesRef.add(note.asJsonObject) }
            asJsonObject.add("notes", notesRef)
        }

        if (asJsonObject.has("plans")) {
            val plansArray = asJsonObject.getAsJsonArray("plans")
            val plansRef = JsonArray()
            plansArray.forEach { plan -> plansRef.add(plan.asJsonObject) }
            asJsonObject.add("plans", plansRef)
        }

        if (asJsonObject.has("aiChats")) {
            val chatsArray = asJsonObject.getAsJsonArray("aiChats")
            val chatsRef = JsonArray()
            chatsArray.forEach { chat -> chatsRef.add(chat.asJsonObject) }
            asJsonObject.add("aiChats", chatsRef)
        }

        val finalNew = asJsonObject.toString()
        val obj = gson.fromJson(finalNew, FCSFile::class.java)
        return obj
    }

    /**
     * The new format is a 4-byte length followed by that many encrypted bytes, decrypted straight
     * to FCSFile with a fresh Gson. Any exception there, such as bad length, short data or a
     * decryption or JSON error, falls through to the old format. The old-format path calls
     * parseFcsJson, so it only succeeds on an instance holding Gson.
     */
    fun readFcsFile(key: ByteArray, context: ContextWrapper, uri: Uri): FCSFile? {
        try {
            val contentResolver = context.contentResolver
            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                return inputStream.use { fileInputStream ->
                    BufferedInputStream(fileInputStream).use { bufferedInputStream ->
                        bufferedInputStream.mark(fileInputStream.available())
                        // Length-prefixed encrypted payload
                        val dataInputStream = DataInputStream(bufferedInputStream)
                        // readInt reads the length big-endian; for example, bytes 00 00 01 00 give
                        // 256. A negative length throws IOException, which the outer catch turns
                        // into the fallback.
                        val length = dataInputStream.readInt()
                        if (length < 0) {
                            throw IOException("Invalid payload length: $length")
                        }
                        // Capacity and each read are capped at 1 MiB (1048576), so a length of
                        // 3000000 takes at least three reads. End of stream stops the loop early,
                        // and the shorter payload is still passed to decryptAes.
                        val payloadStream = ByteArrayOutputStream(Math.min(length, 1048576))
                        val buffer = ByteArray(1048576)
                        var i = 0
                        while (true) {
                            if (i < length) {
                                val read = dataInputStream.read(buffer, 0, Math.min(1048576, length - i))
                                if (read == -1) {
                                    break
                                }
                                payloadStream.write(buffer, 0, read)
                                i += read
                            } else {
                                break
                            }
                        }
                        val payload = payloadStream.toByteArray()
                        val decrypted = decryptAes(payload, key)
                        val decode = String(decrypted, Charsets.UTF_8)
                        val gson = Gson()
                        gson.fromJson(decode, FCSFile::class.java)
                    }
                }
            }
            // A null stream returns null here without trying the old format.
            return null
        } catch (e: Exception) {
            // Fall back to the old format
        }

        // In the old format the whole file is ciphertext with no length prefix, so the Uri is
        // reopened and read from its start.
        val inputStream = context.contentResolver.openInputStream(uri)
        val data = inputStream?.use { it.readBytes() }

        if (data != null) {
            try {
                val decrypted = decryptAes(data, key)
                return parseFcsJson(decrypted)
            } catch (e: Exception) {
                // Decryption or parse failures are logged, and the method returns null.
                Log.e("FCSCreate", "Error decrypting old format: " + e.message)
            }
        } else {
            Log.d("FCSCreate", "Error reading input stream")
        }
        return null
    }

    override fun zza(): Any? {
        val contextHolder = this.value as zzaf
        // The wrapped zzaf supplies the Context, and the zzc built from it is the value returned.
        val containerContext = contextHolder.zza() as Context

        "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + "AppUpdateListenerRegistry"

        val intentFilter = IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
        val registry = zzc(containerContext)
        val receiver = HashSet<Any>()
        containerContext.getApplicationContext()

        return registry
    }

    /**
     * Writes a "params" object, adding error_description only when value is a non-null String; a
     * null value gives an empty object. The writer must already be inside an open object, because
     * name is not allowed elsewhere.
     */
    @Throws(IOException::class)
    fun writeErrorParams(writer: JsonWriter) {
        writer.name("params").beginObject()
        val description = this.value as String?
        if (description != null) {
            writer.name("error_description").value(description)
        }
        writer.endObject()
    }
}
