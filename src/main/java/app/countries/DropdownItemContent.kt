/*
 * Renders one of two dropdown pieces as composable content: a single-line text field bound to a
 * MutableState<TextFieldValue>, or a menu row built from a DropdownMenuModel. Each public
 * constructor fixes mode, and invoke dispatches on it: mode 0 casts content back to the state, and
 * any other mode casts it to the model. Both branches first ask the composer whether to run. When
 * it declines they skip to the group end; otherwise they invoke an inline composable lambda with
 * the same composer. Every color is read from the ThemeColors instance passed in, at composition
 * time.
 */
package app.countries

import com.veldelix.focs.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.AppTextField
import app.icons.ThemeColors
import app.menu.DropdownMenuModel
import app.progress.DotsLoader
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledEdgePadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth

/**
 * mode and content must agree, because invoke casts content by mode alone; the private constructor
 * lets only the public ones choose the pairing, 0 with a state and 1 with a model.
 */
class DropdownItemContent private constructor(
    val mode: Int,
    val content: Any,
    val colors: ThemeColors
) : Function3<Any, Composer, Int, Unit> {

    constructor(model: DropdownMenuModel, colors: ThemeColors) : this(1, model, colors)

    constructor(state: MutableState<TextFieldValue>, colors: ThemeColors) : this(0, state, colors)

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val state = content as MutableState<*>
                // changed packs the caller's recomposition flags. When its 0x11 bits are exactly
                // 16 (for example changed = 16), the first argument is false, so with the low bit
                // clear the composer may decline and control reaches skipToGroupEnd.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val value = state.value as TextFieldValue
                    val weight = FontWeight.SemiBold
                    val textColor = colors.primary()
                    val secondaryColor = colors.secondary()
                    val padding = 12f
                    val fieldModifier = Modifier.fillMaxWidth().padding(padding.dp)
                    val background = colors.secondary().copy(alpha = 0.1f)
                    val shape = RoundedCornerShape(6)
                    // Padding after background puts 12 dp horizontal and 8 dp vertical space
                    // inside the tinted rounded area, whose fill is the secondary color at 10%
                    // alpha.
                    val containerModifier = Modifier.background(background, shape).padding(padding.dp, 8.dp)
                    // The value-change callback is remembered once per composition
                    var onValueChange = composer.rememberedValue()
                    // Composer.Empty means the slot holds nothing yet. Only then is the callback
                    // that writes each edit back into state created and stored, so later passes
                    // reuse the same lambda and the field always shows what state holds.
                    if (onValueChange === Composer.Empty) {
                        @Suppress("UNCHECKED_CAST")
                        onValueChange = { v: TextFieldValue -> (state as MutableState<TextFieldValue>).value = v }
                        composer.updateRememberedValue(onValueChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (@Composable {
                        Box(containerModifier) {
                            // value was read from state before the lambda, so the field displays
                            // the state's current text and selection; the placeholder comes from a
                            // string resource looked up by id.
                            AppTextField(
                                value, onValueChange as (TextFieldValue) -> Unit, fieldModifier, textColor, fontWeight = weight,
                                singleLine = true, placeholder = stringResource(2131887174), placeholderColor = secondaryColor
                            )
                        }
                    } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val model = content as DropdownMenuModel
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val companion = Modifier
                    val rowModifier = companion.wrapContentWidth()
                    val verticalAlignment = Alignment.CenterVertically
                    (@Composable {
                    Row(rowModifier, Arrangement.Start, verticalAlignment) {

                    // While loading, the dots loader replaces the icon; both are sized from
                    // scaledSize(24f), so the label starts at about the same offset in either
                    // case.
                    val loading = model.isLoading.value
                    if (loading) {
                        // Loading indicator inside a centered box
                        val loaderSize = companion.scaledSize(24f)
                        val dotSize = 5f
                        val loaderModifier = loaderSize.scaledPadding(dotSize, 0.0f)
                        Box(loaderModifier, contentAlignment = Alignment.Center) {
                            DotsLoader(colors.primary(), dotSize.dp, 2)
                        }
                    } else {
                        val painter = painterResource(model.iconRes)
                        val tint = colors.primary()
                        // model.label serves as the icon's content description as well as the
                        // visible text.
                        Icon(painter, model.label, companion.scaledSize(24.0f), tint)
                    }

                    // Text
                    val label = model.label
                    val labelWeight = FontWeight.Normal
                    val labelColor = colors.primary()
                    // The start padding of 10f separates the label from the icon or loader before
                    // it.
                    AppText(
                        label, companion.scaledEdgePadding(start = 10f).wrapContentWidth(), 16, labelWeight, labelColor, TextAlign.Start
                    )

                    // Badge
                    if (model.showBadge) {
                        // The spacer of 15f separates the label from the badge.
                        Spacer(companion.scaledWidth(15f))
                        val badgeWeight = FontWeight.Bold
                        val badgeTextColor = colors.badgeContent()
                        val badgeRadius = 5f
                        // clip comes before background so the badge fill follows the 5 dp rounded
                        // corners, and padding comes after background so the text sits inside the
                        // colored area.
                        AppText(
                            "", companion.clip(RoundedCornerShape(badgeRadius.dp)).background(colors.badgeBackground())
                                .scaledPadding(badgeRadius, 0.0f), 13, badgeWeight, badgeTextColor
                        )
                    }
                    }
                    } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
