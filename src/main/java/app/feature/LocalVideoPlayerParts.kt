package app.feature

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import app.icons.IconResource
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The player page's top bar: the project's name under the status bar, nothing in fullscreen. */
@Composable
fun LocalVideoPlayerTopBar(isFullscreen: MutableState<Boolean>, uiState: State<FocsExplorerState>) {
    if (isFullscreen.value) return
    AppText(
        modifier = Modifier.statusBarsPadding().padding(horizontal = 20.dp, vertical = 10.dp),
        text = uiState.value.projectSingle?.projectName,
        fontSize = 16,
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}

/**
 * The player page's body: the video in its aspect ratio (the whole screen in fullscreen), a tap
 * showing the controls for 10 s (rewind, play/pause and forward by 10 s a tap, the progress
 * slider and the fullscreen switch), and under it the video's title and text.
 */
@Composable
fun LocalVideoPlayerContent(
    innerPadding: PaddingValues,
    themeColors: ThemeColors,
    isFullscreen: MutableState<Boolean>,
    showOverlay: MutableState<Boolean>,
    interactionSource: MutableInteractionSource,
    aspectRatio: MutableFloatState,
    uiState: State<FocsExplorerState>,
    isBuffering: MutableState<Boolean>,
    seekAmount: MutableIntState,
    scope: CoroutineScope,
    viewModel: TodoDetailViewModel,
    playPauseIcon: MutableIntState,
    forwardSeekAmount: MutableIntState,
    rewindSeekAmount: MutableIntState,
    durationMs: MutableLongState,
    isLive: MutableState<Boolean>,
    progressFraction: MutableFloatState,
    context: Activity,
    colors: MutableState<Color>,
    videoTitle: String,
    title: String
) {
    val seekCallback = remember(uiState, viewModel) {
        SeekCallback(isBuffering, showOverlay, progressFraction, uiState, durationMs, viewModel)
    }
    LaunchedEffect(showOverlay.value) { hideControlsAfterDelay(showOverlay) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(themeColors.background)
            .padding(if (isFullscreen.value) PaddingValues(0.dp) else innerPadding)
    ) {
        Box(
            modifier = (if (isFullscreen.value) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(aspectRatio.floatValue))
                .background(Color.Black)
                .clickable(interactionSource = interactionSource, indication = null) {
                    showOverlay.value = !showOverlay.value
                },
            contentAlignment = Alignment.Center
        ) {
            AndroidView(
                factory = { viewContext -> PlayerView(viewContext).apply { useController = false } },
                modifier = Modifier.fillMaxSize(),
                update = { playerView -> playerView.player = uiState.value.player }
            )
            if (isBuffering.value) {
                CircularProgressIndicator(color = themeColors.accent)
            }
            // The seconds the pending taps will seek, forward positive.
            if (seekAmount.intValue != 0) {
                AppText(
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = 16.dp),
                    text = (if (seekAmount.intValue > 0) "+" else "") + seekAmount.intValue + "s",
                    fontSize = 16,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
            if (showOverlay.value) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PlayerButton(IconResource.RewindSecond.resId, stringResource(R.string.video_rewind_desc), 48) {
                        rewindSeekAmount.intValue += 1
                        seekAmount.intValue = -10 * rewindSeekAmount.intValue
                        // Taps within handleRewind's 500 ms wait add up to one seek.
                        if (rewindSeekAmount.intValue == 1) scope.launch {
                            handleRewind(uiState, viewModel, rewindSeekAmount)
                            seekAmount.intValue = 0
                        }
                    }
                    PlayerButton(playPauseIcon.intValue, stringResource(R.string.video_play_pause_desc), 64) {
                        uiState.value.player?.let { if (it.isPlaying) it.pause() else it.play() }
                    }
                    PlayerButton(IconResource.ForwardSecond.resId, stringResource(R.string.video_forward_desc), 48) {
                        forwardSeekAmount.intValue += 1
                        seekAmount.intValue = 10 * forwardSeekAmount.intValue
                        if (forwardSeekAmount.intValue == 1) scope.launch {
                            handleForward(uiState, durationMs, viewModel, forwardSeekAmount)
                            seekAmount.intValue = 0
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A live stream has no end, so it shows no position or slider.
                    if (!isLive.value) {
                        AppText(
                            text = formatPlayerTime((progressFraction.floatValue * durationMs.longValue).toLong()),
                            fontSize = 12,
                            color = Color.White
                        )
                        Slider(
                            value = progressFraction.floatValue,
                            onValueChange = seekCallback,
                            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                            colors = SliderDefaults.colors(
                                thumbColor = themeColors.accent,
                                activeTrackColor = themeColors.accent
                            )
                        )
                        AppText(text = formatPlayerTime(durationMs.longValue), fontSize = 12, color = Color.White)
                    } else {
                        Box(Modifier.weight(1f))
                    }
                    PlayerButton(IconResource.FullScreen.resId, stringResource(R.string.video_fullscreen_desc), 32) {
                        toggleFullscreen(isFullscreen, context)
                    }
                }
            }
        }
        if (!isFullscreen.value) {
            AppText(
                modifier = Modifier.padding(start = 22.dp, end = 20.dp, top = 20.dp, bottom = 8.dp),
                text = videoTitle,
                fontSize = 20,
                color = colors.value
            )
            AppText(
                modifier = Modifier.padding(horizontal = 22.dp),
                text = title,
                fontSize = 16,
                color = colors.value
            )
        }
    }
}

@Composable
private fun PlayerButton(iconRes: Int, description: String, size: Int, onClick: () -> Unit) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = description,
        modifier = Modifier
            .clip(RoundedCornerShape(25.dp))
            .clickable(onClick = onClick)
            .padding(6.dp)
            .scaledSize(size),
        tint = Color.White
    )
}

/** 75,000 ms gives "01:15", 3,725,000 ms gives "01:02:05". */
private fun formatPlayerTime(ms: Long): String {
    val seconds = ms.coerceAtLeast(0L) / 1000
    return if (seconds >= 3600) {
        String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    } else {
        String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
