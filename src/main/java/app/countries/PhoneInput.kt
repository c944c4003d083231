/*
 * Renders a phone entry made of a country dial-code selector beside a single-line number field,
 * plus a separate full-screen country picker list. The parent owns the shared state:
 * PhoneNumberField shows selectedCountry and the expanded flag and reports taps through
 * onDropdownClick. CountryDropdown, driven by the same expanded flag, reports a pick through
 * onCountrySelected and then calls onDropdownToggle to close. Only the picker's search query is
 * held locally, and tapping the scrim resets it. getFullPhoneNumber joins the chosen dial code
 * with the typed number after removing its spaces.
 */
package app.countries

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import theme.AppIcons
import app.icons.ThemeLocals
import app.ui.modifier.scaledEdgePadding
import app.ui.modifier.scaledMargin
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidthIn

/* ============================================
   COUNTRY DROPDOWN — LazyColumn over a full-screen scrim
   ============================================ */
@Composable
fun CountryDropdown(
    expanded: Boolean,
    onDropdownToggle: () -> Unit,
    onCountrySelected: (CountryCode) -> Unit
) {
    // The theme supplies the list's background and border colours.
    val theme = ThemeLocals.current
    // Remembered so the query survives recomposition while the picker stays in the composition.
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }
    // Keyed on the query text, so the filter runs again only when that text changes and not on
    // every recomposition.
    val filteredCountries = remember(searchQuery.value.text) {
        val query = searchQuery.value.text
        // An empty query skips filtering and returns the full CountryData list as it is.
        if (query.isEmpty()) {
            CountryData.countries
        } else {
            // Name and code are matched case-insensitively and the dial code case-sensitively, all
            // as substrings, so a query such as "+4" would match every dial code containing those
            // two characters.
            CountryData.countries.filter { country ->
                country.name.contains(query, ignoreCase = true) ||
                        country.code.contains(query, ignoreCase = true) ||
                        country.dialCode.contains(query, ignoreCase = false)
            }
        }
    }

    // While collapsed, nothing is composed, so the scrim and the list leave the screen entirely.
    if (expanded) {
        // Full-screen scrim: tapping outside the list closes the dropdown
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The query is cleared before closing, so the next opening starts with the
                    // unfiltered list.
                    searchQuery.value = TextFieldValue("")
                    onDropdownToggle()
                }
        ) {
            // The list has fixed offsets inside the scrim rather than being anchored to the
            // selector. widthIn comes before the padding, so the 300dp cap includes the 100dp of
            // horizontal padding. The height is capped at 400dp, so longer lists scroll. clip
            // comes after background and border, so item ripples stay inside the rounded corners.
            LazyColumn(
                modifier = Modifier
                    .widthIn(100.dp, 300.dp)
                    .padding(horizontal = 50.dp)
                    .padding(top = 200.dp)
                    .heightIn(max = 400.dp)
                    .background(theme.surface(), RoundedCornerShape(8.dp))
                    .border(1.dp, theme.outline().copy(alpha = 0.3f), RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // Each row shows the flag and the name. A pick reports the country and then
                // toggles the dropdown closed. This path leaves the search query as it is.
                items(filteredCountries) { country ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                "${country.flag} ${country.name}"
                            )
                        },
                        onClick = {
                            onCountrySelected(country)
                            onDropdownToggle()
                        }
                    )
                }
            }
        }
    }
}

/* ============================================
   PHONE NUMBER FIELD — dial code selector and number input
   ============================================ */
