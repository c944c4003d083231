/*
 * Builds the content of the language bottom sheet: a title, a thin divider and a lazy list whose
 * rows come from LanguageListBuilder. It only passes its inputs through. The selection and
 * visibility states stay owned by LanguagePicker and are changed by the rows' select actions.
 */
package app.settings.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.components.AppText

@Composable
fun LanguageSheetLambda(
    selectedIndex: MutableState<@JvmSuppressWildcards Int>,
    showDialog: MutableState<@JvmSuppressWildcards Boolean>,
    languageMap: Map<String, String>,
    activity: Activity,
    strings: ThemeColors
) {
    Column(
        modifier = Modifier
            .responsivePadding(16f)
            .fillMaxWidth()
            .background(strings.backgroundColor, RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses the same string resource as the row title and icon description in
        // LanguagePicker.
        AppText(
            modifier = Modifier.responsivePadding(10f),
            text = stringResource(2131886687),
            fontSize = 18,
            color = strings.textColor
        )
        // Divider between the title and the language list
        Spacer(
            Modifier
                .responsiveHeight(0.5f)
                .fillMaxWidth()
                .background(strings.dividerColor, RectangleShape)
        )
        // remember compares keys with equals, so a map rebuilt with the same entries on a parent
        // recomposition keeps the existing builder. A map with different entries, another activity
        // or new colors creates a new one. The state holders are not keys.
        val content = remember(languageMap, strings, activity) {
            LanguageListBuilder(languageMap, activity, strings, selectedIndex, showDialog)
        }
        LazyColumn(content = content)
    }
}
