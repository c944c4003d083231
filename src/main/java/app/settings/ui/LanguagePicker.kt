/*
 * Shows the language setting as a clickable row and, once tapped, a bottom sheet listing the
 * languages. It parses the language string array into a code-to-label map. It reads the saved code
 * from the languages_pref preferences to find the initially selected index. It then hands the map,
 * that index and the sheet's visibility to LanguageSheetLambda, and selection and dismissal flow
 * back through those two shared states.
 */
package app.settings.ui

import com.veldelix.focs.R
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.IconResource as AppIcons
import app.icons.ThemeLocals
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsivePadding as responsiveSidePadding
import app.ui.modifier.responsiveSize
import androidx.compose.material3.ModalBottomSheet
import app.ui.components.AppText

@Composable
fun LanguagePicker() {
    val activity = LocalContext.current as Activity
    val strings = ThemeLocals.current
    val interactionSource = remember { MutableInteractionSource() }
    // Each array entry must hold a comma: the text before the first comma becomes the code and the
    // text after it the label. An entry without a comma makes index 1 throw, and any text after a
    // second comma is dropped.
    val languageString = activity.resources.getStringArray(R.array.language)
    val languageList = languageString.map { languageList ->
        languageList.split(",")
    }
    // mutableMapOf keeps insertion order, so the map follows the array order. A repeated code
    // keeps its first position but takes the later label.
    val languageMap = mutableMapOf<String, String>().apply {
        languageList.forEach { languageList ->
            put(languageList[0], languageList[1])
        }
    }
        val saver = activity.getSharedPreferences("languages_pref", Context.MODE_PRIVATE)
        val lang = saver.getString("has_languages", "system") ?: "system"
        // The first entry whose text starts with the saved code gives the index; for example,
        // saved "fr" against entries "system,…" and "fr,…" yields 1. With no match, indexOfFirst
        // returns -1 and the first entry is selected instead, and the result is captured only on
        // first composition.
        var index = languageString.indexOfFirst { languageList ->
            languageList.startsWith(lang)
        }
    // Remembering the state of the selected language index
    val selectedIndex = remember { mutableStateOf(if (index < 0) 0 else index) }
    // Whether the language sheet is shown
    val showDialog = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = strings.rippleColor),
                onClick = { showDialog.value = true }
            )
            .responsivePadding(5f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(AppIcons.SettingsLanguages.resId),
            contentDescription = stringResource(2131886687),
            modifier = Modifier
                .responsiveSize(40f)
                .responsivePadding(5f),
            tint = strings.textColor
        )
        Column(modifier = Modifier.responsivePadding(10f)) {
            AppText(
                modifier = Modifier.responsiveSidePadding(top = 5f),
                text = stringResource(2131886687),
                fontSize = 16,
                fontWeight = FontWeight.Bold,
                color = strings.textColor
            )
            AppText(
                text = stringResource(2131886686),
                fontSize = 14,
                fontWeight = FontWeight.Normal,
                color = strings.textColor
            )
        }
    }
    // The sheet is composed only while showDialog is true; dismissing it or choosing a language
    // sets it back to false.
    if (showDialog.value) {
        ModalBottomSheet(onDismissRequest = { showDialog.value = false }) {
            LanguageSheetLambda(
                selectedIndex, showDialog,
                languageMap, activity, strings
            )
        }
    }
}
