package app.plans.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.home.state.HomeSignal
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.icons.LocalThemeColors
import app.navigation.EventDialogPlan
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity
import eventsystem.EventSystemViewModel
import home.actions.PlansOptionsMenu
import kotlinx.coroutines.launch

/**
 * Plans tab: the plans matching the search (pinned first) as cards; the FAB's insert request opens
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
    val isDarkTheme = remember {
        context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)
    }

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

    LazyVerticalStaggeredGrid(
        columns = columns,
        modifier = Modifier.fillMaxSize().background(colors.background),
        contentPadding = PaddingValues(end = 17.dp)
    ) {
        items(plans, key = { it.id.toString() }) { plan ->
            Box(modifier = Modifier.padding(top = 17.dp).animateItem()) {
                showPlanSheet(
                    plan,
                    sheetState,
                    eventState,
                    eventSystemViewModel,
                    plansViewModel,
                    isDarkTheme
                )
            }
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
