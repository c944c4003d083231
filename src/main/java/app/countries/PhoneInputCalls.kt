@file:JvmName("PhoneInputCalls")

package app.countries

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * PhoneNumberField for Java callers, which hand in their composer: sizes come in dp, colours as
 * their packed values and text alignments as their stored values.
 */
fun PhoneNumberField(
    phoneNumber: String, onPhoneNumberChange: (String) -> Unit, selectedCountry: CountryCode,
    onCountryChange: (CountryCode) -> Unit, modifier: Modifier, width: Float, textColor: Long, alignment: Alignment,
    minHeight: Float, fontWeight: FontWeight?, placeholderFontWeight: FontWeight?, textAlign: Int,
    interactionSource: MutableInteractionSource, placeholder: String, placeholderColor: Long, placeholderTextAlign: Int,
    keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, cornerRadius: Float, horizontalPadding: Float,
    horizontalMargin: Float, enabled: Boolean, cursorColor: Long, borderColor: Long, expanded: Boolean,
    onDropdownClick: () -> Unit, composer: Composer, changed: Int,
) = composeWith(composer) {
    PhoneNumberField(
        phoneNumber, onPhoneNumberChange, selectedCountry, onCountryChange, modifier, width.dp,
        Color(textColor.toULong()), alignment, minHeight.dp, fontWeight, placeholderFontWeight, textAlignOf(textAlign),
        interactionSource, placeholder, Color(placeholderColor.toULong()), textAlignOf(placeholderTextAlign),
        keyboardOptions, keyboardActions, cornerRadius.dp, horizontalPadding.dp, horizontalMargin.dp, enabled,
        Color(cursorColor.toULong()), Color(borderColor.toULong()), expanded, onDropdownClick,
    )
}
