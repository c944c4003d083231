package app.projects.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.countries.styledText as LinkText
import app.icons.ThemeColors
import app.plans.viewmodel.PlanState
import app.serial.DividerComposable
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding

/**
 * The body of the plans screen's project section ([ProjectToggleSection]): [kind] 3 is the open
 * project's name, centred between two dividers, as the to-do list's project section shows it
 * (app.callbacks2.FeedBackDialogContent).
 */
fun ComposeContentLambda(uiState: State<PlanState>, colors: ThemeColors, kind: Int): @Composable () -> Unit = {
    when (kind) {
        3 -> Column(
            modifier = Modifier.adaptivePadding(10.dp, 10.dp, 15.dp, 15.dp, 0.dp, 0.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DividerComposable(Modifier.adaptiveHeight(5.dp))
            LinkText(
                modifier = Modifier.adaptivePadding(0.dp, 0.dp, 5.dp, 5.dp, 0.dp, 0.dp).wrapContentSize(),
                text = uiState.value.projectSingle?.projectName ?: "",
                fontSize = 15,
                fontWeight = FontWeight.Bold,
                color = colors.textColor,
                textAlign = TextAlign.Center,
            )
            DividerComposable(Modifier.adaptiveHeight(5.dp))
        }
    }
}
