/*
 * Builds the web tools screen: a scaffold with a top action bar, a docked action button at the
 * end, and a content column that shows either a loaded web page or a load error. Apart from
 * forwarding an incoming URL once per direction value, all behaviour follows flags in the passed
 * UI state. The expanded and mratei states created here are shared by the top bar and the page
 * loader.
 */
package app.actions4

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import androidx.compose.ui.text.font.FontWeight
import app.colors.toColor
import app.countries.styledText
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel
import app.insets.screenInsetsPadding as applyScreenPadding

/**
 *
 * Compoasbel arrangement for the WEbTools tool objects in fioks
 *
 */
@Composable
fun WebToolsFocsExplorer(
    direction: String,
    url: String?,
    viewModel: TodoDetailViewModel,
    uiState: State<FocsExplorerState>
) {

    // Keyed on direction only, so a new url with the same direction does not rerun it.
    LaunchedEffect(direction) {
        WebToolsFocsExplorerOpenUrlEffect(
            direction,
            url,
            viewModel
        )
    }

    // Precondition: the local context must be an Activity, or this cast throws.
    val context = LocalContext.current as Activity

    val themeColors =
        LocalThemeColors.current

    // Starts true. This one state object, like mratei below starting at 20, goes to both the top
    // bar and LoadWebPage.
    val expanded = remember {
        mutableStateOf(
            true
        )
    }

    val mratei = remember { mutableIntStateOf(
        20
    ) }

    // Unkeyed remember reads the preference once, so a later theme change is not seen until the
    // screen re-enters composition. A missing key counts as light.
    val contained = remember {
        context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
            .getBoolean("is_dark", false)
    }

    // Recomputed only when the project changes; in dark mode the project colour is never used.
    val color = remember(
        uiState.value.project
    ) {
        mutableStateOf(
            if (contained) {
                themeColors.primaryDark
            } else {
                // Falls back to the theme primary when the project or any link of this chain is
                // null.
                uiState.value.project?.colorRandom?.toColor()
                    ?: themeColors.primary
            }
        )
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .applyScreenPadding(),
        topBar = {
            WebToolsFocsExplorerTopActions(
                themeColors,
                expanded,
                uiState,
                mratei,
                viewModel,
                color
            )
        },
        floatingActionButton = {
            WebToolsFocsExplorerActionButton(
                uiState,
                themeColors,
                viewModel
            )
        },
        floatingActionButtonPosition = FabPosition.End,
        isFloatingActionButtonDocked = true,
        backgroundColor = themeColors.background
    ) { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(themeColors.background)
                .padding(paddingValues = paddingValues)
        ) {
            // Back handling depends on the summary window state
            if (!uiState.value.showSummaryWindow && !uiState.value.isViewWeb) {
                // Registered only when both flags are off. When just one flag is set, or both are
                // set with a view other than "options", no handler is added here and back goes to
                // the next handler in the dispatcher.
                BackHandler {
                    SummaryWebPageClose(viewModel)
                }
            } else if (uiState.value.showSummaryWindow &&
                uiState.value.isViewWeb &&
                uiState.value.view == "options"
            ) {
                BackHandler {
                    SummaryWebPageOptions(viewModel)
                }
            }
            // OPEN URL
            if (uiState.value.isOpenUrl ||
                uiState.value.todoMediaItemSingle != null
            ) {
                // isOpenUrl or a media item selects this branch even without a url. In that case
                // nothing renders and the error branch is skipped.
                if (uiState.value.url != null) {
                    LoadWebPage(
                        uiState.value.url!!,
                        expanded,
                        mratei,
                        uiState,
                        viewModel
                    )
                }
            } else if (uiState.value.loadUrlErrorSignal) {
                // IF ERROR SHOW MESSAGE
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(themeColors.background),
                    contentAlignment = Alignment.Center
                ) {
                    styledText(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(
                                16.dp
                            ),
                        text = uiState.value.loadUrlError,
                        fontSize = 18,
                        fontWeight = FontWeight.Bold,
                        color = themeColors.textColor,
                        maxLines = 3
                    )
                }
            }
        }
    }

}
