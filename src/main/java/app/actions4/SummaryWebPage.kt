package app.actions4

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import androidx.core.view.WindowInsetsControllerCompat
import actions.ActionDialog
import app.ui.buttons.AppButton
import checkbox.AppCheckboxRow
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.user.User
import dialogs.DetailDialog
import dialogs.InfoDialog
import app.ui.isTablet as isTabletLayout
import app.ui.modifier.scaledBorder
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingAll
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth
import app.ui.modifier.scaledWidthIn
import app.ui.dropdown.AppDropdownMenu
import feedback.rateResponse
import kotlinx.coroutines.launch
import app.progress.LoadingIndicator
import menu.MenuOption
import menu.MenuOptionItem
import app.progressbar.ProgressBar
import app.util.shortenText as limitText
import app.ui.components.AppText
import app.ui.components.AppTextField
import theme.AppIcons
import app.icons.LocalThemeColors as LocalAppColors
import app.icons.LocalIsDarkTheme
import utils.findActivity
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel
import webpage.WebPageEvent
import com.veldelix.focs.R

/**
 * `isLoading` and `progress` are owned by the caller and only read here, never written. `isDark`
 * sets the system bar appearance and is handed to the dialogs, while the `LocalIsDarkTheme` value
 * read below picks the model icons. Every `uiState.value` read during composition subscribes this
 * function to that state, so any change the view model publishes recomposes the affected parts.
 */
