/*
 * Implements several unrelated callback interfaces at once. It parses serialized AES-GCM keys,
 * builds AES-CMAC primitives under a FIPS check, loads a blocked-event list from app settings,
 * applies a color-space transfer function and logs consent-form failures. The companion holds
 * stateless helpers for view-model creation, cue parsing, size sums, string building and layout
 * weights. The only per-instance state is kind, and no method shown here changes its behavior
 * based on it.
 */
package compat.handler

import aead.GcmKey
import aead.GcmParameters
import analytics.AnalyticsCallback
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.crash.CrashGuard
import blocker.EventBlocklist
import bytes.ByteSequence
import check.PreconditionCheck
import cmac.CmacKey
import collect.ImmutableSeq
import colorspace.ColorSpaces
import colorspace.DoubleFunction
import com.google.crypto.tink.shaded.protobuf.z_2
import com.google.firebase.ml.modeldownloader.internal.FirebaseMlLogEvent
import compose.ComposeUpdater
import consent.ConsentFormError
import consent.FormLoadFailureListener
import core.Credential
import event.EventRecord
import fips.FipsMode
import logging.LogHelper
import mac.CmacPrimitive
import proto.GcmKeyProto
import registry.KeyParsing
import registry.PrimitiveSource
import registry.SerializedKey
import secret.SecretBytesHolder
import settings.AppSettingsManager
import settings.FeatureGate
import settings.JsonUtils
import transport.EventTransform
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

