/*
 * Shows a tab row with three rule sections and, below it, the content of the selected one, all
 * driven by one remembered integer index. The index starts from the rules type in the UI state and
 * changes only through tab clicks. It decides which content composable is shown and which action
 * handler is built for it. Each handler is remembered against the context and view model, and the
 * tab row height follows the font size preference.
 */
package app.blocker.timelimit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.bottomsheet.AccessController
import app.blocker.viewmodel2.GBlockerViewModel
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.icons.ThemeLocals
import app.util2.FontSizePreferences
import app.countries.StyledText
import app.notes.remote.NoteLambdaAdapter
import app.screen.withScreenDefaults
import app.sizing.isDefaultScale
import app.sizing.responsiveHeight
import com.veldelix.focs.R

/**
 * Composable screen for managing blocker rules: a tab row with the three rules sections
 * and below it the section of the selected tab.
 *
 * @param rulesEnabled Flag handed on to the selected rules section
 * @param accessController Handed on to the selected rules section
 * @param viewModel ViewModel that receives the events of the rules sections
 * @param uiState Current UI state; its rules type picks the tab shown first
 */
@Composable
fun RulesScreen(
    rulesEnabled: Boolean,
    accessController: AccessController?,
    viewModel: GBlockerViewModel,
    uiState: State<BlockerState>,
) {
    val colors = ThemeLocals.localColors.current
    val context = LocalContext.current

    // remember has no key, so the rules type is read only on first composition and later changes
    // to uiState do not move the selected tab; for example, a rulesType of useRules at start
    // selects tab 2.
    val pagerState = remember {
        // Derive the selected tab index from the persisted rules type
        val initialPage = when (uiState.value.rulesType) {
            "loopRules" -> 1
            "useRules" -> 2
            else -> 0
        }
        mutableIntStateOf(initialPage)
    }

    // Tab titles are listed in the same order as the index values 0, 1 and 2 used by the when
    // block below.
    val ShowTab = listOf(
        stringResource(R.string.day_rules),
        stringResource(R.string.loop_rules),
        stringResource(R.string.use_rules)
    )

    Column(
        modifier = Modifier.withScreenDefaults()
            .background(colors.backgroundColor(), RectangleShape)
            .wrapContentHeight()
    ) {
        // The font size level is read from preferences each time this column recomposes.
        val fontSizeLevel = FontSizePreferences.getFontSizeLevel(context)
        TabRow(
            selectedTabIndex = pagerState.intValue,
            modifier = Modifier.responsiveHeight(fontSize = when {
                isDefaultScale() -> {
                    40f
                }

                fontSizeLevel == 0 -> {
                    40f
                }

                else -> {
                    val fontSize = when (fontSizeLevel) {
                        1 -> 45f
                        2 -> 45f
                        3 -> 48f
                        else -> 40f
                    }
                    fontSize
                }
            }),
            backgroundColor = colors.backgroundColor(),
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.intValue]),
                    color = colors.textColor()
                )
            },
            tabs = {  ShowTab.forEachIndexed { index, string ->
                    Tab(
                        text = { StyledText(text = string, color = colors.textColor(), textAlign = TextAlign.Center) },
                        selected = pagerState.intValue == index,
                        onClick = {
                            when (index) {
                                // Each click stores the tab's own index, so the selected tab, the
                                // indicator and the content below switch together on the next
                                // recomposition.
                                0 -> {
                                    pagerState.intValue = 0

                                }

                                1 -> {
                                    pagerState.intValue = 1
                                }

                                2 -> {
                                    pagerState.intValue = 2
                                }

                            }

                        },
                        selectedContentColor = colors.textColor(),
                        unselectedContentColor = colors.textColor()
                    )
                }


            }

        )

        // Only the selected section is composed, so switching tabs drops the others along with
        // anything they remembered.
        when (pagerState.intValue) {
            0 -> {

                // The handler is rebuilt only when viewModel or context changes, so the same
                // instance is passed across recompositions.
                val handleAction = remember(viewModel, context) {
                    TimeRangeChecker(
                        repository = viewModel,
                        context = context
                    )
                }
                // rulesEnabled is passed as onDiscard to every section.
                TimeRulesContent(
                    onDiscard = rulesEnabled,
                    accessController = accessController,
                    uiState = uiState,
                    onEvent = handleAction
                )
            }

            1 -> {

                val handleAction = remember(context, viewModel) {
                    // NoteLambdaAdapter with kind 2 wraps the context and view model for the loop
                    // rules section.
                    NoteLambdaAdapter(2,context, viewModel)
                }
                LoopRulesContent(
                    onAction = handleAction,
                    uiState = uiState,
                    accessController = accessController,
                    onDiscard = rulesEnabled
                )
            }

            2 -> {
                val handleAction = remember(context, viewModel) {
                    // Kind 0 of RuleActionHandler sends the info text, the useRules type and the
                    // selected days to the view model, but only when the selection is not empty.
                    RuleActionHandler(0,context, viewModel)
                }
                UseRulesContent(
                    onAction = handleAction,
                    uiState = uiState,
                    accessController = accessController,
                    onDiscard = rulesEnabled
                )
            }

        }
    }

}