@Composable
fun SummaryWebPage(
    uiState: State<FocsExplorerState>,
    viewModel: TodoDetailViewModel,
    colors: Long,
    isDark: Boolean,
    isLoading: MutableState<Boolean>,
    progress: MutableState<Int>
){
    // Every colour on the screen comes from this composition local. Changing the theme object is
    // enough to restyle the screen; no colour is hard-coded except `Color.Unspecified` on the
    // model icon.
    val appColors = LocalAppColors.current
    val context = LocalContext.current
    // Needed only to run the animated scroll back to the top whenever the summary text changes.
    val coroutineScope = rememberCoroutineScope()
    val isDarkTheme = LocalIsDarkTheme.current
    // Belongs to the summary text column alone. The options view builds its own scroll state
    // inline, so scrolling one view does not move the other.
    val scrollState = rememberScrollState()
    // Shared by the plain and markdown summary texts. It is paired with a null indication and, on
    // the plain text, an empty click handler, so a tap on the text shows no ripple and triggers
    // nothing.
    val interactionSource = remember { MutableInteractionSource() }

    // Starts at the title of the first entry in `modelOptions` and is changed only by picking a
    // menu entry. It is never read back from `uiState`, so when this composable leaves and
    // re-enters the composition the label returns to this default. This happens even if the view
    // model last received a different model.
    var selectedModel by remember { mutableStateOf("GPT 4.1 mini") }
    // Chosen once from the theme at first composition. `remember` has no key, so a later theme
    // switch keeps the old icon until the user picks a model again, which re-evaluates the theme
    // inside the option's handler.
    var selectedModelIcon by remember {
        mutableStateOf((if (!isDarkTheme) AppIcons.GptLight else AppIcons.GptDark).iconRes)
    }
    // Label and icon of the chosen mode start at the first entry in `modeOptions`. Besides menu
    // picks, they are changed only by the `isModeReset` effect below, which puts both back to this
    // same first entry.
    var selectedMode by remember { mutableStateOf("ESSENCE") }
    var selectedModeIcon by remember { mutableIntStateOf(AppIcons.Essence.iconRes) }
    // Each flag is flipped by tapping its selector row and cleared by a dismiss request or a pick.
    // The two menus are independent, so both could be open if one were toggled while the other was
    // showing.
    var modelMenuExpanded by remember { mutableStateOf(false) }
    var modeMenuExpanded by remember { mutableStateOf(false) }
    // Local to this composition and holding the whole `TextFieldValue` with its selection. Only
    // its `text` is ever sent, on `AskQuestion`, and nothing here clears it after sending.
    var questionText by remember { mutableStateOf(TextFieldValue("")) }
    // Used only by the copy button in the options card.
    val clipboardManager = LocalClipboardManager.current

    // Keyed on `Unit`, so it runs once each time the screen enters the composition. If a non-empty
    // summary already exists and `starterState` is "normal", it asks for the summary view and
    // keeps the starter state "normal". Example: reopening the screen with summary "Key points…"
    // and starter "normal" lands directly on the text. An empty or null summary leaves the view as
    // it is.
    LaunchedEffect(Unit) {
        if (uiState.value.summary?.isNotEmpty() == true && uiState.value.starterState == "normal") {
            viewModel.onEvent(
                event = WebPageEvent.SummaryViewChanger(
                    newState = "summary",
                    newStarterState = "normal"
                )
            )
        }
    }

    // Restarts only when `isSuccess` or `isError` changes value, and reports `ResultHandled` when
    // either is true. A flag that stays true across recompositions is therefore reported once, not
    // on every frame. Two false values, or nulls, send nothing.
    LaunchedEffect(uiState.value.isSuccess, uiState.value.isError) {
        if (uiState.value.isSuccess == true || uiState.value.isError == true) {
            viewModel.onEvent(WebPageEvent.ResultHandled)
        }
    }

    // Keyed on the summary string, so it runs at first composition and again on each new text.
    // Each run scrolls the summary column back to the top, so a fresh answer is read from its
    // start rather than from where the last one was left.
    LaunchedEffect(uiState.value.summary) {
        coroutineScope.launch {
            scrollState.animateScrollTo(0)
        }
    }

    // `findActivity` may give null, as the safe call on `window` shows. With no activity there is
    // no window and no insets controller, and the bar-colour effect below then does nothing.
    val activity = findActivity(context)

    val window = activity?.window
    // Wraps the activity window and its decor view so status and navigation bar icon colours can
    // be set together.
    val insetsController = if (window != null) {
        val decorView = window.decorView
        WindowInsetsControllerCompat(window, decorView)
    } else {
        null
    }

    // Re-runs each time `systemBarsUpdate` changes, reapplying the bar appearance even when
    // `isDark` itself has not changed. A light appearance means dark icons, so `isDark` false
    // gives `isLightBar` true and dark icons on both bars; `isDark` true gives light icons.
    LaunchedEffect(uiState.value.systemBarsUpdate) {
        if (insetsController != null) {
            val isLightBar = !isDark
            insetsController.isAppearanceLightStatusBars = isLightBar
            insetsController.isAppearanceLightNavigationBars = isLightBar
        }
    }

    // Rebuilt on every composition so each handler sees the current theme. The title of each entry
    // is also the exact string sent in `ModelChanger` and the initial value of `selectedModel`.
    // Renaming one therefore changes what the view model receives, and the default must match the
    // first title to look selected. Both dark-aware entries share one icon pair, and the other two
    // share one icon.
    val modelOptions = listOf(
        MenuOption(
            title = "GPT 4.1 mini",
            icon = (if (!isDarkTheme) AppIcons.GptLight else AppIcons.GptDark).iconRes,
            onClick = {
                selectedModel = "GPT 4.1 mini"
                selectedModelIcon = (if (!isDarkTheme) AppIcons.GptLight else AppIcons.GptDark).iconRes
                viewModel.onEvent(WebPageEvent.ModelChanger("GPT 4.1 mini"))
            }
        ),
        MenuOption(
            title = "GPT 4.1",
            icon = (if (!isDarkTheme) AppIcons.GptLight else AppIcons.GptDark).iconRes,
            onClick = {
                selectedModel = "GPT 4.1"
                selectedModelIcon = (if (!isDarkTheme) AppIcons.GptLight else AppIcons.GptDark).iconRes
                viewModel.onEvent(WebPageEvent.ModelChanger("GPT 4.1"))
            }
        ),
        MenuOption(
            title = "Gemini 2.5 Flash",
            icon = AppIcons.Gemini.iconRes,
            onClick = {
                selectedModel = "Gemini 2.5 Flash"
                selectedModelIcon = AppIcons.Gemini.iconRes
                viewModel.onEvent(WebPageEvent.ModelChanger("Gemini 2.5 Flash"))
            }
        ),
        MenuOption(
            title = "Gemini 2.5 Pro",
            icon = AppIcons.Gemini.iconRes,
            onClick = {
                selectedModel = "Gemini 2.5 Pro"
                selectedModelIcon = AppIcons.Gemini.iconRes
                viewModel.onEvent(WebPageEvent.ModelChanger("Gemini 2.5 Pro"))
            }
        )
    )

    // Keyed on both `isModeReset` and `viewState`, so the check repeats on each view switch even
    // while the flag stays true. A true flag restores the first mode's label and icon locally
    // only. No `ModeChanger` event is sent, so the view model must already hold the matching mode.
    LaunchedEffect(uiState.value.isModeReset, uiState.value.viewState) {
        if (uiState.value.isModeReset == true) {
            selectedMode = "ESSENCE"
            selectedModeIcon = AppIcons.Essence.iconRes
        }
    }

    // Works like `modelOptions`: each entry updates the local label and icon and sends
    // `ModeChanger` with its own title. Title, default label and event value must stay the same
    // string.
    val modeOptions = listOf(
        MenuOption(
            title = "ESSENCE",
            icon = AppIcons.Essence.iconRes,
            onClick = {
                selectedMode = "ESSENCE"
                selectedModeIcon = AppIcons.Essence.iconRes
                viewModel.onEvent(WebPageEvent.ModeChanger("ESSENCE"))
            }
        ),
        MenuOption(
            title = "DISCOVER",
            icon = AppIcons.Discover.iconRes,
            onClick = {
                selectedMode = "DISCOVER"
                selectedModeIcon = AppIcons.Discover.iconRes
                viewModel.onEvent(WebPageEvent.ModeChanger("DISCOVER"))
            }
        ),
        MenuOption(
            title = "VISION",
            icon = AppIcons.Vision.iconRes,
            onClick = {
                selectedMode = "VISION"
                selectedModeIcon = AppIcons.Vision.iconRes
                viewModel.onEvent(WebPageEvent.ModeChanger("VISION"))
            }
        )
    )

    // Registered only while the summary view shows. Back then switches to the options view with
    // starter state "summary" instead of leaving the screen. In every other view state no handler
    // is installed here, so back goes to whatever handles it further up.
    if (uiState.value.viewState == "summary") {
        BackHandler {
            viewModel.onEvent(
                event = WebPageEvent.SummaryViewChanger(
                    newState = "options",
                    newStarterState = "summary"
                )
            )
        }
    }

    // The outer column holds one weighted box for content and bottom controls, followed by the
    // dialogs. A visible dialog is composed after the box and so draws above it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = appColors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .scaledPadding(start = 10.dp, end = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // `weight(1f)` gives this box all the height the dialogs do not take. `imePadding`
            // shrinks it by the keyboard's height, so the centred content and the bottom buttons
            // move up when the keyboard opens.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .scaledPadding(start = 10.dp, end = 10.dp)
                    .imePadding(),
                contentAlignment = Alignment.Center
            ) {
                // On tablets, 50 scaled dp more inset is added on each side, and the width never
                // goes past the scaled 1000 dp cap, keeping text lines short on wide screens.
                // `wrapContentSize(Alignment.Center)` then centres whatever view is chosen below.
                Column(
                    modifier = Modifier
                        .scaledWidthIn(max = 1000.dp)
                        .scaledPadding(
                            start = if (isTabletLayout()) 50.dp else 0.dp,
                            end = if (isTabletLayout()) 50.dp else 0.dp
                        )
                        .fillMaxHeight()
                        .wrapContentSize(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The view is chosen in order. First, summary non-null and not loading: the
                    // summary view if `viewState` is "summary" and the text is non-empty.
                    // Otherwise the options view if `viewState` is "options" and not plain text.
                    // Anything else gets a spinner. Second, summary null or loading: the progress
                    // view only while loading; a null summary with loading off draws nothing here.
                    // Example: summary "" with `viewState` "summary" falls to the spinner.
                    val summaryText = uiState.value.summary
                    if (summaryText != null && !isLoading.value) {
                        val currentSummary = uiState.value.summary
                        if (currentSummary != null) {
                            // Requires a non-empty text as well as the summary state. An empty
                            // string in this state skips to the final spinner branch rather than
                            // showing a blank page.
                            if (uiState.value.viewState == "summary" && currentSummary.length > 0) {
                                // Weighted so it fills the free height and scrolls with the shared
                                // `scrollState`. That is the state the summary-change effect
                                // resets to the top.
                                Column(
                                    modifier = Modifier
                                        .weight(1f)
                                        .verticalScroll(scrollState),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Plain text mode shows one bold block with each
                                    // backslash-quote pair turned into a bare quote. For example,
                                    // the stored text `say \"hi\"` displays as `say "hi"`. No
                                    // markdown is rendered in this mode.
                                    if (uiState.value.isPlainText) {
                                        AppText(
                                            modifier = Modifier
                                                .wrapContentHeight()
                                                .fillMaxWidth()
                                                .clickable(
                                                    interactionSource = interactionSource,
                                                    indication = null,
                                                    onClick = {}
                                                )
                                                .scaledPadding(top = 20.dp),
                                            text = currentSummary.replace("\\\"", "\""),
                                            fontSize = 18,
                                            fontWeight = FontWeight.Bold,
                                            color = appColors.textColor,
                                            textAlign = TextAlign.Start,
                                            lineHeight = 30.sp
                                        )
                                    } else {
                                        // In the normal mode the raw summary goes to
                                        // `SummaryMarkdownText` inside a `SelectionContainer`, so
                                        // the user can select and copy parts of it with the system
                                        // selection handles.
                                        SelectionContainer {
                                            SummaryMarkdownText(
                                                text = currentSummary,
                                                colors = appColors,
                                                interactionSource = interactionSource
                                            )
                                        }
                                    }

                                    // A one-scaled-dp rule at 20% alpha of the hint colour
                                    // separates the text from the action row. It is drawn in both
                                    // text modes.
                                    Spacer(
                                        modifier = Modifier
                                            .scaledPadding(top = 15.dp)
                                            .scaledHeight(1.dp)
                                            .fillMaxWidth()
                                            .background(appColors.hintColor.copy(alpha = 0.2f))
                                    )

                                    // The share, cost, subtitle and rating row exists only in the
                                    // markdown mode. Plain text mode shows just the text and the
                                    // divider.
                                    if (!uiState.value.isPlainText) {
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Share reads `uiState.value.summary` at tap time
                                            // rather than the value captured during composition,
                                            // so it always sends the latest text. It sends the raw
                                            // string as `text/plain` in `EXTRA_TEXT` through a
                                            // system chooser with no title, with quotes still
                                            // escaped and markdown not rendered.
                                            Box(
                                                modifier = Modifier
                                                    .wrapContentWidth()
                                                    .scaledPadding(top = 5.dp, bottom = 5.dp)
                                                    .clip(RoundedCornerShape(10.dp))
                                                    .clickable(
                                                        interactionSource = remember { MutableInteractionSource() },
                                                        indication = ripple(color = appColors.rippleColor),
                                                        onClick = {
                                                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                                                type = "text/plain"
                                                                putExtra(Intent.EXTRA_TEXT, uiState.value.summary)
                                                            }
                                                            context.startActivity(Intent.createChooser(shareIntent, null))
                                                        }
                                                    )
                                                    .scaledPaddingAll(5.dp),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                Icon(
                                                    painter = painterResource(AppIcons.Share.iconRes),
                                                    contentDescription = stringResource(2131887276),
                                                    modifier = Modifier,
                                                    tint = appColors.textColor
                                                )
                                            }

                                            // The coin cost is shown to users without an active subscription
                                            // and to users whose subscription is hanging.
                                            val user: User? = uiState.value.user
                                            // The cost needs `coinCost` above zero. Worked cases:
                                            // a user without the subscription and cost 2 shows it;
                                            // a subscribed user with `hanging` true also shows it;
                                            // a subscribed user with `hanging` false or null does
                                            // not. A null user never shows it, because
                                            // `user?.hanging == true` is false for null.
                                            if (uiState.value.coinCost > 0 &&
                                                ((user != null && !user.zenithSubscription) || user?.hanging == true)
                                            ) {
                                                Box(
                                                    modifier = Modifier
                                                        .wrapContentWidth()
                                                        .scaledPadding(top = 5.dp, bottom = 5.dp, start = 10.dp)
                                                        .clip(RoundedCornerShape(5.dp)),
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    // The label is a minus sign, the cost and a fixed
                                                    // unit word, so a cost of 3 begins with "-3".
                                                    AppText(
                                                        text = "-${uiState.value.coinCost} FCoin",
                                                        fontSize = 18,
                                                        fontWeight = FontWeight.Medium,
                                                        color = appColors.textColor,
                                                        textAlign = TextAlign.Start
                                                    )
                                                }
                                            }

                                            // Shown only for a non-null, non-empty subtitle,
                                            // placed after a fixed string resource label and a
                                            // space, with the subtitle trimmed. A subtitle of only
                                            // spaces passes the length check, so just the label
                                            // and a trailing space show.
                                            val subtitle = uiState.value.subtitle
                                            if (subtitle != null) {
                                                if (subtitle.length > 0) {
                                                    Box(
                                                        modifier = Modifier
                                                            .wrapContentWidth()
                                                            .scaledPadding(start = 20.dp)
                                                            .clip(RoundedCornerShape(5.dp)),
                                                        contentAlignment = Alignment.Center
                                                    ) {
                                                        val label = stringResource(2131886154)
                                                        AppText(
                                                            text = "$label ${uiState.value.subtitle?.trim()}",
                                                            fontSize = 18,
                                                            fontWeight = FontWeight.Medium,
                                                            color = appColors.textColor,
                                                            textAlign = TextAlign.Start
                                                        )
                                                    }
                                                }
                                            }

                                            // The two rating entries differ only in title, icon
                                            // and the flag given to `rateResponse`: true for the
                                            // positive rating and false for the negative one. They
                                            // are built as `MenuOption` values but drawn as plain
                                            // icons, not as a menu.
                                            val firstAction = MenuOption(
                                                title = stringResource(R.string.response_good_desc),
                                                icon = AppIcons.Rate.iconRes,
                                                onClick = { rateResponse(context, true) }
                                            )
                                            val secondAction = MenuOption(
                                                title = stringResource(R.string.response_bad_desc),
                                                icon = AppIcons.Feedback.iconRes,
                                                onClick = { rateResponse(context, false) }
                                            )
                                            // Remembered inside the summary row, so tapping either
                                            // rating icon hides both. The state is lost when the
                                            // summary view leaves the composition, for example on
                                            // a switch to options and back, and the icons then
                                            // reappear.
                                            var showActions by remember { mutableStateOf(true) }

                                            // The spacers stay in place when the rating icons are
                                            // hidden, so the row keeps its 15 dp gaps after a
                                            // rating is given.
                                            Spacer(modifier = Modifier.scaledWidth(15.dp))
                                            if (showActions) {
                                                // Each tap first calls the option's handler and then
                                                // hides both icons. A single tap therefore sends one
                                                // rating, and there is no way to undo it on screen.
                                                Icon(
                                                    painter = painterResource(firstAction.icon),
                                                    contentDescription = firstAction.title,
                                                    modifier = Modifier
                                                        .clip(RoundedCornerShape(50))
                                                        .scaledSize(25.dp)
                                                        .clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = ripple(color = appColors.rippleColor),
                                                            onClick = {
                                                                firstAction.onClick()
                                                                showActions = false
                                                            }
                                                        ),
                                                    tint = appColors.textColor
                                                )
                                            }
                                            Spacer(modifier = Modifier.scaledWidth(15.dp))
                                            if (showActions) {
                                                Icon(
                                                    painter = painterResource(secondAction.icon),
                                                    contentDescription = secondAction.title,
                                                    modifier = Modifier
                                                        .clip(RoundedCornerShape(50))
                                                        .scaledSize(25.dp)
                                                        .clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = ripple(color = appColors.rippleColor),
                                                            onClick = {
                                                                secondAction.onClick()
                                                                showActions = false
                                                            }
                                                        ),
                                                    tint = appColors.textColor
                                                )
                                            }
                                        }
                                    }
                                }
                            } else if (uiState.value.viewState == "options" && !uiState.value.isPlainText) {
                                // The options view takes only the height it needs and scrolls on
                                // its own remembered state. Keyboard and navigation bar insets are
                                // padded so the ask button stays reachable while typing.
                                Column(
                                    modifier = Modifier
                                        .imePadding()
                                        .navigationBarsPadding()
                                        .verticalScroll(rememberScrollState()),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Column(
                                        modifier = Modifier,
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // A rounded, bordered card. The padding before the clip
                                        // and border sets the card's margin, and the padding after
                                        // sets the space inside the border around the media
                                        // details and buttons.
                                        Column(
                                            modifier = Modifier
                                                .scaledPadding(start = 20.dp, end = 20.dp)
                                                .wrapContentHeight()
                                                .clip(RoundedCornerShape(10.dp))
                                                .background(appColors.background)
                                                .scaledBorder(1.dp, appColors.borderColor, RoundedCornerShape(10.dp))
                                                .scaledPadding(top = 15.dp, bottom = 5.dp, start = 10.dp, end = 15.dp),
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            Column(
                                                modifier = Modifier
                                                    .wrapContentHeight()
                                                    .fillMaxWidth(),
                                                verticalArrangement = Arrangement.Center,
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                // When `currentMediaItem()` gives null, the card
                                                // holds only the copy and save buttons. Otherwise
                                                // the heading is the first non-null, non-empty one
                                                // of title, description and URL. Example: title ""
                                                // and description "Notes" give "Notes". The chosen
                                                // text goes to `limitText` with 80 and is capped at
                                                // two lines; if the URL is also null, the text is
                                                // null.
                                                val mediaItem: TodoMediaItem? = uiState.value.currentMediaItem()
                                                if (mediaItem != null) {
                                                    val title = if (!mediaItem.title.isNullOrEmpty()) {
                                                        mediaItem.title
                                                    } else if (!mediaItem.description.isNullOrEmpty()) {
                                                        mediaItem.description
                                                    } else {
                                                        mediaItem.url
                                                    }
                                                    AppText(
                                                        modifier = Modifier
                                                            .wrapContentHeight()
                                                            .fillMaxWidth()
                                                            .scaledPadding(start = 3.dp),
                                                        text = title?.let { limitText(80, it) },
                                                        fontSize = 18,
                                                        fontWeight = FontWeight.Bold,
                                                        color = appColors.textColor,
                                                        textAlign = TextAlign.Start,
                                                        maxLines = 2
                                                    )
                                                    Row(
                                                        modifier = Modifier
                                                            .wrapContentHeight()
                                                            .scaledPadding(top = 5.dp)
                                                            .fillMaxWidth(),
                                                        horizontalArrangement = Arrangement.Start,
                                                        verticalAlignment = Alignment.CenterVertically
                                                    ) {
                                                        val url = mediaItem.url
                                                        if (url != null && url.startsWith("https://")) {
                                                            Icon(
                                                                painter = painterResource(AppIcons.Link.iconRes),
                                                                contentDescription = stringResource(2131887180),
                                                                modifier = Modifier.scaledSize(13.dp),
                                                                tint = appColors.accentColor
                                                            )
                                                            Spacer(modifier = Modifier.scaledWidth(2.dp))
                                                        }
                                                        // `weight(1f, true)` makes the URL fill the width
                                                        // left after the optional icon. Long URLs therefore
                                                        // wrap beside the icon instead of pushing it out of
                                                        // the row.
                                                        AppText(
                                                            modifier = Modifier
                                                                .wrapContentHeight()
                                                                .weight(1f, true),
                                                            text = mediaItem.url?.let { limitText(100, it) },
                                                            fontSize = 13,
                                                            fontWeight = FontWeight.Normal,
                                                            color = appColors.textColor,
                                                            textAlign = TextAlign.Start,
                                                            maxLines = 2
                                                        )
                                                    }
                                                }
                                            }

                                            Row(
                                                modifier = Modifier
                                                    .wrapContentHeight()
                                                    .offset(x = (-3).dp)
                                                    .scaledPadding(top = 5.dp)
                                                    .fillMaxWidth(),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // Copy places the raw summary on the clipboard as an
                                                // `AnnotatedString`, with markdown and escapes
                                                // untouched. A null summary copies an empty string
                                                // rather than failing.
                                                Box(
                                                    modifier = Modifier
                                                        .scaledSize(30.dp)
                                                        .clip(RoundedCornerShape(10.dp))
                                                        .clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = ripple(color = appColors.rippleColor),
                                                            onClick = {
                                                                clipboardManager.setText(
                                                                    AnnotatedString(uiState.value.summary.orEmpty())
                                                                )
                                                            }
                                                        )
                                                        .scaledPaddingAll(2.dp),
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    Icon(
                                                        painter = painterResource(AppIcons.Copy.iconRes),
                                                        contentDescription = stringResource(2131886341),
                                                        modifier = Modifier.fillMaxSize(),
                                                        tint = appColors.textColor
                                                    )
                                                }
                                                // Save only sends `SaveSummary`; nothing on this
                                                // screen shows the outcome beyond what the view
                                                // model later publishes in `uiState`.
                                                Box(
                                                    modifier = Modifier
                                                        .scaledSize(30.dp)
                                                        .clip(RoundedCornerShape(10.dp))
                                                        .clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = ripple(color = appColors.rippleColor),
                                                            onClick = {
                                                                viewModel.onEvent(WebPageEvent.SaveSummary)
                                                            }
                                                        )
                                                        .scaledPaddingAll(2.dp),
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    Icon(
                                                        painter = painterResource(AppIcons.Save.iconRes),
                                                        contentDescription = stringResource(2131887428),
                                                        modifier = Modifier.fillMaxSize(),
                                                        tint = appColors.textColor
                                                    )
                                                }
                                            }
                                        }

                                        Spacer(modifier = Modifier.scaledHeight(20.dp))

                                        // `SpaceBetween` together with the weighted spacer pushes
                                        // the model selector to the start and the mode selector to
                                        // the end of the row.
                                        Row(
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .scaledPadding(start = 10.dp, end = 10.dp)
                                                .scaledPaddingAll(10.dp),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Column(
                                                modifier = Modifier,
                                                verticalArrangement = Arrangement.Center,
                                                horizontalAlignment = Alignment.Start
                                            ) {
                                                AppText(
                                                    modifier = Modifier.scaledPadding(start = 5.dp),
                                                    text = stringResource(2131886829),
                                                    fontSize = 15,
                                                    fontWeight = FontWeight.Normal,
                                                    color = appColors.textColor,
                                                    textAlign = TextAlign.Start
                                                )
                                                // Tapping the row toggles the model menu. The menu
                                                // is declared inside this row so it anchors beneath
                                                // it.
                                                Row(
                                                    modifier = Modifier
                                                        .wrapContentWidth()
                                                        .clip(RoundedCornerShape(5.dp))
                                                        .clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = ripple(color = appColors.rippleColor),
                                                            onClick = { modelMenuExpanded = !modelMenuExpanded }
                                                        )
                                                        .scaledPaddingAll(3.dp),
                                                    horizontalArrangement = Arrangement.Start,
                                                    verticalAlignment = Alignment.CenterVertically
                                                ) {
                                                    // `Color.Unspecified` draws the model icon in its
                                                    // own colours, unlike every other icon here, which
                                                    // is tinted with the text colour.
                                                    Icon(
                                                        painter = painterResource(selectedModelIcon),
                                                        contentDescription = stringResource(2131886356),
                                                        modifier = Modifier
                                                            .scaledSize(20.dp)
                                                            .scaledPadding(end = 5.dp),
                                                        tint = Color.Unspecified
                                                    )
                                                    AppText(
                                                        text = selectedModel,
                                                        fontSize = 18,
                                                        color = appColors.textColor
                                                    )
                                                    Icon(
                                                        painter = painterResource(AppIcons.ArrowDown.iconRes),
                                                        contentDescription = stringResource(2131886356),
                                                        modifier = Modifier
                                                            .scaledSize(20.dp)
                                                            .scaledPadding(start = 5.dp),
                                                        tint = appColors.textColor
                                                    )
                                                    // The popup is not focusable, so opening it does not
                                                    // take input focus from the question field. Each
                                                    // item runs its option's handler, which updates the
                                                    // label and icon and sends the event, and then
                                                    // closes the menu.
                                                    AppDropdownMenu(
                                                        expanded = modelMenuExpanded,
                                                        onDismissRequest = { modelMenuExpanded = false },
                                                        modifier = Modifier
                                                            .background(appColors.background)
                                                            .wrapContentHeight(),
                                                        properties = PopupProperties(focusable = false)
                                                    ) {
                                                        modelOptions.forEach { option ->
                                                            MenuOptionItem(
                                                                option = option,
                                                                colors = appColors,
                                                                onClick = {
                                                                    option.onClick()
                                                                    modelMenuExpanded = false
                                                                }
                                                            )
                                                        }
                                                    }
                                                }
                                            }

                                            Spacer(modifier = Modifier.weight(1f))

                                            Column(
                                                modifier = Modifier,
                                                verticalArrangement = Arrangement.Center,
                                                horizontalAlignment = Alignment.End
                                            ) {
                                                AppText(
                                                    modifier = Modifier.scaledPadding(end = 5.dp),
                                                    text = stringResource(2131886828),
                                                    fontSize = 15,
                                                    fontWeight = FontWeight.Normal,
                                                    color = appColors.textColor,
                                                    textAlign = TextAlign.End
                                                )
                                                // Mirrors the model selector for right alignment:
                                                // arrow first, then label, then the chosen mode's
                                                // icon, which is drawn at 30 instead of 20 scaled
                                                // dp. The 3 dp positive offset matches the negative
                                                // offset used on the card's button row.
                                                Row(
                                                    modifier = Modifier
                                                        .wrapContentWidth()
                                                        .offset(x = 3.dp)
                                                        .clip(RoundedCornerShape(5.dp))
                                                        .clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = ripple(color = appColors.rippleColor),
                                                            onClick = { modeMenuExpanded = !modeMenuExpanded }
                                                        )
                                                        .scaledPaddingAll(3.dp),
                                                    horizontalArrangement = Arrangement.End,
                                                    verticalAlignment = Alignment.CenterVertically
                                                ) {
                                                    Icon(
                                                        painter = painterResource(AppIcons.ArrowDown.iconRes),
                                                        contentDescription = stringResource(2131886255),
                                                        modifier = Modifier
                                                            .scaledSize(20.dp)
                                                            .scaledPadding(end = 5.dp),
                                                        tint = appColors.textColor
                                                    )
                                                    AppText(
                                                        text = selectedMode,
                                                        fontSize = 18,
                                                        color = appColors.textColor
                                                    )
                                                    Icon(
                                                        painter = painterResource(selectedModeIcon),
                                                        contentDescription = stringResource(2131886255),
                                                        modifier = Modifier
                                                            .scaledSize(30.dp)
                                                            .scaledPadding(start = 2.dp),
                                                        tint = appColors.textColor
                                                    )
                                                    // Same popup rules as the model menu. A pick updates
                                                    // the mode label and icon, sends `ModeChanger` and
                                                    // closes the menu.
                                                    AppDropdownMenu(
                                                        expanded = modeMenuExpanded,
                                                        onDismissRequest = { modeMenuExpanded = false },
                                                        modifier = Modifier
                                                            .background(appColors.background)
                                                            .wrapContentHeight(),
                                                        properties = PopupProperties(focusable = false)
                                                    ) {
                                                        modeOptions.forEach { option ->
                                                            MenuOptionItem(
                                                                option = option,
                                                                colors = appColors,
                                                                onClick = {
                                                                    option.onClick()
                                                                    modeMenuExpanded = false
                                                                }
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        Row(
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .scaledPadding(start = 25.dp, end = 25.dp)
                                                .scaledPadding(top = 10.dp, bottom = 10.dp),
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Drawn for a non-null user who either lacks the
                                            // subscription or is `hanging`, which is the same set
                                            // of users who see the coin cost. A null user gets
                                            // neither. Example: subscribed with `hanging` null
                                            // hides the checkbox; subscribed with `hanging` true
                                            // shows it.
                                            val user: User? = uiState.value.user
                                            if (user != null) {
                                                if (!(user.zenithSubscription && user.hanging != true)) {
                                                    // The checkbox keeps no state of its own. `checked`
                                                    // is read from `isOptionChecked()` and a tap sends
                                                    // the opposite of that value, so the box changes
                                                    // only after the view model publishes the new state.
                                                    AppCheckboxRow(
                                                        checked = uiState.value.isOptionChecked(),
                                                        text = stringResource(2131887181),
                                                        modifier = Modifier.scaledPadding(bottom = 20.dp),
                                                        onClick = {
                                                            viewModel.onEvent(
                                                                WebPageEvent.OptionToggled(!uiState.value.isOptionChecked())
                                                            )
                                                        },
                                                        checkedColor = appColors.checkedColor,
                                                        uncheckedColor = appColors.textColor,
                                                        fontSize = 15,
                                                        fontWeight = FontWeight.Bold,
                                                        checkboxSize = 18.dp,
                                                        textColor = appColors.textColor,
                                                        horizontalArrangement = Arrangement.Center
                                                    )
                                                    Spacer(modifier = Modifier.weight(1f))
                                                }
                                            }
                                        }

                                        Column(
                                            modifier = Modifier
                                                .scaledPadding(start = 25.dp, end = 25.dp)
                                                .wrapContentHeight(),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            // Remembered per composition of this column and
                                            // updated by the field's focus callback. It switches
                                            // the border between the accent colour and the hint
                                            // colour.
                                            var isFocused by remember { mutableStateOf(false) }
                                            AppText(
                                                modifier = Modifier.scaledPadding(bottom = 8.dp),
                                                text = stringResource(2131886985),
                                                fontSize = 15,
                                                fontWeight = FontWeight.Medium,
                                                color = appColors.hintColor,
                                                textAlign = TextAlign.Start
                                            )
                                            Box(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .scaledHeight(80.dp)
                                                    .scaledBorder(
                                                        1.dp,
                                                        if (isFocused) appColors.accentColor else appColors.hintColor,
                                                        RoundedCornerShape(8.dp)
                                                    ),
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                // Four lines of text fit inside the fixed 80 dp box,
                                                // set on the box rather than the field. Every edit
                                                // replaces `questionText` whole, keeping cursor and
                                                // selection with the text.
                                                AppTextField(
                                                    value = questionText,
                                                    onValueChange = { questionText = it },
                                                    modifier = Modifier
                                                        .scaledPaddingAll(10.dp)
                                                        .onFocusChanged { isFocused = it.isFocused },
                                                    textColor = appColors.textColor,
                                                    fontSize = 17,
                                                    maxLines = 4,
                                                    contentAlignment = Alignment.TopStart,
                                                    placeholder = stringResource(2131886649),
                                                    placeholderColor = appColors.hintColor,
                                                    placeholderFontSize = 17
                                                )
                                            }
                                        }

                                        Spacer(modifier = Modifier.scaledHeight(10.dp))

                                        // The current question text is sent as it is, with no
                                        // length check here, so an empty field sends an empty
                                        // string. Model, mode and checkbox values are not included
                                        // in this event; they reach the view model only through
                                        // their own events.
                                        AppButton(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .scaledPadding(start = 15.dp, end = 15.dp),
                                            text = stringResource(2131887261),
                                            contentColor = appColors.textColor,
                                            backgroundColor = appColors.secondaryButtonColor,
                                            fontSize = 22,
                                            fontWeight = FontWeight.SemiBold,
                                            verticalPadding = 5.dp,
                                            cornerRadius = 8.dp,
                                            onClick = {
                                                viewModel.onEvent(WebPageEvent.AskQuestion(questionText.text))
                                            }
                                        )
                                    }
                                }
                            } else {
                                // The fallback when a summary exists and loading is off, but
                                // neither view condition holds. Examples are an empty summary in
                                // the summary state, the options state in plain text mode, or any
                                // other `viewState` value.
                                Column(
                                    modifier = Modifier
                                        .imePadding()
                                        .weight(1f),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    LoadingIndicator(
                                        modifier = Modifier.scaledPaddingAll(15.dp),
                                        color = appColors.textColor
                                    )
                                }
                            }
                        }
                    } else {
                        // Shown only while loading. A null summary with loading off reaches this
                        // branch and draws nothing. `progress` is passed against a maximum of 100,
                        // so the caller is expected to keep it on that scale; a value of 40 goes
                        // in as 40f out of 100f.
                        if (isLoading.value) {
                            Column(
                                modifier = Modifier
                                    .imePadding()
                                    .weight(1f),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                AppText(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .scaledPadding(top = 50.dp),
                                    text = stringResource(2131887152),
                                    fontSize = 20,
                                    fontWeight = FontWeight.Bold,
                                    color = appColors.textColor,
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.scaledHeight(25.dp))
                                ProgressBar(
                                    modifier = Modifier
                                        .scaledPadding(start = 50.dp, end = 50.dp)
                                        .clip(RoundedCornerShape(10.dp))
                                        .scaledHeight(8.dp)
                                        .fillMaxWidth(),
                                    max = 100f,
                                    progress = progress.value.toFloat(),
                                    color = appColors.textColor
                                )
                            }
                        }
                    }
                }

                // Placed at the bottom of the weighted box and drawn after the content column, so
                // these buttons sit on top of the content's lower edge.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .scaledPadding(bottom = 20.dp)
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val bottomSummary = uiState.value.summary
                        if (bottomSummary != null) {
                            // The view toggle exists only for a non-empty summary outside plain
                            // text mode, so the empty and loading states show no way to switch
                            // views.
                            if (bottomSummary.length > 0 && !uiState.value.isPlainText) {
                                Row(
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .weight(1f),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Outside the summary view, the summary icon sits at the start
                                    // with a weighted spacer after it. In the summary view the
                                    // spacer comes first and the options icon sits at the end.
                                    // Each button sends `SummaryViewChanger` with the view being
                                    // left as the starter state. For example, tapping in options
                                    // sends new state "summary" and starter "options".
                                    if (uiState.value.viewState != "summary") {
                                        Box(
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .clip(RoundedCornerShape(10.dp))
                                                .clickable(
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    indication = ripple(color = appColors.rippleColor),
                                                    onClick = {
                                                        viewModel.onEvent(
                                                            event = WebPageEvent.SummaryViewChanger(
                                                                newState = "summary",
                                                                newStarterState = "options"
                                                            )
                                                        )
                                                    }
                                                )
                                                .scaledPaddingAll(5.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Icon(
                                                painter = painterResource(AppIcons.Summary.iconRes),
                                                contentDescription = stringResource(2131886208),
                                                modifier = Modifier.scaledSize(30.dp),
                                                tint = appColors.textColor
                                            )
                                        }
                                        Spacer(modifier = Modifier.weight(1f))
                                    } else {
                                        Spacer(modifier = Modifier.weight(1f))
                                        Box(
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .clip(RoundedCornerShape(10.dp))
                                                .clickable(
                                                    interactionSource = remember { MutableInteractionSource() },
                                                    indication = ripple(color = appColors.rippleColor),
                                                    onClick = {
                                                        viewModel.onEvent(
                                                            event = WebPageEvent.SummaryViewChanger(
                                                                newState = "options",
                                                                newStarterState = "summary"
                                                            )
                                                        )
                                                    }
                                                )
                                                .scaledPaddingAll(5.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Icon(
                                                painter = painterResource(AppIcons.Options.iconRes),
                                                contentDescription = stringResource(2131886913),
                                                modifier = Modifier.scaledSize(30.dp),
                                                tint = appColors.textColor
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // The exit button is on the right and only in plain text mode while not
                        // loading. It sends `ExitPlainText` and leaves the rest of the state for
                        // the view model to change.
                        if (uiState.value.isPlainText && !isLoading.value) {
                            Row(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .weight(1f),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Box(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .clip(RoundedCornerShape(10.dp))
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(color = appColors.rippleColor),
                                            onClick = {
                                                viewModel.onEvent(WebPageEvent.ExitPlainText)
                                            }
                                        )
                                        .scaledPaddingAll(5.dp),
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    Icon(
                                        painter = painterResource(AppIcons.Exit.iconRes),
                                        contentDescription = stringResource(2131886648),
                                        modifier = Modifier.scaledSize(40.dp),
                                        tint = appColors.textColor
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Each dialog is checked on its own, so more than one can be composed at once if
            // several flags are true. All receive `isDark` and the view model, and the last two
            // also read the shared `uiState`.
            if (uiState.value.isInfoDialogVisible()) {
                InfoDialog(isDark, viewModel)
            }
            if (uiState.value.isDetailDialogVisible()) {
                DetailDialog(isDark, uiState, viewModel)
            }
            if (uiState.value.isActionDialogVisible()) {
                ActionDialog(isDark, uiState, viewModel)
            }
        }
    }

}
