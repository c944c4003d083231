package app.home.projects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.events.FilesState
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import com.veldelix.focs.R

/** The save-to-projects screen: a title over the import's progress, "current/max" files and a bar. */
@Composable
fun SaveToProjectsScaffold(modifier: Modifier, themeColors: ThemeColors, uiState: MutableState<*>) {
    Scaffold(
        modifier = modifier,
        topBar = {
            AppText(
                modifier = Modifier.fillMaxWidth().scaledPadding(all = 16),
                text = stringResource(R.string.save_to_projects_title),
                fontSize = 20,
                fontWeight = FontWeight.SemiBold,
                color = themeColors.textColor,
            )
        },
        backgroundColor = themeColors.backgroundColor,
    ) { paddingValues ->
        val state = uiState.value as FilesState
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = "${state.importFileCountCurrent}/${state.importFileCountMax}",
                fontSize = 20,
                color = themeColors.textColor,
                textAlign = TextAlign.Center,
            )
            CoinProgressBar(
                modifier = Modifier.scaledPadding(start = 50f, top = 20f, end = 50f).clip(RoundedCornerShape(10.dp)).scaledHeight(8f).fillMaxWidth(),
                progress = state.importFileCountCurrent,
                max = state.importFileCountMax,
                color = themeColors.accentColor,
            )
        }
    }
}
