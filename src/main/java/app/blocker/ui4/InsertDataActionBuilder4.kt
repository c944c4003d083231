/*
 * Runs one of several unrelated actions, chosen by caseIndex, each time it is invoked as a
 * Function0. Each case casts target to the type that case expects, so pairing an index with a
 * target of another type fails with ClassCastException. Case 1 decodes an image in stages: a
 * bounds-only pass, an orientation read, option setup, the real decode, then an optional flip or
 * rotation onto a new bitmap. The other cases send view-model events or build small values, and
 * invoke returns whatever the chosen branch yields.
 */
package app.blocker.ui4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import app.earnings.viewmodel.EarningsCenterEvent
import app.earnings.viewmodel.EarningsCenterViewModel
import app.navigation.routes2.NavigationRouteHolder
import app.settings2.SettingsEvent
import app.settings2.SettingsViewModel
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.data.local.saved_notifications.SaveNotificationDatabase_Impl
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel
import kotlin.jvm.functions.Function0
import ai.chat.stream.SavedNotificationDao
import okhttp3.MediaType
import pj.`F_2$a`

@Suppress("UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN")
class InsertDataActionBuilder4(
  val target: Any,
  val caseIndex: Int,
) : Function0<Any?> {
  override fun invoke(): Any? = when (caseIndex) {
    // Sends an event that closes the locked blocker window and passes no app list.
    0 -> {
      (target as GBlockerViewModel).handleEvent(BlockerAction.LockedBlockerWindow(
        isOpen = false,
        appsList = null,
      ))

        }

    1 -> {
      val decoder = target as O4.b_2
      val options = BitmapFactory.Options()
      val requestOptions = decoder.b
      val imageSource = decoder.a
      val exceptionSource = O4.b_2.a_2(imageSource.b())
      val bufferedSource = Ci.i_2.j(exceptionSource)
      // First pass reads only the bounds from a peeked copy of the source
      options.inJustDecodeBounds = true
      BitmapFactory.decodeStream(`F_2$a`(Ci.i_2.j(pj.C_2(bufferedSource))), null, options)
      // Rethrows any Throwable that exceptionSource.b captured while the source was read, so a
      // failed read never passes for a valid image.
      exceptionSource.b?.let { throw it }
      options.inJustDecodeBounds = false
      val outMimeType = options.outMimeType
      val ordinal = decoder.d.ordinal
      val exifData = when {
        ordinal == 0 -> O4.h_2.c
        // Any ordinal other than 0, 1 or 2 throws; ordinal 1 reads EXIF only for MIME types in
        // O4.l_2.a.
        ordinal != 1 && ordinal != 2 -> throw ri.m(0)
        ordinal == 1 && (outMimeType == null || !O4.l_2.a.contains(outMimeType)) -> O4.h_2.c
        else -> {
          // Read the EXIF orientation from another peeked copy of the source
          val exif = r2.a_2(O4.i_2(`F_2$a`(Ci.i_2.j(pj.C_2(bufferedSource)))))
          val flipAttribute = exif.c("Orientation")
          val flipOrientation = if (flipAttribute != null) {
            try {
              flipAttribute.e(exif.f)
            } catch (e: NumberFormatException) {
              1
            }
          } else {
            1
          }
          // In the EXIF orientation tag, values 2, 4, 5 and 7 are the mirrored ones; unreadable or
          // missing values fall back to 1, meaning no flip.
          val flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
          val rotationAttribute = exif.c("Orientation")
          val rotationOrientation = if (rotationAttribute != null) {
            try {
              rotationAttribute.e(exif.f)
            } catch (e: NumberFormatException) {
              1
            }
          } else {
            1
          }
          // Maps the orientation value to clockwise degrees; for example, 6 gives 90 and 8 gives
          // 270.
          val rotationDegrees = when (rotationOrientation) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
          }
          O4.h_2(flipped, rotationDegrees)
        }
      }
      val rotation = exifData.b
      val isFlipped = exifData.a
      exceptionSource.b?.let { throw it }
      options.inMutable = false
      val sdkInt = Build.VERSION.SDK_INT
      if (sdkInt >= 26) {
        val colorSpace = requestOptions.c
        if (colorSpace != null) {
          options.inPreferredColorSpace = colorSpace
        }
      }
      options.inPremultiplied = requestOptions.h
      val context = requestOptions.a
      val size = requestOptions.d
      var config = requestOptions.b
      // A flipped or rotated result is redrawn onto a new bitmap, so ARGB_8888 replaces a null
      // config or any config that b5.a_2.b accepts.
      if ((isFlipped || rotation > 0) && (config == null || b5.a_2.b(config))) {
        config = Bitmap.Config.ARGB_8888
      }
      // A JPEG carries no alpha channel, so when requestOptions.g is true, ARGB_8888 drops to the
      // smaller RGB_565.
      if (requestOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
        config = Bitmap.Config.RGB_565
      }
      // Keeps RGBA_F16 when the bounds pass reported it, unless a HARDWARE config was requested.
      options.inPreferredConfig =
        if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
          Bitmap.Config.RGBA_F16
        } else {
          config
        }
      val metadata = imageSource.a()
      // With this metadata type and size X4.g_2.c, scaling uses densities only, with metadata.a as
      // the source density and the display as the target.
      if (metadata is O4.q_2 && size == X4.g_2.c) {
        options.inSampleSize = 1
        options.inScaled = true
        options.inDensity = metadata.a
        options.inTargetDensity = context.resources.displayMetrics.densityDpi
      } else if (options.outWidth > 0 && options.outHeight > 0) {
        val outWidth = options.outWidth
        val outHeight = options.outHeight
        // A 90° or 270° turn swaps the axes, so the source width is compared with the requested
        // height, and the other way round.
        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
        val scale = requestOptions.e
        val dstWidth = if (size == X4.g_2.c) srcWidth else b5.h_2.e(size.a, scale)
        val dstHeight = if (size == X4.g_2.c) srcHeight else b5.h_2.e(size.b, scale)
        // For example, a 4000×3000 source and a 1000×1000 target give highestOneBit(4)=4 and
        // highestOneBit(3)=2.
        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
        // With the ratios 4 and 2, ordinal 0 picks 2 and ordinal 1 picks 4; a target larger than
        // the source gives a ratio of 0, which is raised to 1.
        var sampleSize = when (scale.ordinal) {
          0 -> Math.min(widthRatio, heightRatio)
          1 -> Math.max(widthRatio, heightRatio)
          else -> throw ri.m(0)
        }
        if (sampleSize < 1) {
          sampleSize = 1
        }
        options.inSampleSize = sampleSize
        val inSampleSize = sampleSize.toDouble()
        val widthScale = dstWidth / (srcWidth / inSampleSize)
        val heightScale = dstHeight / (srcHeight / inSampleSize)
        // For the example, ordinal 0 gives max(1000/2000, 1000/1500) ≈ 0.667, while ordinal 1
        // gives min(1.0, 1.333) = 1.0, which turns density scaling off.
        var scaleFactor = when (scale.ordinal) {
          0 -> Math.max(widthScale, heightScale)
          1 -> Math.min(widthScale, heightScale)
          else -> throw ri.m(0)
        }
        if (requestOptions.f && scaleFactor > 1.0) {
          scaleFactor = 1.0
        }
        val isOriginal = scaleFactor == 1.0
        options.inScaled = !isOriginal
        if (!isOriginal) {
          // Densities near Int.MAX_VALUE keep the scaling ratio precise
          if (scaleFactor > 1.0) {
            // BitmapFactory scales by inTargetDensity / inDensity, so this pair carries
            // scaleFactor as their ratio.
            options.inDensity = Hi.a_2.a(Int.MAX_VALUE / scaleFactor)
            options.inTargetDensity = Int.MAX_VALUE
          } else {
            options.inDensity = Int.MAX_VALUE
            options.inTargetDensity = Hi.a_2.a(Int.MAX_VALUE * scaleFactor)
          }
        }
      } else {
        options.inSampleSize = 1
        options.inScaled = false
      }
      // This final pass consumes the buffered source, and use closes it even when decoding throws.
      var bitmap = bufferedSource.use { BitmapFactory.decodeStream(`F_2$a`(it), null, options) }
      exceptionSource.b?.let { throw it }
      if (bitmap == null) {
        throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
      }
      // The bitmap's density is set to the display's density.
      bitmap.density = context.resources.displayMetrics.densityDpi
      if (isFlipped || rotation > 0) {
        val matrix = Matrix()
        // Flip and rotation both pivot on the centre, which can push content to negative
        // coordinates; mapRect finds the new bounds.
        val centerX = bitmap.width / 2.0f
        val centerY = bitmap.height / 2.0f
        if (isFlipped) {
          matrix.postScale(-1.0f, 1.0f, centerX, centerY)
        }
        if (rotation > 0) {
          matrix.postRotate(rotation.toFloat(), centerX, centerY)
        }
        val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        matrix.mapRect(rect)
        // For example, a 200×100 bitmap turned 90° about (100, 50) maps to left 50 and top −50, so
        // translating by (−50, 50) puts it at the origin of a 100×200 output.
        if (rect.left != 0.0f || rect.top != 0.0f) {
          matrix.postTranslate(-rect.left, -rect.top)
        }
        val outputBitmap = if (rotation != 90 && rotation != 270) {
          Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        } else {
          Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
        }
        Canvas(outputBitmap).drawBitmap(bitmap, matrix, O4.k_2.a)
        // Recycles the source bitmap once it has been drawn, since only outputBitmap is returned.
        bitmap.recycle()
        bitmap = outputBitmap
      }
      // The flag is true when the decode subsampled or density-scaled the image.
      O4.f_2(BitmapDrawable(context.resources, bitmap), options.inSampleSize > 1 || options.inScaled)

        }

    // Builds a case-insensitive Regex from c, or returns null when c is null.
    2 -> (target as Q3.v_2).c?.let { Regex(it, RegexOption.IGNORE_CASE) }

    3 -> (target as SettingsViewModel).onEvent(SettingsEvent.ChangeView())

    // Looks up "Content-Type" through f.a and, only when a value is found, passes it to
    // MediaType.Companion.b; otherwise the result is null.
    4 ->  (target as V4.a_2).f.a("Content-Type")?.let { MediaType.Companion.b(it) }

    5 -> {

      (target as EarningsCenterViewModel).onEvent(EarningsCenterEvent.PaymentDeleteRequest)

    }

    6 -> {
      (target as NavigationRouteHolder).onBack()

    }

    // Sends three events in this order: hide the insufficient-coin dialog, clear the coin-market
    // intent, then send a subscription intent.
    7 -> {
      val vm = (target as TodoListViewModel)
      vm.onEvent(TodoViewAction.InsufficientFCoinDialogSignal(show = false))
      vm.onEvent(TodoViewAction.FCoinMarketIntentClean)
      vm.onEvent(TodoViewAction.SubscriptionIntent(false, "", true))
    }

    8 -> {
      (target as TodoDetailViewModel).onEvent(SummaryAction.SecureSummaryDialog((false)))

    }

    // Returns a new SavedNotificationDao over the given database instance on every invocation.
    9 -> {
      val TransactionScope = (target as SaveNotificationDatabase_Impl)
      val savedNotificationDao = SavedNotificationDao(TransactionScope)
        savedNotificationDao
    }

    else -> (target as FilesViewModel).onEvent(AiChatEvent.RenameFilesSignal(state = true))
  }
}
