package app.plans.ui

import android.content.Intent
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.state.HomeSignal
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.icons.LocalThemeColors
import app.navigation.EventDialogPlan
import app.editplan.StaggeredGridContent
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity
import eventsystem.EventSystemViewModel
import home.actions.PlansOptionsMenu
import kotlinx.coroutines.launch

/**
 * Plans tab: the plans matching the search as cards, the pinned ones under their own title (the app's
 * grid, StaggeredGridContent); the FAB's insert request opens
 * the plan editor, and a card's options button opens the plan options sheet.
 */
@Composable
fun PlansListScreen(
    plansViewModel: PlansViewModel,
    eventSystemViewModel: EventSystemViewModel,
    homeState: State<HomeState>,
    homeViewModel: HomeViewModel
) {
    val planState = plansViewModel.uiState
    val eventState = eventSystemViewModel.uiState
    val context = LocalContext.current
    val colors = LocalThemeColors.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    LaunchedEffect(homeState.value.openInsertPlans) {
        if (homeState.value.openInsertPlans) {
            context.startActivity(Intent(context, EditPlanActivity::class.java))
            homeViewModel.handleSignal(HomeSignal.OpenInsertPlansSignal(false))
        }
    }

    val searchSignal = planState.value.searchSignal
    val searchText = planState.value.searchText
    val plans = remember(planState.value.planListLive, searchSignal, searchText) {
        val query = searchText.lowercase()
        planState.value.planListLive.filter { plan ->
            !searchSignal || query.isEmpty() || plan.planName.lowercase().contains(query) ||
                plan.projectName.lowercase().contains(query)
        }.sortedBy { !it.pin }
    }
    if (eventState.value.eventDialogWindow) {
        EventDialogPlan(planState, eventState, eventSystemViewModel)
    }

    val columns = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        StaggeredGridCells.Adaptive(250.dp)
    } else {
        StaggeredGridCells.Fixed(1)
    }

    // The plans grid: pinned plans under their title, then the others.
    val pinned = plans.filter { it.pin }
    val others = plans.filterNot { it.pin }
    val topBarShown = remember { mutableStateOf(true) }
    val selectedRow = remember { mutableStateOf(-1) }
    val pinnedTitle = stringResource(R.string.pinned)
    val otherTitle = stringResource(R.string.others)
    // The header above the grid: the tab's title, and its search icon that opens the search field.
    Column(Modifier.fillMaxSize().background(colors.background)) {
        app.actions.showPlans(planState, stringResource(R.string.plans), remember { mutableStateOf("") }, searchSignal, plansViewModel)
        LazyVerticalStaggeredGrid(
            columns = columns,
            modifier = Modifier.weight(1f).background(colors.background),
            contentPadding = PaddingValues(end = 17.dp)
        ) {
            StaggeredGridContent(
                pinned.isNotEmpty(), false, pinned, others, topBarShown, colors, pinnedTitle,
                sheetState, eventState, eventSystemViewModel, plansViewModel, selectedRow, otherTitle
            ).invoke(this)
        }
    }

    // As on the notes tab, only code that holds sheetState opens or closes the sheet.
    if (sheetState.isVisible) ModalBottomSheet(
        onDismissRequest = { scope.launch { sheetState.hide() } },
        sheetState = sheetState,
        containerColor = Color.Transparent,
        content = { PlansOptionsMenu(planState, sheetState, plansViewModel, eventState, eventSystemViewModel) }
    )
}
