/*
 * Renders one of two layouts chosen by mainMode, reading its data from a State whose value is cast
 * to the class that mode expects. Mode 0 fills the screen with the theme background and shows
 * either a centred message, or a completed/total count with a coins label and a coin progress bar.
 * Every other mode shows only a progress bar for the selected project, drawn in that project's own
 * colour or the theme accent. Callers must pair mode 0 with an OverviewState and other modes with
 * a DetailsState, because each cast is unchecked.
 */
package app.home.projects

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.AppSpacer
import app.ui.components.AppText
import app.icons.ThemeColors
import app.compose.contentArea
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.util.toColor
import app.details.DetailsState
import app.overview.OverviewState
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/**
 * State<*> lets one call site pass either screen's state; a mismatched value throws
 * ClassCastException at the first cast instead of failing to compile.
 */
@Composable
fun ScreenContent(
    mainMode: Int,
    uiState: State<*>,
    mainModeColorsState: ThemeColors,
    paddingValues: PaddingValues,
) {
    // Only 0 selects the overview layout; negative and other non-zero values all fall through to
    // the details branch.
    when (mainMode) {
        0 -> {
            // The background is applied before padding(paddingValues), so the colour extends under
            // the insets while the content stays inside them.
            Column(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxSize()
                    .background(mainModeColorsState.backgroundColor, RectangleShape)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) makes this inner column take the height left in the outer column, so
                // its centred children sit in the middle of the remaining space.
                Column(
                    modifier = androidx.compose.ui.Modifier.contentArea().weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // When showMessage is set, the message replaces the statistics entirely; the
                    // count, label and bar are not drawn alongside it.
                    if ((uiState.value as OverviewState).showMessage) {
                        AppText(
                            modifier = androidx.compose.ui.Modifier
                                .fillMaxWidth()
                                .scaledPadding(horizontal = 50f),
                            text = (uiState.value as OverviewState).message.toString(),
                            fontSize = 20,
                            fontWeight = FontWeight.SemiBold,
                            color = mainModeColorsState.textColor,
                            textAlign = TextAlign.Center
                        )
                        AppSpacer(modifier = androidx.compose.ui.Modifier.scaledHeight(20f))
                    } else {
                        // Built by string templating, not division: completed 3 and total 5 give
                        // 3/5, and a total of 0 still renders safely as 0/0.
                        val activeProjects =
                            "${(uiState.value as OverviewState).completed}/${(uiState.value as OverviewState).total}"
                        AppText(
                            modifier = androidx.compose.ui.Modifier
                                .fillMaxWidth()
                                .scaledPadding(horizontal = 50f),
                            text = activeProjects,
                            fontSize = 20,
                            fontWeight = FontWeight.SemiBold,
                            color = mainModeColorsState.textColor,
                            textAlign = TextAlign.Center
                        )
                        AppSpacer(modifier = androidx.compose.ui.Modifier.scaledHeight(20f))

                        AppText(
                            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                            text = stringResource(id = R.string.home_coins),
                            fontSize = 20,
                            fontWeight = FontWeight.SemiBold,
                            color = mainModeColorsState.textColor,
                            textAlign = TextAlign.Center
                        )
                        AppSpacer(modifier = androidx.compose.ui.Modifier.scaledHeight(25f))

                        // The bar reads progress and maxProgress rather than completed and total,
                        // so the bar and the count above it can show different ratios.
                        val totalCoins = (uiState.value as OverviewState).progress
                        val totalRequired = (uiState.value as OverviewState).maxProgress

                        // Padding sits outside the clip, so the rounded 10.dp corners are cut from
                        // the bar itself rather than from the padded area.
                        CoinProgressBar(
                            modifier = androidx.compose.ui.Modifier
                                .scaledPadding(start = 50f, end = 50f)
                                .clip(RoundedCornerShape(10.dp))
                                .scaledHeight(8f)
                                .fillMaxWidth(),
                            progress = totalCoins,
                            max = totalRequired,
                            color = mainModeColorsState.textColor
                        )
                    }
                }
            }
        }

        else -> {
            Row(
                modifier = androidx.compose.ui.Modifier.scaledPadding(horizontal = 10f, vertical = 10f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                val selectedProject = (uiState.value as DetailsState).project
                val rc: RandomColor? = selectedProject.colorRandom
                // A project without a RandomColor falls back to the theme accent colour, so the
                // bar always gets a colour.
                val activeColorValue = if (rc != null) rc.toColor() else mainModeColorsState.accentColor

                CoinProgressBar(
                    modifier = androidx.compose.ui.Modifier
                        .scaledPadding(start = 50f, end = 50f)
                        .clip(RoundedCornerShape(10.dp))
                        .scaledHeight(8f)
                        .fillMaxWidth(),
                    progress = (uiState.value as DetailsState).progress,
                    max = (uiState.value as DetailsState).maxProgress,
                    color = activeColorValue
                )
            }
        }
    }
}
