/*
 * Renders the website blocklist: a scrolling list of blocked sites, or a message when there are
 * none, above a row for adding a site. Content reads the blocker and its websites from uiState, so
 * each new BlockerState value recomposes it, and it hands the view model c to every row and to the
 * add button. Whether sites can be added or changed follows the blocker's enabled flag, kept in
 * isActive and passed to each SiteListRow. The typed text lives in siteText, which the add
 * button's ClickAction receives directly.
 */
package app.blocking.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.adaptive.adaptiveBorder
import app.adaptive.adaptiveHeight
import app.adaptive.adaptivePadding
import app.adaptive.fadeInOnAppear
import app.adaptive.isWideScreen
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import app.buttons.icon
import app.ui.components.AppText
import app.components.AppTextField
import app.icons.IconResource
import app.icons.ThemeLocals
import app.lambdas.SwitchingAction as ClickAction
import com.veldelix.focs.R

    @Composable
    fun Content(
        listener: Long,
        uiState: State<BlockerState>,
        c: GBlockerViewModel
    ) {
        // Kept across recompositions by remember; the text field writes it and the ClickAction
        // reads the same state object.
        val siteText = remember { mutableStateOf(TextFieldValue("")) }
        val listState = rememberLazyListState()
        val context = LocalContext.current

        val colors = ThemeLocals.current
        // Items can only be added while the blocker is not enabled
        val isActive = remember(uiState.value.blocker?.enabled) {
            mutableStateOf(
                if (uiState.value.blocker != null) uiState.value.blocker?.enabled == false else true
            )
        }
        // A new derived state is created whenever the websites value changes, so the list below
        // always reads the current list.
        val blocklist = remember(uiState.value.websites) {
            derivedStateOf { uiState.value.websites }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                modifier = Modifier
                    .background(colors.background)
                    .fadeInOnAppear(durationMillis = 1000)
                    .adaptivePadding(
                        start = if (isWideScreen()) 50.dp else 0.dp,
                        end = if (isWideScreen()) 50.dp else 0.dp
                    )
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
            ) {
                // weight(1f) gives the list every bit of height the input row leaves free.
                Box(
                    modifier = Modifier
                        .background(colors.background)
                        .weight(1f)
                        .adaptivePadding(start = 10.dp, end = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // An empty list shows the message instead of an empty LazyColumn.
                    if (blocklist.value.isNotEmpty()) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(10.dp)
                        ) {
                            // Kind 0 returns the site string itself, so each web address is its
                            // own key and the !! never meets null. Addresses must be unique in the
                            // list, because LazyColumn does not accept the same key twice.
                            val keyOf = PairLambda(0)
                            itemsIndexed(
                                blocklist.value,
                                key = { index, web -> keyOf(index, web)!! }
                            ) { _, web ->
                                SiteListRow(web, c, isActive.value)
                            }
                        }
                    } else {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Empty state
                            AppText(
                                modifier = Modifier.wrapContentWidth(),
                                text = stringResource(R.string.tmp_no_blocked_item_yet),
                                fontSize = 18,
                                fontWeight = FontWeight.Medium,
                                color = colors.content
                            )
                        }
                    }
                }

                // The input row exists only while isActive is true, so adding is blocked while the
                // blocker is enabled.
                if (isActive.value) {
                    // imePadding keeps the row above the on-screen keyboard.
                    Row(
                        modifier = Modifier
                            .imePadding()
                            .adaptivePadding(top = 5.dp, bottom = 5.dp, start = 15.dp, end = 15.dp)
                            .adaptiveHeight(35)
                    ) {
                        // Every edit replaces siteText.value with the new TextFieldValue, which
                        // keeps the cursor and selection as well as the text.
                        AppTextField(
                            value = siteText.value,
                            onValueChange = { siteText.value = it },
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f)
                                .adaptivePadding(end = 10.dp)
                                .background(colors.background)
                                .adaptiveBorder(BorderStroke(0.5.dp, colors.outline), RoundedCornerShape(5.dp))
                                .adaptivePadding(start = 10.dp),
                            cursorColor = colors.accent,
                            fontSize = 18,
                            fontWeight = FontWeight.Normal,
                            maxLines = 5,
                            placeholder = stringResource(2131886641),
                            placeholderColor = colors.content,
                            placeholderFontSize = 18
                        )
                        // The button takes the leftover width of the row after the weighted text
                        // field.
                        icon(
                            modifier = Modifier.fillMaxWidth(),
                            icon = R.drawable.icon_plus,
                            text = stringResource(2131886141),
                            tint = colors.accent,
                            borderColor = Color.Transparent,
                            borderWidth = 2.dp,
                            cornerRadius = 0.dp,
                            showShadow = false,
                            onClick = remember(c, context) { ClickAction(c, 1, context, siteText) }
                        )
                    }
                }
            }
        }
    }
