package app.notch

import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.serial.DividerComposable
import app.icons.LocalThemeColors

// This composable gets the height of the notch in dp using DisplayCutout
@Composable
fun NotchHeight(
    color: Color = LocalThemeColors.current.surface,
    useLeastAvailableSpace: Boolean = true
) {

    // Cutout data exists only from API 28, so older releases count as having no notch and nothing
    // is drawn.
    val hasNotch = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        LocalView.current.rootWindowInsets?.displayCutout != null
    } else {
        false
    }


    // Without a cutout no spacer is added at all, not even a zero-height one.
    if (hasNotch) {
        // Check if we have device cutout information
        val context = LocalContext.current

        // Calculate notch height
        val notchHeightDp: Float = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val insets = (context as? Activity)?.window?.decorView?.rootWindowInsets
            val topInsetPx = insets?.displayCutout?.safeInsetTop ?: 0
            // Pixels over density give dp; a missing window or cutout gives 0. For example, 96 px
            // at density 3.0 is 32 dp.
            val notchHeightDpValue = topInsetPx / context.resources.displayMetrics.density
            Log.d("NotchHeight", "Notch height in dp: $notchHeightDpValue")
            var notchHeightDp = notchHeightDpValue
            // Taking off 24 dp turns 32 dp into 8 dp. With useLeastAvailableSpace false, a result
            // below zero is kept as it is.
            notchHeightDp -= 24
            // Fall back to a fixed height when the cutout is smaller than the status bar allowance
            if (notchHeightDp < 0f && useLeastAvailableSpace) notchHeightDp = 15f
            notchHeightDp
        } else {
            0f
        }

        DividerComposable(
            Modifier
                .height(notchHeightDp.dp)
                .fillMaxWidth()
                .background(color)
        )
    }


}

/** The notch spacer under the name the list headers call; enabled keeps the fallback height. */
@Composable
fun NotchHeightSpacer(
    color: Color = LocalThemeColors.current.surface,
    enabled: Boolean = true
) = NotchHeight(color, enabled)
