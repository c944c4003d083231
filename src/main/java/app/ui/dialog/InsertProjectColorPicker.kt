/*
 * Shows a color picker row with a preview of the selected color, a button that rerolls the
 * palette, and a scrolling list of 24 random swatches. Each swatch reads and writes the two
 * caller-owned states through ColorPickerLambda, and those states drive the preview and the
 * selection outline. The button flips a local flag through ColorPickerFlashEffect, which briefly
 * removes the whole content. When the content returns, the swatches' remembered colors have been
 * discarded and are drawn again.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.ThemeLocals
import app.serial.DividerComposable
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSides
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import kotlinx.coroutines.launch

@Composable
fun InsertProjectColorPicker(
    selectProjectColor: MutableState<Color>,
    colorState: MutableState<RandomColor>,
    modifier: Modifier
) {
    // Gives 24 swatch indices, 0 through 23, and each one becomes its swatch's key.
    val list = 0..23

    // While this is true the row's content is out of composition; ColorPickerFlashEffect holds it
    // true for 100 ms.
    val animationControl = remember {
        mutableStateOf(false)
    }

    val colors = ThemeLocals.current
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leaving composition drops each swatch's rememberSaveable color, so after the 100 ms
        // flash every swatch draws a new random color. selectProjectColor is not reset, so the
        // preview keeps the old choice, and no swatch is outlined unless one happens to match it.
        if (!animationControl.value) {
            // The left area takes 1.5 parts of the width against the list's 5, and its preview and
            // button split that area evenly.
            Row(
                modifier = Modifier.weight(1.5f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DividerComposable.Block(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .scaledPaddingSides(start = 8.dp, top = 8.dp, bottom = 5.dp)
                        .background(selectProjectColor.value, RoundedCornerShape(5.dp))
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .scaledPadding(3)
                        .clip(RoundedCornerShape(5.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = {
                                coroutineScope.launch {
                                    // This runs in the composition's coroutine scope, so the 100
                                    // ms delay does not block the click handler.
                                    ColorPickerFlashEffect(animationControl)
                                }
                            }
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(IconResource.RestoreOrRefresh.resId),
                        contentDescription = stringResource(R.string.to_default),
                        tint = colors.iconTint
                    )
                }
            }
            Column(
                modifier = Modifier.weight(5f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LazyColumn {
                    items(list.toList()) {
                        // Kind 0 selects the swatch branch, and the item index goes in as the
                        // second argument that keys the swatch.
                        ColorPickerLambda(0, selectProjectColor, colorState)(this, it)
                    }
                }
            }
        }
    }
}
