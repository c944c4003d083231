/*
 * Shows an intro screen that lists nine features in a scrolling column, with a header overlay that
 * swaps its caption once after first composition and a footer overlay that appears only after the
 * user scrolls to the last feature. The footer holds a subscription link, an agreement item and a
 * gradient button that passes the agreement flag, the view model, the list state and the feature
 * list to AgreementActionHandler. Remembered local flags drive the animations, the footer and the
 * warning dialog, while the view model's uiState supplies isFinished and partially. When
 * isFinished becomes true the screen navigates to the feature settings route and removes itself
 * from the back stack.
 */
package app.intro

import com.veldelix.focs.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.callbacks2.AgreementActionHandler
import app.countries.StyledText
import app.countries.LinkText
import app.features.DismissHost
import app.icons.IconResource.AIChatsFeature
import app.icons.IconResource.FCSFeature
import app.icons.IconResource.FilesFeature
import app.icons.IconResource.FocusFeature
import app.icons.LocalThemeColors
import app.icons.IconResource.NotesFeature
import app.icons.IconResource.PlansFeature
import app.icons.IconResource.ProjectFeature
import app.icons.IconResource.TasksFeature
import app.icons.IconResource.SynoVexFeature
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import app.ui.modifier.scaledWidthIn as adaptiveWidthIn
import intro.viewmodel.IntroViewModel
import kotlinx.coroutines.launch

/**
 * Gets its view model from Hilt when none is passed, so callers normally supply only the
 * navigation controller. Every recomposition re-reads uiState and rebuilds the feature list before
 * laying out the list and its two overlays.
 */
