/*
 * Draws one row of the language sheet: the label of the language at the given index beside a radio
 * button that shows whether that index is the current selection. Tapping the radio button runs a
 * LanguageSelectAction for the row's language code. Every row reads the same selectedIndex state,
 * so a change made from one row re-renders the radio buttons in all rows.
 */
package app.settings.ui

import android.app.Activity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.icons.ThemeColors
import app.ui.modifier.responsivePadding as responsiveSidePadding
import app.ui.modifier.responsiveWidth
import androidx.compose.material3.RadioButtonDefaults.colors as radioButtonColors
import app.ui.components.AppText

@Composable
fun LanguageItemContent(
    prefs: List<Pair<String, String>>,
    index: Int,
    activity: Activity,
    selectedIndex: MutableState<@JvmSuppressWildcards Int>,
    showDialog: MutableState<@JvmSuppressWildcards Boolean>,
    strings: ThemeColors
) {
        // Each pair maps code to label: pref.first is the value saved on selection and pref.second
        // is the text shown. An index outside prefs throws.
        val pref = prefs[index]
        val lang = pref.first
        val head = pref.second
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .responsiveSidePadding(end = 15f, bottom = 5f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 6 and 1 split the width left after the spacer, giving the label six sevenths
            // and the radio button one seventh.
            AppText(
                modifier = Modifier.weight(6f),
                text = head,
                fontSize = 16,
                fontWeight = FontWeight.Medium,
                color = strings.textColor,
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.responsiveWidth(8f))
            // The action is rebuilt only when index, activity or lang change; the two state
            // holders are not keys.
            val onClick = remember(index, activity, lang) {
                LanguageSelectAction(
                    index,
                    activity, lang, selectedIndex, showDialog
                )
            }
            RadioButton(
                selected = selectedIndex.value == index,
                onClick = onClick,
                modifier = Modifier.weight(1f),
                colors = radioButtonColors(strings.selectedColor, strings.unselectedColor, strings.unselectedColor)
            )
        }
}
