package app.slider

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The pager's slider: the track up to the value is drawn in the active colour, the rest in the inactive one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CSliderTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theFilledTrackTakesTheActiveColour() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CSlider(0.5f, {}, Modifier, 2.dp, trackInactiveColor = Color.Red, thumbColor = Color.Blue, trackActiveColor = Color.Green)
        }
        val image = compose.onRoot().captureToImage().asAndroidBitmap()
        val y = image.height / 2
        assertEquals(Color.Green.toArgb(), image.getPixel(image.width / 4, y))
        assertEquals(Color.Red.toArgb(), image.getPixel(image.width * 3 / 4, y))
    }
}
