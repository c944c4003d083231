/*
 * Builds the blocker editing screen: a full-size themed box holding a scaffold whose body is drawn
 * by ContentSectionLambda, with an access bottom sheet layered over it at the bottom. The same
 * AccessController, coroutine scope, view-model state and dark-mode flag are handed to both the
 * body and the sheet, so opening the sheet from the body and closing it by back press or dismissal
 * act on shared state. Hiding the sheet is always launched in the composition's coroutine scope.
 */
package app.ui.blocker

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.activity.compose.BackHandler as SheetBackHandler
import app.blocker9.BlockerViewModel
import app.blocker.viewmodel.StatusViewModel
import app.bottomsheet.ModalBottomSheet as AccessBottomSheet
import app.bottomsheet.AccessController
import app.compose.animation.rememberAnimatedColor
import app.icons.ThemeLocals
import app.intro.ContentSectionLambda
import app.insets.screenInsetsPadding as screenInsets
import app.sheetcontent.AccessSheetContent
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.launch

/**
 * Both view models default to Hilt instances scoped to the nearest ViewModelStoreOwner, so callers
 * normally pass nothing.
 */
@Composable
fun EditNBlockerScreen(
    viewModel: BlockerViewModel = hiltViewModel(),
    statusViewModel: StatusViewModel = hiltViewModel()
) {
    val state = viewModel.uiState
    val context = LocalContext.current
    val service = ForegroundService()
    val intent = Intent(context, ForegroundService::class.java)
    val themeColors = ThemeLocals.LocalThemeColors.current
    val coroutineScope = rememberCoroutineScope()
    // Dark mode is read from the theme_pref preferences once, on first composition, and is false
    // when unset; the sheet content gets this same mutable state, and the palette below follows
    // its value.
    val isDarkState = remember {
        mutableStateOf(
            context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                .getBoolean("is_dark", false)
        )
    }
    val appsPermission = remember { AccessController() }
    // Back press closes the sheet while it is shown
    if (appsPermission.isVisible()) {
        SheetBackHandler { coroutineScope.launch { appsPermission.hide() } }
    }
    // The target color switches between the theme's dark and light colors with isDarkState, and
    // rememberAnimatedColor is given the new target on each recomposition.
    val animatedPalette =
        rememberAnimatedColor(if (isDarkState.value) themeColors.darkColor() else themeColors.lightColor())
    // The loading flag starts false and is held here so it survives recomposition of the scaffold
    // body, which receives it.
    val isLoaded = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .background(themeColors.backgroundColor(), RectangleShape)
            .fillMaxSize()
    ) {
        Scaffold(
            modifier = Modifier.screenInsets().fillMaxSize(),
            backgroundColor = themeColors.backgroundColor(),
            contentColor = themeColors.backgroundColor()
        ) { paddingValues ->
            ContentSectionLambda(
                statusViewModel,
                rememberUpdatedState(state),
                viewModel,
                themeColors,
                isLoaded,
                coroutineScope,
                service,
                context,
                intent,
                appsPermission,
                animatedPalette
            ).invoke(paddingValues, currentComposer, 0)
        }
        // Declared after the Scaffold so it is drawn above it inside the Box, anchored to the
        // bottom edge.
        AccessBottomSheet(
            Modifier.align(Alignment.BottomCenter),
            appsPermission,
            { coroutineScope.launch { appsPermission.hide() } },
            false
        ) {
            AccessSheetContent(appsPermission, state, viewModel, isDarkState).invoke(currentComposer, 0)
        }
    }
}
