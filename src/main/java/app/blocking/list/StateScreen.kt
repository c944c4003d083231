/*
 * Renders the blocked-site list held in a BlockProjectState and, unless the state's options mark
 * it read-only, a text field and button for adding another site. The state is read from the passed
 * State on each recomposition, so the list, the empty message and the input row follow whatever
 * the view model publishes. Typed text lives only in local remembered state until the button hands
 * it to the view model's addSite.
 */
package app.blocking.list

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import block.project.BlockProjectState
import block.project.BlockProjectViewModel
import buttons.AppButtons
import com.veldelix.focs.R
import androidx.compose.ui.text.font.FontWeight
import app.ui.components.AppText as Text
import app.components.AppTextField
import app.adaptive.adaptivePadding
import app.util.animateAppearance as animatedEntrance
import app.adaptive.isWideScreen
import app.adaptive.adaptiveBorder as outline
import app.ui.modifier.scaledHeight
import app.icons.LocalThemeColors as LocalAppColors

/**
 * Holds no fields; render is its single entry point and keeps all per-screen state in composition
 * through remember.
 */
object StateScreen {
    @Composable
    fun render(
        color: Long,
        uiStateBlock: State<BlockProjectState>,
        viewModel: BlockProjectViewModel
    ) {
        // Remembered so typed text survives recomposition; only the field's onValueChange writes
        // it.
        val siteInput = remember { mutableStateOf(TextFieldValue("")) }
        // Remembered at this level rather than inside the list branch, so the scroll position is
        // kept across recompositions of the LazyColumn.
        val listState = rememberLazyListState()
        // Captured during composition because the click lambda runs outside it and cannot read
        // LocalContext there.
        val context = LocalContext.current
        val colors = LocalAppColors.current

        // Keyed on the current sites value, so a new derived state is created only when that list
        // changes and is reused otherwise; reads of blockedSites.value go through uiStateBlock.
        val blockedSites = remember(uiStateBlock.value.sites) {
            derivedStateOf { uiStateBlock.value.sites }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Stacks the list area above the input row; isWideScreen adds 50 dp end and bottom
            // padding, otherwise 0 dp, and the entrance modifier runs with a 1000 ms duration.
            Column(
                modifier = Modifier
                    .background(colors.background)
                    .animatedEntrance(durationMillis = 1000)
                    .adaptivePadding(
                        end = if (isWideScreen()) 50.dp else 0.dp,
                        bottom = if (isWideScreen()) 50.dp else 0.dp
                    )
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
            ) {
                // weight(1f) gives this column all height left after the input row is measured, so
                // the row stays at the bottom and the list or message fills the rest.
                Column(
                    modifier = Modifier.background(colors.background).weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Zero sites shows a centered message instead of an empty LazyColumn; one or
                    // more sites shows the scrollable list.
                    if (blockedSites.value.isNotEmpty()) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(10.dp, 10.dp, 10.dp, 10.dp)
                        ) {
                            // The callback is invoked with this LazyListScope as receiver, so
                            // whatever items it emits become this list's rows.
                            SiteListCallback(blockedSites, 0, uiStateBlock, viewModel).invoke(this)
                        }
                    } else {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                modifier = Modifier.wrapContentHeight(),
                                text = stringResource(R.string.no_blockaction_item_rename_labale),
                                fontSize = 18,
                                fontWeight = FontWeight.Medium,
                                color = colors.textColor
                            )
                        }
                    }
                }

                // The input row is only shown while the list can be edited
                if (!uiStateBlock.value.options.readOnly) {
                    // The row's height is scaled from 35 and its padding is fixed; the text field
                    // takes weight(1f), leaving the button its own width on the right.
                    Row(
                        modifier = Modifier.statusBarsPadding()
                            .adaptivePadding(start = 5.dp, top = 5.dp, end = 15.dp, bottom = 15.dp)
                            .scaledHeight(35)
                    ) {
                        // Padding applied before background and outline sits outside the border,
                        // while the end padding applied after them sits inside it, so the order of
                        // these modifiers changes the layout.
                        AppTextField(
                            value = siteInput.value,
                            onValueChange = { siteInput.value = it },
                            modifier = Modifier
                                .weight(1f)
                                .adaptivePadding(bottom = 10.dp)
                                .background(colors.background)
                                .outline(BorderStroke(0.5.dp, colors.border), RoundedCornerShape(5.dp))
                                .adaptivePadding(end = 10.dp),
                            textColor = colors.accent,
                            fontSize = 18,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 5,
                            placeholder = stringResource(R.string.enter_site_of_your_preand_block),
                            placeholderColor = colors.textColor,
                            placeholderFontSize = 18
                        )

                        // The field text is passed as typed, with no trimming or check at this
                        // point, together with the context captured during composition.
                        AppButtons.IconTextButton(
                            modifier = Modifier,
                            icon = R.drawable.icon_plus,
                            text = stringResource(R.string.and_rem_nam),
                            color = colors.accent,
                            iconSize = 25,
                            borderWidth = 2.dp,
                            elevation = 0.dp,
                            cornerRadius = 5.dp,
                            onClick = {
                                viewModel.addSite(context, siteInput.value.text)
                            }
                        )
                    }
                }
            }
        }
    }
}
