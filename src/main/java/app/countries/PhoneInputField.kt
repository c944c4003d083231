package app.countries

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The phone number field with its country selector and the country list below it, under the
 * names the sign-in screen uses. A focused field draws its border at full strength.
 */
@Composable
fun PhoneInput(
    value: String,
    onValueChange: (String) -> Unit,
    country: CountryCode,
    onCountrySelected: (CountryCode) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color,
    fontWeight: FontWeight?,
    placeholderFontWeight: FontWeight?,
    placeholder: String,
    placeholderColor: Color,
    keyboardOptions: KeyboardOptions,
    cornerRadius: Dp = 8.dp,
    isFocused: Boolean = false,
    borderColor: Color,
    showCountryPicker: Boolean,
    onCountryClick: () -> Unit,
) {
    PhoneNumberField(
        phoneNumber = value,
        onPhoneNumberChange = onValueChange,
        selectedCountry = country,
        onCountryChange = onCountrySelected,
        modifier = modifier,
        textColor = textColor,
        fontWeight = fontWeight,
        placeholderFontWeight = placeholderFontWeight,
        placeholder = placeholder,
        placeholderColor = placeholderColor,
        keyboardOptions = keyboardOptions,
        cornerRadius = cornerRadius,
        horizontalPadding = 10.dp,
        enabled = true,
        borderColor = if (isFocused) borderColor.copy(alpha = 1f) else borderColor,
        expanded = showCountryPicker,
        onDropdownClick = onCountryClick,
    )
}
