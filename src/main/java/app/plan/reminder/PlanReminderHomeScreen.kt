/*
 * Shows a full-screen reminder for one plan step: a large time or date, the plan name, the big
 * step name and a shortened small step name, all read from the view model's state. Values derived
 * from state sit in keyed remember blocks, so each is rebuilt when its source fields change. A
 * remembered media player is passed to ActionButtonComposable in a one-time effect and released
 * when the screen leaves composition. A second effect finishes the activity once the state reports
 * completion. The block built by PlanVisibilityContent expands into view only when all four state
 * objects are present.
 */
package app.plan.reminder

import com.veldelix.focs.R
import android.app.Activity
import android.media.MediaPlayer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.reminder.ReminderPlanViewModel
import app.ui.components.AppText
import app.icons.LocalThemeColors as LocalCustomColors
import app.util.animateAppearance
import app.ui.modifier.scaledSymmetricPadding as horizontalPadding
import app.ui.modifier.isLargeScreen
import app.ui.modifier.responsivePadding
import app.util.formatDate

@Composable
fun PlanReminderHomeScreen(
    viewModel: ReminderPlanViewModel = hiltViewModel()
) {
    val state = viewModel.state
    // The cast throws if the composition is not hosted directly by an Activity context; the
    // activity is needed for the media player, for finishing the screen and for
    // PlanVisibilityContent.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    val planName by remember(state.value.plan?.planName) {
        mutableStateOf(state.value.plan?.planName ?: "")
    }
    val stepBigPlanName by remember(state.value.stepBigPlan?.stepBigName) {
        mutableStateOf(state.value.stepBigPlan?.stepBigName ?: "")
    }
    // Uses the small step's time when it is non-empty and otherwise its formatted date; with no
    // small step the time is null, which differs from the empty string, so the result is null and
    // the large text below is skipped.
    val stepSmallPlanTimeDate by remember(
        state.value.stepSmallPlan?.timeValue,
        state.value.stepSmallPlan?.dateValue
    ) {
        mutableStateOf(
            if (state.value.stepSmallPlan?.timeValue != "") state.value.stepSmallPlan?.timeValue
            else (state.value.stepSmallPlan?.dateValue ?: "").formatDate()
        )
    }
    val colors = LocalCustomColors.current

    // Initialiser le lecteur audio
    val mediaPlayer = remember { MediaPlayer.create(activity, R.raw.suiteperso) }
    DisposableEffect(mediaPlayer) {
        // Releasing on dispose frees the native player when the screen leaves composition instead
        // of letting it outlive the screen.
        onDispose { mediaPlayer?.release() }
    }

    // Keyed on Unit, so this runs once per entry into composition, not on every state change.
    LaunchedEffect(Unit) {
        ActionButtonComposable(state, mediaPlayer)
    }

    // Fermer l'activité si `isCompleted` est vrai
    LaunchedEffect(state.value.isCompleted) {
        // Restarts on each change of isCompleted; ReminderAutoFinish only acts when the new value
        // is true.
        ReminderAutoFinish(activity, state)
    }

    // True only when plan, big step, small step and big step list are all non-null; it drives the
    // expand and shrink animation below.
    val isDataAvailable by remember(
        state.value.plan,
        state.value.stepBigPlan,
        state.value.stepSmallPlan,
        state.value.stepBigList
    ) {
        mutableStateOf(
            state.value.plan != null &&
                    state.value.stepBigPlan != null &&
                    state.value.stepSmallPlan != null &&
                    state.value.stepBigList != null
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .background(colors.background)
                .animateAppearance(durationMillis = 1000)
                .responsivePadding(
                    start = if (isLargeScreen()) 50.dp else 0.dp,
                    end = if (isLargeScreen()) 50.dp else 0.dp
                )
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            stepSmallPlanTimeDate?.let {
                AppText(
                    modifier = Modifier.wrapContentHeight().horizontalPadding(20.dp),
                    text = it,
                    fontSize = 60,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.text,
                    textAlign = TextAlign.Center
                )
            }
            AppText(
                modifier = Modifier.wrapContentHeight().horizontalPadding(20.dp),
                text = planName,
                fontSize = 35,
                fontWeight = FontWeight.SemiBold,
                color = colors.text,
                textAlign = TextAlign.Center,
                lineHeight = 45.sp
            )
            AppText(
                modifier = Modifier.wrapContentHeight().horizontalPadding(15.dp),
                text = stepBigPlanName,
                fontSize = 18,
                fontWeight = FontWeight.W700,
                color = colors.text,
                textAlign = TextAlign.Center
            )
            state.value.stepSmallPlan?.let {
                // Remembered per step name, so the name is recomputed when the small step changes.
                val stepSmallPlanName = remember(it.stepSmallName) {
                    var name = it.stepSmallName
                    // Names over 150 characters keep their first 149 characters plus three dots,
                    // so a 200-character name is shown as 152 characters.
                    if(name.length > 150) {
                        name = name.substring(0,149) + "..."
                    }
                    name
                }
                // Afficher le nom de la petite étape
                AppText(
                    modifier = Modifier.wrapContentHeight().horizontalPadding(15.dp),
                    text = stepSmallPlanName,
                    fontSize = 15,
                    fontWeight = FontWeight.W700,
                    color = colors.text,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }

            AnimatedVisibility(
                visible = isDataAvailable,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // The content object is rebuilt on each recomposition of this block from the
                // current colors, scope, state, activity and view model, and its invoke is called
                // inside the animated block.
                with(PlanVisibilityContent(
                    colors,
                    scope,
                    state,
                    activity,
                    viewModel
                )) { invoke() }
            }
        }
    }

}
