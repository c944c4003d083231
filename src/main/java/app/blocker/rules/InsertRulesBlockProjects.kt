package app.blocker.rules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import block.project.BlockProjectViewModel as BlockProjectEvent
import block.project.BlockProjectState
import app.blocker.ui2.ContentSection
import app.blocker.ui2.ShowRuleList
import app.bottomsheet.AccessController as SheetController
import app.icons.LocalThemeColors
import app.ui.modifier.scaledHeight as adaptiveHeight
import app.ui.modifier.scaledPadding as adaptivePadding
import app.ui.modifier.scaledWidth as adaptiveWidth
import app.ui.buttons.AppButton
import app.ui.components.AppSpacer
import app.ui.modifier.bottomInsetPadding as sheetInsets
import app.ui.components.AppText

/**
 * The arguments are handed unchanged to the child composables and the click handler. The only
 * state kept here is the remembered scope and handler.
 */
@Composable
fun InsertRulesBlockProjects(
    uiState: State<BlockProjectState>,
    accentColor: Color,
    blockProjectEvent: BlockProjectEvent,
    sheetController: SheetController
) {
    val colors = LocalThemeColors.current
    // The scope belongs to this composition, so a sheet-closing coroutine started by a click is
    // cancelled if the sheet leaves composition first.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .background(colors.background)
            .sheetInsets()
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            modifier = Modifier
                .adaptivePadding(15.dp, 15.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = stringResource(2131886445),
            fontSize = 18,
            color = colors.textColor,
            textAlign = TextAlign.Center
        )

        // Divider line under the title
        AppSpacer(
            Modifier
                .adaptiveHeight(0.5.dp)
                .fillMaxWidth()
                .background(colors.dividerColor)
        )

        ShowRuleList(Modifier.wrapContentHeight(), uiState, accentColor, blockProjectEvent)

        // Reading uiState.value during composition makes this function recompose when the flag
        // changes, adding or removing the project list.
        if (uiState.value.isProjectListVisible) {
            ContentSection(
                uiState,
                Modifier
                    .background(colors.background)
                    .wrapContentHeight(),
                accentColor,
                blockProjectEvent
            )
        }

        AppButton(
            Modifier.adaptiveWidth(300.dp),
            stringResource(2131887164),
            colors.buttonColor,
            true,
            accentColor,
            fontSize = 18,
            verticalPadding = 5.dp,
            cornerRadius = 8.dp,
            onClick = remember(scope, uiState, context) {
                ActionHandler(uiState, scope, context, sheetController, 0)
            }
        )

        AppSpacer(Modifier.adaptiveHeight(15.dp))
    }
}

/** The project rules sheet for callers that hand the accent colour as its packed value (the tab's ThemeLambda). */
@Composable
fun InsertRulesBlock(uiState: State<BlockProjectState>, accentColor: Long, viewModel: BlockProjectEvent, sheetController: SheetController) =
    InsertRulesBlockProjects(uiState, Color(accentColor.toULong()), viewModel, sheetController)