@Composable
fun OptionsScreen(
    navController: NavHostController,
    viewModel: IntroViewModel = hiltViewModel()
) {
    // Read through .value in the navigation effect, the click guards, the button's enabled flag
    // and the dialog condition.
    val state = viewModel.uiState
    val colors = LocalThemeColors.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Set only by a tap on the entry at index 7. It is cleared when the dialog is dismissed or
    // when isFinished turns true.
    var showCustomDialog by remember { mutableStateOf(false) }
    // While true, item taps are ignored and the continue button is disabled.
    var isSaving by remember { mutableStateOf(false) }
    // Kept as MutableState holders rather than delegated vars so that LegalTextItem and
    // AgreementActionHandler receive these holders directly and work on the same state this screen
    // reads.
    val agreed = remember { mutableStateOf(false) }
    val agreementHighlighted = remember { mutableStateOf(false) }
    // Rebuilt on every recomposition. The add order below, not the declaration order, fixes each
    // entry's index: projects 0, tasks 1, plans 2, notes 3, aiChats 4, synoVex 5, focus 6,
    // files 7, shortcuts 8.
    val list = mutableListOf<DismissHost>()
    val projects = DismissHost(
        text = stringResource(R.string.projects),
        iconRes = ProjectFeature.resId,
        description = stringResource(R.string.feature_projects_desc)
    )
    val tasks = DismissHost(
        text = stringResource(R.string.feature_task_reminder),
        iconRes = TasksFeature.resId,
        description = stringResource(R.string.feature_reminders_desc)
    )
    val notes = DismissHost(
        text = stringResource(R.string.saved_notes),
        iconRes = NotesFeature.resId,
        description = stringResource(R.string.feature_notes_desc)
    )
    val plans = DismissHost(
        text = stringResource(R.string.plans),
        iconRes = PlansFeature.resId,
        description = stringResource(R.string.feature_plans_desc)
    )
    val aiChats = DismissHost(
        text = stringResource(R.string.ai_live_chat),
        iconRes = AIChatsFeature.resId,
        description = stringResource(R.string.feature_ai_chat_desc)
    )
    val synoVex = DismissHost(
        text = stringResource(R.string.feature_web_summary),
        iconRes = SynoVexFeature.resId,
        description = stringResource(R.string.feature_web_summary_desc)
    )
    val focus = DismissHost(
        text = stringResource(R.string.context_actions),
        iconRes = FocusFeature.resId,
        description = stringResource(R.string.feature_focus_mode_desc)
    )
    val files = DismissHost(
        text = stringResource(R.string.document_summarizer),
        iconRes = FilesFeature.resId,
        description = stringResource(R.string.feature_document_summarizer_desc)
    )
    val shortcuts = DismissHost(
        text = stringResource(R.string.custom_shortcuts),
        iconRes = FCSFeature.resId,
        description = stringResource(R.string.feature_custom_shortcuts_desc)
    )
    list.add(projects)
    list.add(tasks)
    list.add(plans)
    list.add(notes)
    list.add(aiChats)
    list.add(synoVex)
    list.add(focus)
    // Files lands at index 7, the index the item click handler checks to open the warning dialog.
    list.add(files)
    list.add(shortcuts)

    // Starts false, so the first frame shows the app name caption and the items get visible =
    // false. The effect below sets it true once, which starts the header swap and the items'
    // visible flag.
    var visibility by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        visibility = true
    }
    var showContinue by remember { mutableStateOf(false) }
    // Shared by the LazyColumn, the scroll watcher below and AgreementActionHandler.
    val listState = rememberLazyListState()

    // The continue button appears once the last feature has been scrolled into view
    LaunchedEffect(listState) {
        // Emits the index of the last laid-out item, or null when nothing is visible. With nine
        // entries the match is index 8. showContinue is only ever set and never reset, so
        // scrolling back up keeps the footer. The effect is keyed on a remembered state, so this
        // collector runs for the life of the screen. It compares against the list from the first
        // composition, which always holds the same nine entries.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisible ->
                if (lastVisible == list.lastIndex) showContinue = true
            }
    }
    // Restarts whenever isFinished changes. Only a true value acts: it clears the dialog flag and
    // navigates away.
    LaunchedEffect(state.value.isFinished) {
        if (state.value.isFinished == true) {
            showCustomDialog = false
            navController.navigate(Screen.SettingListFeatureKey.route) {
                // Pops up to and including the current destination so that pressing back does not
                // return here. If there is no current entry, it falls back to id 0.
                popUpTo(navController.currentBackStackEntry?.destination?.id ?: 0) { inclusive = true }
            }
        }
    }

    // The outer box centers everything. The inner one fills the height, caps the width at 800.dp
    // through the adaptive modifier and stacks the header and footer boxes over the list, because
    // later Box children draw on top of earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center)
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight(1f)
                .adaptiveWidthIn(max = 800.dp)
                .systemBarsPadding()
                .background(colors.background, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // Its top and bottom ends sit under the header and footer overlays, and the gradients
            // there fade the items out.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .adaptivePadding(top = 20.dp, bottom = 20.dp),
                state = listState
            ) {
                // Items are identified by position only, so the index, not the DismissHost value,
                // decides which tap opens the dialog.
                itemsIndexed(list) { index, item ->
                    DropdownItem(
                        title = item.text,
                        description = item.description,
                        iconRes = item.iconRes,
                        visible = visibility,
                        onClick = {
                            if (isSaving || state.value.isFinished == true) return@DropdownItem
                            if (index == 7) {
                                // Only the files entry raises the warning. The dialog itself is
                                // composed inside the footer's AnimatedVisibility, so a flag set
                                // before the user reaches the last item takes effect only once
                                // showContinue is true.
                                showCustomDialog = true
                            }
                        }
                    )
                }
            }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopCenter),
                contentAlignment = Alignment.TopCenter
            ) {
                // Starts at 0.dp, so until the column below is measured the gradient ends at 0 px.
                // onGloballyPositioned then stores the measured height, which recomposes the
                // spacer with the real end point.
                var headerHeight by remember { mutableStateOf(0.dp) }
                val density = LocalDensity.current
                // Fades the list out under the header
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .matchParentSize()
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    colors.background,
                                    colors.background.copy(alpha = 0.9f),
                                    Color.Transparent
                                ),
                                startY = 0f,
                                endY = with(density) { headerHeight.toPx() }
                            )
                        )
                )
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .onGloballyPositioned { coordinates ->
                            headerHeight = with(density) { coordinates.size.height.toDp() }
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // tween(1000, 500) is a 1000 ms animation after a 500 ms delay. Because
                    // visibility flips from false to true once, the app name collapses out while
                    // the select-features caption expands in over the same timing.
                    AnimatedVisibility(
                        visible = !visibility,
                        enter = fadeIn(tween(1000, 500)) + expandVertically(tween(1000, 500)),
                        exit = fadeOut(tween(1000, 500)) + shrinkVertically(tween(1000, 500))
                    ) {
                        Text(text = stringResource(R.string.app_name))
                    }
                    AnimatedVisibility(
                        visible = visibility,
                        enter = fadeIn(tween(1000, 500)) + expandVertically(tween(1000, 500)),
                        exit = fadeOut(tween(1000, 500)) + shrinkVertically(tween(1000, 500))
                    ) {
                        Text(text = stringResource(R.string.select_features))
                    }
                    Column(
                        modifier = Modifier.adaptivePadding(top = 20.dp, bottom = 20.dp)
                    ) {
                        // The literal is passed as a format argument to the localized title, and
                        // the builder below searches the formatted result for the same literal.
                        val title = stringResource(R.string.intro_title, "Focs")
                        // Highlights the app name inside the localized title
                        val styledTitle = buildAnnotatedString {
                            // Example: for a title such as "Try Focs now", indexOf returns 4. "Try
                            // " is appended with the textPrimary span and "Focs" with the accent
                            // span. The index then moves to 8, and " now" follows with the
                            // textPrimary span. When the name opens the title (index 0), no prefix
                            // span is added.
                            var brandIndex = title.indexOf("Focs")
                            if (brandIndex > 0) {
                                withStyle(
                                    SpanStyle(
                                        color = colors.textPrimary,
                                        fontSize = 45.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(title.substring(0, brandIndex))
                                }
                            }
                            withStyle(
                                SpanStyle(
                                    color = colors.accent,
                                    fontSize = 45.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append("Focs")
                            }
                            // Moves past the four characters of the name so the suffix starts
                            // right after it.
                            brandIndex += 4
                            if (title.length > brandIndex) {
                                withStyle(
                                    SpanStyle(
                                        color = colors.textPrimary,
                                        fontSize = 45.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(title.substring(brandIndex))
                                }
                            }
                        }
                        StyledText(
                            modifier = Modifier
                                .adaptivePadding(start = 5.dp, top = 15.dp)
                                .fillMaxWidth(),
                            text = styledTitle,
                            fontSize = 40,
                            fontWeight = FontWeight.SemiBold,
                            color = colors.textPrimary,
                            textAlign = TextAlign.Start,
                            lineHeight = 60.sp
                        )
                    }
                    Spacer(
                        Modifier
                            .adaptiveHeight(20.dp)
                            .fillMaxWidth()
                    )
                }
            }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.TopCenter
            ) {
                // Defaults to 100.dp, matching the spacer's height, and keeps that value until the
                // continue section is visible. After that it follows the column's measured height.
                var footerHeight by remember { mutableStateOf(100.dp) }
                // startY is the bottom and endY the top, so the gradient runs from opaque
                // background at footerHeight up to transparent at 0. The spacer stays 100.dp tall,
                // so a taller measured footer spreads the gradient over a longer range than the
                // spacer shows.
                val density = LocalDensity.current
                // Fades the list out above the footer
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .adaptiveHeight(100.dp)
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    colors.background,
                                    colors.background.copy(alpha = 0.9f),
                                    Color.Transparent
                                ),
                                startY = with(density) { footerHeight.toPx() },
                                endY = 0f
                            )
                        )
                )
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .onGloballyPositioned { coordinates ->
                            footerHeight = if (showContinue) with(density) { coordinates.size.height.toDp() } else 100.dp
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Built on each recomposition from the two accent colors and used only as the
                    // continue button's background.
                    val buttonBrush = Brush.horizontalGradient(listOf(colors.accent, colors.accentSecondary))
                    AnimatedVisibility(
                        visible = showContinue,
                        modifier = Modifier.wrapContentHeight(),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Wraps the whole underlined message in one annotation with tag
                        // "announcement" and value "plans". The click callback passed to LinkText
                        // opens the subscription route.
                        val linkMessage = buildAnnotatedString {
                            pushStringAnnotation("announcement", "plans")
                            withStyle(
                                style = SpanStyle(
                                    textDecoration = TextDecoration.Underline,
                                    fontWeight = FontWeight.SemiBold,
                                    color = colors.accent,
                                    fontFamily = FontFamily.SansSerif,
                                    fontStyle = FontStyle.Normal,
                                )
                            ) {
                                append(stringResource(R.string.announcement_us_ai_feature))
                            }
                            // Closes the annotation range so it covers exactly the appended
                            // message.
                            pop()
                        }
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            LinkText(linkMessage) {
                                navController.navigate(Screen.SubscriptionScreenKey.route)
                            }
                            Spacer(Modifier.height(20.dp))
                            // A one-item lazy column hosts the agreement text. LegalTextItem
                            // returns item content that is invoked here directly with this item
                            // scope, the current composer and 0.
                            LazyColumn(Modifier.fillMaxWidth()) {
                                item { LegalTextItem(context, agreed, agreementHighlighted, colors)(this, currentComposer, 0) }
                            }
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp)
                                    .background(buttonBrush, RoundedCornerShape(50))
                                    .clickable(enabled = !isSaving && state.value.isFinished != true) {
                                        // Builds a handler from the screen's state holders and
                                        // runs it immediately on each tap. The cast to
                                        // ArrayList<*> holds because mutableListOf creates an
                                        // ArrayList on the JVM. The click is disabled while saving
                                        // or once isFinished is true.
                                        AgreementActionHandler(agreed, state, context, navController, viewModel, coroutineScope, agreementHighlighted, listState, list as ArrayList<*>)()
                                    }
                                    .padding(vertical = 14.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The button reuses the select_features caption from the header.
                                Text(
                                    text = stringResource(R.string.select_features),
                                    color = colors.background
                                )
                            }
                            Spacer(Modifier.height(20.dp))
                            DividerComponent()
                            Spacer(Modifier.height(20.dp))
                            // Shown when the files entry was tapped or the state reports
                            // partially. Dismissing only clears showCustomDialog, so while
                            // partially stays true the condition still holds and the dialog stays
                            // composed.
                            if (showCustomDialog || state.value.partially) {
                                AlertDialogWithEffect(
                                    "", stringResource(R.string.attention),
                                    stringResource(R.string.sensors_missing_features_warns)
                                ) { _, _ ->
                                    showCustomDialog = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
