/*
 * Draws a full-screen guided tour over the UI, one ShowcaseItem at a time. A remembered index
 * selects the current item, and that item's layout coordinates give a rectangle in root space. A
 * darkened layer is drawn over everything except a transparent circle around that rectangle. The
 * item's title, description and a button are laid out at the top or bottom, following the item's
 * alignment. The button advances the index until the last item, then sets showShowcase to false
 * and stores a has_seen_showcase flag in the showcase_pref shared preferences.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.GradientButton
import app.ui.components.AppText
import androidx.compose.ui.layout.boundsInRoot
import app.icons.ThemeLocals
import androidx.compose.foundation.layout.Spacer as Gap
import app.ui.modifier.adaptivePadding
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem

@Composable
fun ShowcaseTooltip(
    showcaseItems: List<ShowcaseItem>,
    showShowcase: MutableState<Boolean>
) {
    val colors = ThemeLocals.localColors.current
    val context = LocalContext.current
    // The index survives recomposition but is not reset when showcaseItems changes. If a shorter
    // list arrives, getOrNull below returns null and the whole overlay disappears.
    var showcaseIndex by remember { mutableStateOf(0) }

    // For an empty list, or an index past the end, nothing is composed and showShowcase is left
    // unchanged.
    showcaseItems.getOrNull(showcaseIndex)?.let { showcase ->
        val rect = showcase.coordinates.boundsInRoot()

        // A clickable with no indication and an empty handler consumes every tap, so the screen
        // underneath cannot be used while the tour shows. Only the button moves the tour on.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
        ) {
            // Only the width counts: half the item's width plus 40 px, so an item 100 px wide gets
            // a radius of 50 + 40 = 90 px.
            val holeRadius = (rect.right - rect.left) / 2 + 40.0f

            // The offscreen layer lets the cleared circle cut a hole through the overlay
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(alpha = 0.99f)
                    .drawBehind {
                        // BlendMode.Clear on the following circle wipes these dark pixels to full
                        // transparency inside the offscreen layer, so the highlighted item shows
                        // through unshaded.
                        drawRect(Color.Black.copy(0.99f))
                        drawCircle(
                            color = Color.Transparent,
                            radius = holeRadius,
                            center = rect.center,
                            blendMode = BlendMode.Clear
                        )
                    }
            )

            // The 150 dp gap goes only on the side that matches the alignment. For example,
            // Arrangement.Top gives 150 dp at the top and 0 at the bottom, and any other
            // arrangement gives 0 on both sides.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .adaptivePadding(start = 15.dp, end = 15.dp)
                    .adaptivePadding(
                        top = if (showcase.alignment == Arrangement.Top) 150.dp else 0.dp,
                        bottom = if (showcase.alignment == Arrangement.Bottom) 150.dp else 0.dp
                    )
                    .background(Color.Transparent, RectangleShape),
                verticalArrangement = showcase.alignment,
                horizontalAlignment = Alignment.Start
            ) {
                AppText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .adaptivePadding(start = 10.dp),
                    text = showcase.title,
                    fontSize = 28,
                    fontWeight = FontWeight.ExtraBold,
                    color = Color.White,
                    textAlign = TextAlign.Start
                )
                Gap(Modifier.height(10.dp))
                AppText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .adaptivePadding(start = 10.dp),
                    text = showcase.description,
                    fontSize = 20,
                    fontWeight = FontWeight.Medium,
                    color = Color.White,
                    textAlign = TextAlign.Start,
                    lineHeight = 24.sp
                )
                Gap(Modifier.height(10.dp))

                val gradient = listOf(colors.primary(), colors.secondary())
                val brush = Brush.linearGradient(gradient)

                // With three items, indices 0 and 1 show the next label and index 2 shows close. A
                // one-item list shows close at once.
                var text = if (showcaseIndex < showcaseItems.size - 1) {
                    stringResource(R.string.getit_next)
                } else {
                    stringResource(R.string.getit_close)
                }

                GradientButton(
                    modifier = Modifier.wrapContentWidth(),
                    text = text,
                    textColor = colors.onPrimary(),
                    enabled = true,
                    backgroundColor = colors.primary(),
                    brush = brush,
                    fontSize = 20,
                    fontWeight = FontWeight.ExtraBold,
                    elevation = 5.dp,
                    cornerRadius = 8.dp,
                    onClick = {
                        if (showcaseIndex < showcaseItems.size - 1) {
                            // Raising the index recomposes this function, so getOrNull picks the
                            // next item and the hole moves to its bounds.
                            showcaseIndex++
                        } else {
                            // The tour is hidden and remembered as seen (read at the home screen's start).
                            // showcaseIndex stays at the last item.
                            showShowcase.value = false
                            // apply() updates the in-memory preferences at once and writes them to
                            // disk in the background, so the click returns without waiting for the
                            // write.
                            context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE)
                                .edit().putBoolean("has_seen_showcase", true).apply()
                        }
                    }
                )
            }
        }
    }
}
