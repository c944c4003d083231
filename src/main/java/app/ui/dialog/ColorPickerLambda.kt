/*
 * Renders one of two list items, chosen by kind. With kind 0 it draws a swatch in a random color,
 * and a tap writes that color into two shared states. With any other kind it shows the page
 * content that a map holds under the page's label. On each call, the two values given at
 * construction are cast to the types the chosen branch expects, and p2 carries the item or page
 * index.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.serial.DividerComposable
import app.ui.modifier.scaledBorder
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledWidth
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

class ColorPickerLambda(val kind: Int, val first: Any?, val second: Any?) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // InsertProjectColorPicker, one color swatch of the list
                val selectProjectColor = first as MutableState<Color>
                val colorState = second as MutableState<RandomColor>
                // The index keys the swatch, so each list position keeps its own remembered color.
                val index = p2 as Int

                key(index) {
                    val itemColor = rememberSaveable {
                        // Each channel is drawn from 0 to 255 inclusive, and only when the swatch
                        // first enters composition; later recompositions reuse the remembered
                        // value.
                        mutableStateOf(RandomColor((0..255).random(), (0..255).random(), (0..255).random()))
                    }

                    val argb = DividerComposable.toColor(itemColor.value)

                    // The border is always 3 dp wide and turns white only when the shared
                    // selection equals this swatch's color, so selecting never changes the
                    // swatch's size. Two swatches that happen to share a color are both outlined.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(3.dp))
                            .scaledPadding(5)
                            .scaledWidth(25.dp)
                            .scaledHeight(25.dp)
                            .background(argb, RoundedCornerShape(3.dp))
                            .scaledBorder(
                                3.dp,
                                if (selectProjectColor.value == argb) Color.White else Color.Transparent,
                                RoundedCornerShape(3.dp)
                            )
                            .clickable {
                                // A tap selects the swatch, and the tapped
                                // swatch commits its color.
                                colorState.value = itemColor.value
                                selectProjectColor.value = argb
                            }
                    )
                }
            }
            else -> {
                // HorizontalPager page: shows the content registered under the page's label
                val labels = first as List<String>
                val content = second as LinkedHashMap<String, @Composable () -> Unit>
                val page = p2 as Int

                // A page index outside labels throws here, while a label with no registered
                // content leaves the page empty.
                val fn = content[labels[page]]
                if (fn != null) {
                    fn()
                }
            }
        }
    }
}