internal class MiscHandler(private val kind: Int) : KeyParsing.Parser, playback.ListenerGroup.Event,
  player.ListenerQueue.Event, EventTransform, FormLoadFailureListener, FeatureGate.Callback,
  PrimitiveSource.Creator, DoubleFunction {

  /**
   * Both secondary constructors ignore their other arguments and keep only kind, which this
   * constructor fixes at 4.
   */
  constructor(eventInfo: AnalyticsCallback.EventInfo) : this(4)

  constructor(eventInfo: AnalyticsCallback.EventInfo, extra: Any?, kind: Int) : this(kind)

  override fun apply(event: Any?): Any? = FirebaseMlLogEvent.a(event as FirebaseMlLogEvent)

  @Throws(GeneralSecurityException::class)
  override fun create(key: Credential): Any {
    // The cast throws ClassCastException for any other credential type.
    key as CmacKey
    // The primitive is built before the FIPS check, so errors from CmacPrimitive construction
    // surface before the FIPS error.
    val primitive = CmacPrimitive(key)
    if (!FipsMode.Compatibility.ALGORITHM_NOT_FIPS.isAllowed()) {
      throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
    }
    return primitive
  }

  @Throws(GeneralSecurityException::class)
  override fun parse(serialization: SerializedKey): Credential {
    // A mismatched type URL throws IllegalArgumentException, not GeneralSecurityException.
    if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
      throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
    }
    try {
      val keyProto = GcmKeyProto.parseFrom(serialization.value, com.google.crypto.tink.shaded.protobuf.o_2.a())
      if (keyProto.versionNumber() != 0) {
        throw GeneralSecurityException("Only version 0 keys are accepted")
      }
      var variant = GcmParameters.Variant.NO_PREFIX
      val size = keyProto.keyValue().size()
      // Only AES key lengths pass this check. For example, a 20-byte key value is rejected with
      // "Invalid key size 20; ...".
      if (size != 16 && size != 24 && size != 32) {
        val message = String.format(
          "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
          Integer.valueOf(size)
        )
        throw InvalidAlgorithmParameterException(message)
      }
      val prefix = serialization.outputPrefixType
      // The prefix is mapped by ordinal. Ordinal 1 gives TINK, ordinals 2 and 4 give CRUNCHY, and
      // ordinal 3 keeps NO_PREFIX. Any other ordinal throws and reports the prefix's number.
      when (prefix.ordinal) {
        1 -> variant = GcmParameters.Variant.TINK
        2 -> variant = GcmParameters.Variant.CRUNCHY
        3 -> Unit
        4 -> variant = GcmParameters.Variant.CRUNCHY
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.number)
      }
      // Only the key size varies, with a 12-byte IV and a 16-byte tag. For example, a 32-byte key
      // with ordinal 1 yields GcmParameters(32, 12, 16, TINK).
      val parameters = GcmParameters(size, 12, 16, variant)
      val builder = GcmKey.Builder()
      builder.parameters = parameters
      val keyBytes = ByteSequence.copyOf(keyProto.keyValue().toBytes())
      builder.keyBytes = SecretBytesHolder(keyBytes)
      builder.idRequirement = serialization.idRequirement
      return builder.build()
    } catch (e: z_2) {
      throw GeneralSecurityException("Parsing AesGcmKey failed")
    }
  }

  /**
   * Nothing happens when enabled is false, or when CrashGuard already flags EventBlocklist as
   * crashing.
   */
  override fun onCompleted(enabled: Boolean) {
    if (enabled) {
      if (!CrashGuard.isCrashing(EventBlocklist::class.java)) {
        try {
          val blocklist = EventBlocklist
          if (!CrashGuard.isCrashing(blocklist)) {
            try {
              // Blocked names are replaced only when both the settings and the converted set are
              // non-null. Otherwise any earlier set is kept.
              val settings = AppSettingsManager.querySettings(com.facebook.e_2.b(), false)
              if (settings != null) {
                val names: HashSet<String>? = JsonUtils.toStringSet(settings.blockedEvents)
                if (names != null) {
                  EventBlocklist.blockedNames = names
                }
              }
            } catch (e: Throwable) {
              // A failure while loading is handed to CrashGuard and does not stop the enable step
              // below.
              CrashGuard.handleThrowable(e, blocklist)
            }
          }
          // The blocklist is switched on whenever a non-empty set is present, whether it was
          // loaded just now or earlier.
          val names = EventBlocklist.blockedNames
          if (names != null && !names.isEmpty()) {
            EventBlocklist.enabled = true
          }
        } catch (e: Throwable) {
          CrashGuard.handleThrowable(e, EventBlocklist::class.java)
        }
      }
    }
  }

  /**
   * Every call uses the shared ColorSpaces.transferParams, so all instances apply the same curve.
   */
  override fun transform(value: Double): Double = ColorSpaces.applyTransfer(ColorSpaces.transferParams, value)

  override fun invoke(listener: Any?) {
    listener as AnalyticsCallback
    // Every variant only requires a non-null listener.
    when (kind) {
      3 -> Unit
      4 -> Unit
      else -> Unit
    }
  }

  override fun onConsentFormLoadFailure(formError: ConsentFormError) {
    LogHelper.logMessage("Error: ", formError.message, "UMP")
  }

  companion object {
    /**
     * The class reference is converted to a Java class before the factory creates the model with
     * the given extras.
     */
    fun createViewModel(
      factory: ViewModelProvider.Factory,
      viewModelClass: kotlin.jvm.internal.e_2,
      extras: CreationExtras
    ): ViewModel = factory.create(ComposeUpdater.toJavaClass(viewModelClass), extras)

    /**
     * Parses bytes from 0 up to offsetLimit with all output options. The collector adds each cue
     * to the builder, and the builder is frozen into an immutable sequence.
     */
    fun parseMessage(
      parser: CueParser,
      data: ByteArray,
      offsetLimit: Int,
    ): ParsedCues {
      val builder = ImmutableSeq.Builder<Any>()
      val collector = CueCollector(builder)
      parser.parse(data, 0, offsetLimit, CueParser.OutputOptions.ALL, collector)
      return ParsedCues(builder.build())
    }

    fun computeSize(fieldNumber: Int, fixedSize: Int, entriesSize: Int, payloadSize: Int): Int {
      // Adds the value k_2.F0 derives from fieldNumber to the three given sizes.
      return com.google.crypto.tink.shaded.protobuf.k_2.F0(fieldNumber) + fixedSize + entriesSize + payloadSize
    }

    fun concatWithInts(startIndex: Int, endIndex: Int, prefix: String, separator: String): String {
      // For example, prefix "rows ", 2, separator "-" and 5 give "rows 2-5".
      return StringBuilder(prefix).append(startIndex).append(separator).append(endIndex).toString()
    }

    fun concatIntAndStrings(index: Int, prefix: String, suffix: String): String =
      StringBuilder(prefix).append(index).append(suffix).toString()

    /**
     * Mutates the caller's builder and returns its whole contents. For example, a builder holding
     * "id:" with 42 and "/x" returns "id:42/x".
     */
    fun appendLongAndString(data: Long, suffix: String, keyBuilder: java.lang.StringBuilder): String {
      keyBuilder.append(data)
      keyBuilder.append(suffix)
      return keyBuilder.toString()
    }

    fun appendFragment(fragmentManagerName: String, fragment: androidx.fragment.app.o_2, delimiter: String): String {
      // The fragment is appended through its toString.
      return StringBuilder(fragmentManagerName).append(fragment).append(delimiter).toString()
    }

    fun isNotNull(event: EventRecord?): Boolean = event != null

    fun withWeight(modifier: Modifier, weight: Float): Modifier {
      // The negated comparison also rejects NaN, since NaN > 0.0 is false.
      if (!(weight > 0.0)) {
        PreconditionCheck.fail("invalid weight; must be greater than zero")
      }
      // A weight above Float.MAX_VALUE, which can only be positive infinity, is clamped to
      // Float.MAX_VALUE. Fill is passed as true.
      return modifier.then(LayoutWeightElement(if (weight > 3.4028235E38F) Float.MAX_VALUE else weight, true))
    }
  }
}
