package app.activity

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.icons.IconResource
import app.icons.ThemeLocals
import app.buttons.iconButton
import app.countries.styledText as StyledTextUI
import app.serial.DividerComposable
import app.util.toColor
import app.todo.ui3.DrawHeader
import app.todo.ui3.DrawTodoItem
import app.actions.ClickActions
import app.project.sheet.ProjectCoroutineLauncher
import androidx.compose.ui.res.stringResource
import com.veldelix.focs.R
import app.util.animateAppearance
import app.ui.isTablet
import app.ui.modifier.scaledHeight
import app.ui.modifier.responsiveSymmetricPadding as scaledHorizontalPadding
import app.ui.modifier.scaledPadding
import feature.todo.reminder.ReminderTodoViewModel

// View for Reminder Ringer
@Composable
fun TodoDetailScreen(viewModel: ReminderTodoViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState
    // The cast throws a ClassCastException if the composition's context is not an Activity itself.
    val context = LocalContext.current as Activity
    val surface = ThemeLocals.current
    val coroutineScope = rememberCoroutineScope()
    // Because remember has no key, the preference is read once while this screen stays composed,
    // so a theme change made meanwhile is not picked up.
    val isDark = remember { context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false) }
    // Created once per composition and passed to the sound continuation below; MediaPlayer.create
    // returns null if the player cannot be set up.
    val mediaPlayer = remember { MediaPlayer.create(context, R.raw.download) }

    // With no key, the colour is fixed at first composition, so a project that loads later does
    // not change it; a null colorRandom falls back to the theme accent.
    val projectColorForLeftVerticalLine by remember {mutableStateOf(uiState.value.projectSingle.colorRandom?.toColor() ?: surface.accent()) }
    val projectName = uiState.value.projectSingle.projectName
    // Keyed on projectName, so the remembered value resets whenever the name in uiState changes.
    val projectNameValue by remember(projectName) { mutableStateOf(projectName) }
    val todoName = uiState.value.todoSingleLive.todoName
    // Kept as a MutableState rather than delegated, because DrawHeader receives the state object
    // itself.
    val todoNameValue = remember(todoName) { mutableStateOf(todoName) }
    val todoTime = uiState.value.todoSingleLive.timeValue
    val todoDate = uiState.value.todoSingleLive.dateValue
    // A non-empty time wins; otherwise the stored date (yyyy/MM/dd) is shown as it is.
    // The value is recomputed only when either input changes.
    val timeOrDate by remember(todoTime, todoDate) {mutableStateOf( if(todoTime !="") todoTime else todoDate)}

    // The Unit key makes this run only once when the screen enters composition, and it is
    // cancelled when the screen leaves.
    LaunchedEffect(Unit) {ReminderSoundContinuation(uiState, mediaPlayer, null).invokeSuspend(Unit)}

    Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.Center) {
        // Tablets get 50dp above and below the column; phones get none.
        val topPadding = if (isTablet()) 50.dp else 0.dp
        val bottomPadding = if (isTablet()) 50.dp else 0.dp
        Column (modifier = Modifier.background(surface.surface()).animateAppearance(durationMillis = 1000).scaledPadding(top = topPadding, bottom = bottomPadding).fillMaxWidth().wrapContentSize(Alignment.Center),verticalArrangement = Arrangement.Center,horizontalAlignment = Alignment.CenterHorizontally) {
            // The !! is needed because a delegated property cannot be smart-cast after the null
            // check.
            if (timeOrDate != null) StyledTextUI(Modifier.wrapContentHeight().scaledHorizontalPadding(20),timeOrDate!!,fontSize = 60,fontWeight = FontWeight.SemiBold,color = surface.text(),maxLines = 3)
            if (projectNameValue != null) StyledTextUI(Modifier.wrapContentHeight().scaledHorizontalPadding(10), projectNameValue!!,fontSize = 35,fontWeight = FontWeight.SemiBold,color = surface.text(),maxLines = 3,lineHeight = 45.sp)
            when (uiState.value.todoSingleLive.todoType) {
                "onlyTodo" -> {DrawHeader(todoNameValue,uiState,surface)}
                "webTodo" -> {DrawTodoItem(todo = uiState.value.todoSingleLive,uiState = uiState,colors = surface,color =  projectColorForLeftVerticalLine,showCheckBox = false)}
            }
            Row(modifier = Modifier.wrapContentHeight().scaledHorizontalPadding(20),horizontalArrangement = Arrangement.SpaceBetween,verticalAlignment = Alignment.CenterVertically) {
                // The ClickActions object itself is the click handler, built with this screen's
                // scope, context, state and code 5.
                iconButton(
                    modifier = Modifier.wrapContentHeight(), iconRes = IconResource.Close.resId, iconDescription = stringResource(
                        R.string.dismiss_reminder
                    ), backgroundColor = surface.secondary(), tint = surface.secondary(), iconSize = 50, contentPadding = 10.dp, borderWidth = 0.dp, margin = 0.dp,
                    onClick = ClickActions(coroutineScope, 5, context, uiState))
                // Separates the two buttons at a scaled height matching their 50-unit icons.
                DividerComposable(Modifier.scaledHeight(50))
                // The launcher is built anew on each click with code 1 and invoked at once.
                iconButton(
                    modifier = Modifier.wrapContentHeight(),iconRes = IconResource.Tick.resId, iconDescription = stringResource(
                        R.string.complete_reminder
                    ), backgroundColor =  surface.accent(), tint = surface.accent(), iconSize = 50, contentPadding = 10.dp, borderWidth = 0.dp, margin = 0.dp,
                    onClick = { ProjectCoroutineLauncher(coroutineScope,uiState,viewModel,context, 1).invoke() })
            }

        }

    }
}