@Composable
fun PhoneNumberField(
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    selectedCountry: CountryCode,
    onCountryChange: (CountryCode) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = 300.dp,
    textColor: Color,
    alignment: Alignment = Alignment.CenterStart,
    minHeight: Dp = 0.dp,
    fontWeight: FontWeight?,
    placeholderFontWeight: FontWeight?,
    textAlign: TextAlign = TextAlign.Start,
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    placeholder: String,
    placeholderColor: Color,
    placeholderTextAlign: TextAlign = TextAlign.Start,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    cornerRadius: Dp = 8.dp,
    horizontalPadding: Dp,
    horizontalMargin: Dp = 10.dp,
    enabled: Boolean,
    cursorColor: Color = ThemeLocals.current.primary(),
    borderColor: Color,
    expanded: Boolean,
    onDropdownClick: () -> Unit
) {
    // The theme supplies the selector's ripple colour and the arrow tint.
    val theme = ThemeLocals.current
    val fieldInteractionSource = remember { MutableInteractionSource() }
    // Modifier order matters here: those before border shape the outlined area from outside, and
    // those after it act inside the outline. The border drops to half alpha while the field is
    // disabled.
    Box(
        modifier = modifier
            .scaledWidthIn(max = width)
            .scaledEdgePadding(start = horizontalMargin, end = horizontalMargin)
            .wrapContentHeight()
            .border(
                1.dp,
                if (enabled) borderColor else borderColor.copy(alpha = 0.5f),
                RoundedCornerShape(cornerRadius)
            )
            .scaledPadding(horizontal = horizontalPadding)
    ) {
        // The selector clips before it becomes clickable, so its ripple stays within the 5dp
        // corners. A tap only calls onDropdownClick, and the expanded state stays with the parent.
        // When the field is disabled, the selector cannot be tapped either.
        Row(
            modifier = Modifier.wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Country selector: flag, dial code and dropdown arrow
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = theme.rippleColor()),
                        enabled = enabled,
                        onClick = { onDropdownClick() }
                    )
                    .scaledPadding(horizontal = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The flag has a fixed 20sp size and ignores textColor and fontWeight.
                Text(
                    text = selectedCountry.flag,
                    modifier = Modifier.scaledEdgePadding(end = 4.dp),
                    fontSize = 20.sp
                )
                // The dial code takes the field's text colour, weight and font, so it matches the
                // typed digits.
                Text(
                    text = selectedCountry.dialCode,
                    color = textColor,
                    fontSize = 18.sp,
                    fontWeight = fontWeight,
                    fontFamily = AppFonts.primary
                )
                // The arrow only mirrors the expanded flag passed in: it points up while the list
                // is open and down while it is closed.
                Icon(
                    painter = painterResource(
                        (if (expanded) AppIcons.ArrowUp.image else AppIcons.ArrowDown.image).resId
                    ),
                    contentDescription = stringResource(2131887188),
                    modifier = Modifier
                        .scaledSize(16.dp)
                        .scaledEdgePadding(start = 4.dp),
                    tint = theme.outline()
                )
            }

            // Vertical divider between selector and input
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(20.dp)
                    .background(borderColor.copy(alpha = 0.3f), RectangleShape)
                    .scaledMargin(horizontal = 8.dp)
            )

            // Adds a fixed 5dp gap, unscaled, between the divider and the input.
            Spacer(modifier = Modifier.width(5.dp))

            // The field is fully controlled. It shows phoneNumber and passes each edit through to
            // onPhoneNumberChange unchanged, with no filtering or formatting here. weight(1f)
            // gives it whatever width the selector leaves. The caller's interactionSource is used
            // for the field's own interactions.
            BasicTextField(
                value = phoneNumber,
                onValueChange = { onPhoneNumberChange(it) },
                modifier = Modifier.weight(1f),
                enabled = enabled,
                readOnly = false,
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = 18.sp,
                    fontWeight = fontWeight,
                    fontFamily = AppFonts.primary,
                    textAlign = textAlign
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                maxLines = 1,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(cursorColor),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .wrapContentHeight()
                            .defaultMinSize(minHeight = minHeight)
                            .background(Color.Transparent, RectangleShape),
                        contentAlignment = alignment
                    ) {
                        // Placeholder
                        if (phoneNumber.isEmpty()) {
                            // The placeholder is drawn in the same aligned box as the text, and
                            // only while phoneNumber is empty, so it disappears with the first
                            // character.
                            PhoneNumberPlaceholder(
                                text = placeholder,
                                fontSize = 18,
                                fontWeight = placeholderFontWeight,
                                color = placeholderColor,
                                textAlign = placeholderTextAlign
                            )
                        }
                        // Composed after the placeholder so the editable text draws on top; the
                        // decoration box must invoke it for any input to appear.
                        innerTextField()
                    }
                }
            )
        }
    }
}

/* Helper function to get full phone number with dial code */
fun getFullPhoneNumber(countryCode: CountryCode, phoneNumber: String): String {
    // Only spaces are removed, so other characters such as dashes are kept, and no separator is
    // added: a dial code "+1" with "555 12" gives "+155512".
    return "${countryCode.dialCode}${phoneNumber.replace(" ", "")}"
}
