package app.videopreview

import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.annotation.OptIn
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.ui.components.AppText
import app.feature.LoadingIndicator
import components.VideoSeekBar
import app.todo.viewmodel.TodoListViewModel as CreationUiHandler
import app.chat.events.FilesState as DirectoryDialogUiState
import app.files4.EncryptedFileDataSource as DecryptingDataSource
import android.util.Log
import dimens.isLandscapeOrientation
import dimens.scaledInnerPadding
import app.ui.modifier.scaledPadding
import dimens.scaledSidePadding
import app.ui.modifier.scaledSize
import fileutils.getFileSize
import app.chat.events.FilesState as FilesUiState
import app.chat.events.FilesViewModel as VideoPlayerCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.icons.IconResource
import app.icons.LocalThemeColors as LocalAppColors

/**
 * Plays the video of a Files entry. The caller owns isVisible and playWhenReady and sees them
 * change here: back closes the player, reaching the end clears playWhenReady, and opening the
 * directory dialog pauses playback. Full-screen and close requests go to callback. The saved
 * progress fraction and duration in uiStateFiles seed the position, and the player seeks there
 * once it is first ready.
 */
@OptIn(UnstableApi::class)
@Composable
fun showFilesVideo(
    files: Files,
    uiStateFiles: State<FilesUiState>,
    directoryDialogUi: State<DirectoryDialogUiState?>?,
    callback: VideoPlayerCallback,
    isVisible: MutableState<Boolean>,
    accentColor: Color,
    playWhenReady: MutableState<Boolean>
) {
    // Runs the back-press close, the 500 ms hide timers of the seek indicators and the system-bar
    // change made after an orientation update.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val colors = LocalAppColors.current
    // The cast requires the composition's context to be an Activity and throws otherwise. The
    // Activity is needed for requestedOrientation and for its window's insets controller.
    val systemUiState = LocalContext.current as Activity
    // Device orientation, read again on each composition. It differs from isVideoLandscape, which
    // describes the video's own shape; the layout chooses its sizing from both.
    val isLandscape = isLandscapeOrientation()

    // Applied to the PlayerView only in full screen. The aspect button switches ZOOM to FIT and
    // any other value to ZOOM, so the first tap always gives ZOOM.
    val resizeMode = remember { mutableIntStateOf(1) }
    // Width divided by height of the video, e.g. 1920×1080 gives about 1.78. It stays 1f, a
    // square, until the player reports a non-zero size.
    val aspectRatio = remember { mutableStateOf(1f) }
    // Keyed on the URI, so a new video starts at false again. The size listener sets it to true,
    // and until then setOrientationBasedOnVideoSize does nothing and the orientation effect leaves
    // the screen alone.
    val videoDisposed = remember(files.getFilesURI()) { mutableStateOf(false) }
    // The listener counts buffering and ready transitions here, and the full-screen button sets
    // both counts back to zero.
    val initialBufferingCount = remember { mutableStateOf(0) }
    val initialReadyCount = remember { mutableStateOf(0) }
    // Resource id of the centre icon. onIsPlayingChanged and the ended state keep it in step with
    // the player.
    val selectedIcon = remember { mutableIntStateOf(IconResource.Play.resId) }
    // Starts hidden. Taps toggle it, and an effect inside the Box hides it again 3 s after it
    // turns true.
    val isControlsVisible = remember { mutableStateOf(false) }
    val isBuffering = remember { mutableStateOf(false) }
    // While true, both time labels are hidden and the seek thumb shrinks from 8 dp to 1 dp.
    val isDragging = remember { mutableStateOf(false) }
    // Track whether the video is in landscape mode
    val isVideoLandscape = remember(files.getFilesURI()) { mutableStateOf<Boolean?>(null) }
    // Position as a fraction from 0 to 1. It starts from the saved fraction, so the seek bar shows
    // the saved spot before the player has loaded anything.
    val currentPosition = remember { mutableFloatStateOf(uiStateFiles.value.videoProgress) }
    // Duration in milliseconds. It starts from the saved value and is replaced with the player's
    // own duration when playback reaches READY.
    val duration = remember { mutableLongStateOf(uiStateFiles.value.videoDuration) }
    // Turns true on the first READY state and starts the effect that restores the saved position.
    val isPlayerReady = remember { mutableStateOf(false) }
    // Raised by one on each double tap of the rewind or forward area.
    val rewindTapCount = remember { mutableIntStateOf(0) }
    val forwardTapCount = remember { mutableIntStateOf(0) }

    // Media usage with movie content. Passed to the builder with audio focus handling turned on.
    val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
    // The key from the UI state is handed to every chunk's data source. Because it is a remember
    // key, a new key also gives new data source factories.
    val decryptor = uiStateFiles.value.secretKey
    val extractorsFactory = DefaultExtractorsFactory()

    // The file is played as consecutive 500 MB chunks, each read through its own decrypting data source
    val fileSize = files.getFileSize()
    // Integer division plus one. For example, a 1,200,000,000 byte file gives 1,200,000,000 /
    // 524,288,000 = 2, plus 1, so 3 chunks.
    val chunkCount = (fileSize / 524_288_000L).toInt() + 1
    val mediaSources = ArrayList<MediaSource>()
    for (index in 0 until chunkCount) {
        // Chunk index times the chunk size, with the end capped at the file size. For the 3-chunk
        // example the ranges are 0–524,288,000, then 524,288,000–1,048,576,000, then
        // 1,048,576,000–1,200,000,000.
        val start = index * 524_288_000L
        val end = minOf((index + 1) * 524_288_000L, fileSize)
        // Every chunk's MediaItem points at the same URI, so the start and end given to its data
        // source are what set each chunk apart. A null URI from getFilesURI leaves the URI unset.
        val mediaItem = MediaItem.Builder()
            .setUri(files.getFilesURI()?.let { Uri.parse(it) })
            .build()
        // Keyed on the key and the byte range. The same chunk across recompositions keeps the same
        // factory, and each read creates a fresh DecryptingDataSource for that range.
        val dataSourceFactory = remember(decryptor, start, end) {
            DataSource.Factory { DecryptingDataSource(decryptor, start, end) }
        }
        // A progressive source reads the container through the default extractors. The list keeps
        // chunk order, which becomes the player's playlist order.
        mediaSources.add(
            ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
        )
    }

    // Keeps at most 50 s of media buffered and aims for that much. Playback starts after 1 s is
    // buffered and resumes after 2 s once a rebuffer has happened.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(50_000, 50_000, 1_000, 2_000)
        .build()

    // The player is built only on the first composition and whenever the URI changes. Only the
    // mediaSources and loadControl of that composition are used; the lists built by later
    // recompositions are thrown away.
    val exoPlayer = remember(files.getFilesURI()) {
        val builder = ExoPlayer.Builder(context)
        // The true flag makes the player manage audio focus itself, pausing or ducking when
        // another app takes focus.
        builder.setAudioAttributes(audioAttributes, true)
        builder.setLoadControl(loadControl)
        val player = builder.build()
        // Each source is appended to the playlist, so the chunks play one after another as
        // consecutive media items.
        for (mediaSource in mediaSources) {
            player.addMediaSource(mediaSource)
        }
        // Loading starts at once. The caller's flag decides whether playback also starts as soon
        // as the player is ready.
        player.prepare()
        player.playWhenReady = playWhenReady.value
        player
    }

    // Keyed on the flag's value, so it runs at first composition and on every change, including
    // changes made by the listener, the play button and the dialog effect.
    LaunchedEffect(playWhenReady.value) {
        if (playWhenReady.value) exoPlayer.play() else exoPlayer.pause()
    }

    val wasPlayingBeforeDialog = remember { mutableStateOf(false) }
    // Pauses while the directory dialog is open and remembers whether it was playing. When the
    // dialog closes, playback resumes only if the dialog itself paused it, so a video the user had
    // paused stays paused.
    LaunchedEffect(directoryDialogUi?.value?.isDialogOpen) {
        if (directoryDialogUi?.value?.isDialogOpen == true) {
            wasPlayingBeforeDialog.value = playWhenReady.value
            playWhenReady.value = false
            exoPlayer.pause()
        } else if (wasPlayingBeforeDialog.value) {
            wasPlayingBeforeDialog.value = false
            playWhenReady.value = true
            exoPlayer.play()
        }
    }

    val hasStartedPlaying = remember { mutableStateOf(false) }
    val isError = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val showRewindIndicator = remember { mutableStateOf(false) }
    val showForwardIndicator = remember { mutableStateOf(false) }

    // Out of full screen, and once the video size is known, the orientation lock set for a
    // landscape video is removed. It runs again whenever full screen or the play flag changes.
    LaunchedEffect(uiStateFiles.value.isFullScreenActive, playWhenReady.value) {
        if (!uiStateFiles.value.isFullScreenActive && videoDisposed.value) {
            systemUiState.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    // Runs once isPlayerReady turns true. It takes the real duration and seeks to the saved
    // fraction, e.g. 0.5 of 600,000 ms seeks to 300,000 ms.
    LaunchedEffect(isPlayerReady.value) {
        if (isPlayerReady.value) {
            duration.longValue = exoPlayer.duration
            exoPlayer.seekTo((uiStateFiles.value.videoProgress * exoPlayer.duration).toLong())
        }
    }

    // Follows the player's position once a second, as a fraction of its duration once that is known.
    LaunchedEffect(exoPlayer) {
        // Loops until the effect is cancelled, which happens when the composable leaves or a new
        // player replaces this one, because delay is cancellable. The duration stays negative
        // until it is known, hence the guard. The player's duration and position belong to its
        // current media item, so with several chunks the fraction is within the current chunk;
        // e.g. 30,000 ms of 120,000 ms gives 0.25.
        while (true) {
            if (exoPlayer.duration > 0) currentPosition.floatValue = exoPlayer.currentPosition.toFloat() / exoPlayer.duration
            delay(1000)
        }
    }

    // Registered only while the file video is open. Back pauses the player, hides the view through
    // the caller's isVisible flag and asks the callback to close the video.
    if (uiStateFiles.value.isFileVideoOpen) {
        BackHandler {
            scope.launch {
                exoPlayer.pause()
                isVisible.value = false
                callback.closeVideo()
            }
        }
    }

    // Composed after the close handler, so while full screen is active this handler takes the back
    // press first and only leaves full screen. The inner check guards against the state having
    // changed since this handler was composed.
    if (uiStateFiles.value.isFullScreenActive) {
        BackHandler {
            if (uiStateFiles.value.isFullScreenActive) {
                callback.exitFullScreen()
            }
        }
    }

    // Locks the screen to sensor landscape for a wide video and lifts the lock for a tall or
    // square one, then shows or hides the system bars to match uiStateFiles.isFullScreen. It is
    // called from the size listener and from the full-screen button.
    fun setOrientationBasedOnVideoSize(videoWidth: Int, videoHeight: Int) {
        // Before any non-zero size has arrived, the 0×0 size the button may pass would otherwise
        // lift the orientation lock.
        if (!videoDisposed.value) {
            return
        }
        Log.d("VideoPlayerLog", "setOrientationBasedOnVideoSize: Aspect Ratio: ${aspectRatio.value}")
        Log.d(
            "VideoPlayerLog",
            "setOrientationBasedOnVideoSize: isFullScreen: ${uiStateFiles.value.isFullScreen}, isVideoLandscape: ${isVideoLandscape.value}"
        )
        // Strictly greater, so a square video such as 1080×1080 counts as not landscape and leaves
        // the orientation unspecified.
        isVideoLandscape.value = videoWidth > videoHeight
        if (isVideoLandscape.value == true) {
            systemUiState.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            systemUiState.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Reads isFullScreen when the coroutine runs rather than when the function is called. This
        // flag is separate from isFullScreenActive, which drives the layout.
        scope.launch {
            val insetsController = WindowCompat.getInsetsController(systemUiState.window, systemUiState.window.decorView)
            if (uiStateFiles.value.isFullScreen) {
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                insetsController.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    // Keyed on the player, so a new player for a new URI gets its own listener while the old one
    // is cleaned up. Every listener callback writes only Compose state, apart from the orientation
    // call.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // Sizes with a zero width or height carry no usable shape and are skipped, which
                // also avoids dividing by zero.
                if (videoSize.width > 0 && videoSize.height > 0) {
                    aspectRatio.value = videoSize.width.toFloat() / videoSize.height
                    // A known size makes the video's orientation known, so orientation may follow it.
                    videoDisposed.value = true
                    setOrientationBasedOnVideoSize(videoSize.width, videoSize.height)
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // The spinner shows only in BUFFERING and clears on any other state, including
                // IDLE after an error.
                isBuffering.value = playbackState == Player.STATE_BUFFERING
                when (playbackState) {
                    Player.STATE_BUFFERING -> initialBufferingCount.value += 1
                    // The duration becomes known here, and isPlayerReady triggers the one-time
                    // seek to the saved position.
                    Player.STATE_READY -> {
                        initialReadyCount.value += 1
                        duration.longValue = exoPlayer.duration
                        isPlayerReady.value = true
                    }
                    // At the end the play flag is cleared so the effect does not restart playback,
                    // the play icon is shown and the controls appear. Their 3 s auto-hide then
                    // applies.
                    Player.STATE_ENDED -> {
                        playWhenReady.value = false
                        selectedIcon.intValue = IconResource.Play.resId
                        isControlsVisible.value = true
                    }
                }
            }

            // Drives the centre icon from what the player is actually doing, not from the
            // requested flag, so buffering with play requested still shows the play icon.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                selectedIcon.intValue = if (isPlaying) IconResource.Pause.resId else IconResource.Play.resId
                if (isPlaying) {
                    hasStartedPlaying.value = true
                }
            }

            // The error text replaces the centre icon and is drawn over the video. An exception
            // without a message shows an empty text.
            override fun onPlayerError(error: PlaybackException) {
                isError.value = true
                errorMessage.value = error.message ?: ""
            }
        }
        exoPlayer.addListener(listener)
        // The listener is removed before release, so it no longer receives callbacks from a player
        // that is being released.
        onDispose {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
        }
    }

    // Shared by the outer clickable and the side areas. The side areas emit a Release into it
    // themselves when the finger lifts.
    val interactionSource = remember { MutableInteractionSource() }
    val isLongPressed = remember { mutableStateOf(false) }
    // Ends a speed-up. On any release or cancel, the speed returns to 1x, but only when a long
    // press set the flag, so ordinary taps never touch the speed.
    LaunchedEffect(interactionSource, files, isLongPressed) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release || interaction is PressInteraction.Cancel) {
                if (isLongPressed.value) {
                    isLongPressed.value = false
                    exoPlayer.setPlaybackSpeed(1f)
                }
            }
        }
    }

    Column {
        // Fills the screen in full screen. Otherwise it wraps the video and stays clear of the
        // system bars. A tap toggles the controls; a long press only sets the flag, and the 2x
        // speed comes from the side areas' own long-press handlers.
        Box(
            modifier = (if (uiStateFiles.value.isFullScreenActive) Modifier.fillMaxSize() else Modifier.wrapContentSize().systemBarsPadding())
                .background(Color.Transparent)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = { isLongPressed.value = true },
                    onClick = { isControlsVisible.value = !isControlsVisible.value }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Restarts whenever the visibility value changes. Hiding early cancels the pending
            // delay, and a new show starts a fresh 3 s wait.
            LaunchedEffect(isControlsVisible.value) {
                if (isControlsVisible.value) {
                    delay(3000)
                    isControlsVisible.value = false
                }
            }

            // In full screen, a tall video on a landscape device fills the height and a wide video
            // on a portrait device fills the width, each keeping its aspect ratio; otherwise it
            // fills everything. Out of full screen it is rounded, filling the height on a
            // landscape device or for a tall video, and the width otherwise, which includes a
            // video whose size is not yet known.
            val videoModifier = if (uiStateFiles.value.isFullScreenActive) {
                if (isLandscape && isVideoLandscape.value == false) {
                    Modifier.fillMaxHeight().aspectRatio(aspectRatio.value)
                } else if (!isLandscape && isVideoLandscape.value == true) {
                    Modifier.fillMaxWidth().aspectRatio(aspectRatio.value)
                } else {
                    Modifier.fillMaxSize()
                }
            } else if (isLandscape) {
                Modifier.fillMaxHeight().aspectRatio(aspectRatio.value).clip(RoundedCornerShape(10))
            } else if (isVideoLandscape.value == false) {
                Modifier.fillMaxHeight().aspectRatio(aspectRatio.value).clip(RoundedCornerShape(10))
            } else {
                Modifier.fillMaxWidth().aspectRatio(aspectRatio.value).clip(RoundedCornerShape(10))
            }

            // The PlayerView is created once and bound to the remembered player. Its own
            // controller is off, since the Compose overlay replaces it. update runs again when the
            // state it reads changes, applying the chosen resize mode only in full screen and FIT
            // otherwise.
            AndroidView(
                factory = { viewContext ->
                    PlayerView(viewContext).apply {
                        player = exoPlayer
                        useController = false
                    }
                },
                modifier = videoModifier,
                update = { playerView ->
                    playerView.resizeMode = if (uiStateFiles.value.isFullScreenActive) {
                        resizeMode.intValue
                    } else {
                        AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                }
            )

            // Drawn centred over the video while the player is in BUFFERING.
            if (isBuffering.value) {
                LoadingIndicator(color = accentColor, size = 20, strokeWidth = 3)
            }

            // Rewind area, centre button or spacer, and forward area, laid out in a row centred
            // over the video.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left area. A double tap seeks back by the player's seek-back increment, which
                // this builder leaves at its default, and shows the rewind icon for 500 ms. A long
                // press plays at 2x, and a single tap toggles the controls.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .pointerInput(Unit) {
                            // onPress waits until the finger lifts or the gesture is cancelled,
                            // then emits a Release built around a new Press at the tap position.
                            // The collector restores the speed only if a long press happened.
                            detectTapGestures(
                                onDoubleTap = {
                                    showRewindIndicator.value = true
                                    rewindTapCount.intValue += 1
                                    exoPlayer.seekBack()
                                    scope.launch {
                                        delay(500)
                                        showRewindIndicator.value = false
                                    }
                                },
                                onLongPress = {
                                    isLongPressed.value = true
                                    exoPlayer.setPlaybackSpeed(2f)
                                },
                                // The release reaches the outer source's collector, which restores the speed.
                                onPress = { tryAwaitRelease(); interactionSource.emit(PressInteraction.Release(PressInteraction.Press(it))) },
                                onTap = { isControlsVisible.value = !isControlsVisible.value }
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Fades from opaque to clear every 500 ms and runs all the time. The icon uses
                    // it only during the 500 ms window after a double tap, so it fades about once
                    // each time.
                    val rewindAlpha by rememberInfiniteTransition().animateFloat(
                        initialValue = 1f,
                        targetValue = 0f,
                        animationSpec = infiniteRepeatable(tween(500, easing = LinearEasing), RepeatMode.Restart),
                        label = ""
                    )
                    Box(contentAlignment = Alignment.Center) {
                        // A transparent tint keeps the 120 dp icon in the layout while it is
                        // hidden, so the tap area does not change size.
                        Icon(
                            painter = painterResource(IconResource.Rewind.resId),
                            contentDescription = stringResource(2131887154),
                            modifier = Modifier
                                .scaledPadding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(25.dp))
                                .scaledSize(120.dp)
                                .scaledPadding(horizontal = 5.dp),
                            tint = if (showRewindIndicator.value) colors.contentColor.copy(alpha = rewindAlpha) else Color.Transparent
                        )
                    }
                }

                // The centre button is shown only when the controls are visible, the player is not
                // buffering and there is no error. Otherwise a spacer takes its place.
                if (!isBuffering.value && isControlsVisible.value && !isError.value) {
                    Icon(
                        painter = painterResource(selectedIcon.intValue),
                        contentDescription = stringResource(2131887051),
                        modifier = Modifier
                            .background(colors.surfaceColor.copy(alpha = 0.7f), RoundedCornerShape(25.dp))
                            .scaledPadding(horizontal = 5.dp)
                            .clip(RoundedCornerShape(25.dp))
                            .scaledSize(80.dp)
                            .clickable(onClick = {
                                // An ended video starts again from its beginning, and the shared flag follows the player.
                                if (exoPlayer.playbackState == Player.STATE_ENDED) exoPlayer.seekTo(0, 0L)
                                if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
                                playWhenReady.value = exoPlayer.playWhenReady
                                isControlsVisible.value = true
                            })
                            .scaledPadding(horizontal = 5.dp),
                        tint = colors.contentColor
                    )
                } else {
                    // The weighted spacer keeps the rewind and forward areas apart while the
                    // button is hidden.
                    Spacer(Modifier.weight(1f))
                }

                // Right area, matching the left one but seeking forward by the player's default
                // seek-forward increment.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .pointerInput(Unit) {
                            detectTapGestures(
                                onDoubleTap = {
                                    showForwardIndicator.value = true
                                    forwardTapCount.intValue += 1
                                    if (exoPlayer.currentPosition < duration.longValue) {
                                        exoPlayer.seekForward()
                                    }
                                    scope.launch {
                                        delay(500)
                                        showForwardIndicator.value = false
                                    }
                                },
                                onLongPress = {
                                    isLongPressed.value = true
                                    exoPlayer.setPlaybackSpeed(2f)
                                },
                                // The release reaches the outer source's collector, which restores the speed.
                                onPress = { tryAwaitRelease(); interactionSource.emit(PressInteraction.Release(PressInteraction.Press(it))) },
                                onTap = { isControlsVisible.value = !isControlsVisible.value }
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Same 500 ms repeating fade as the rewind indicator, used only while the
                    // forward indicator shows.
                    val forwardAlpha by rememberInfiniteTransition().animateFloat(
                        initialValue = 1f,
                        targetValue = 0f,
                        animationSpec = infiniteRepeatable(tween(500, easing = LinearEasing), RepeatMode.Restart),
                        label = ""
                    )
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            painter = painterResource(IconResource.Forward.resId),
                            contentDescription = stringResource(2131886611),
                            modifier = Modifier
                                .scaledPadding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(25.dp))
                                .scaledSize(120.dp)
                                .scaledPadding(horizontal = 5.dp),
                            tint = if (showForwardIndicator.value) colors.contentColor.copy(alpha = forwardAlpha) else Color.Transparent
                        )
                    }
                }
            }

            // Bottom bar. Out of full screen, only its bottom corners are rounded, to match the
            // video's rounded frame. The empty clickable takes taps on the bar, so they do not
            // toggle the controls underneath.
            if (isControlsVisible.value) {
                Row(
                    modifier = (if (!uiStateFiles.value.isFullScreenActive) {
                        Modifier.clip(RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp))
                    } else {
                        Modifier
                    })
                        .fillMaxWidth()
                        .clickable(onClick = {})
                        .background(colors.surfaceColor.copy(alpha = 0.7f))
                        .align(Alignment.BottomCenter)
                        .scaledInnerPadding(10.dp, 3.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only in full screen, since the resize mode is ignored otherwise. Each tap
                    // switches between ZOOM and FIT.
                    if (uiStateFiles.value.isFullScreenActive) {
                        Icon(
                            painter = painterResource(IconResource.AspectRatio.resId),
                            contentDescription = stringResource(2131887427),
                            modifier = Modifier
                                .scaledSidePadding(end = 10.dp)
                                .clip(RoundedCornerShape(25.dp))
                                .scaledSize(30.dp)
                                .clickable(onClick = {
                                    resizeMode.intValue =
                                        if (resizeMode.intValue == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                                            AspectRatioFrameLayout.RESIZE_MODE_FIT
                                        } else {
                                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                                        }
                                })
                                .scaledPadding(horizontal = 3.dp),
                            tint = colors.contentColor
                        )
                    }

                    if (!isDragging.value) {
                        // Fraction times duration gives milliseconds, then whole seconds; e.g.
                        // 0.25 of 120,000 ms is 30 s, shown as 00:30. Hours appear only from one
                        // hour on; 3,725 s shows as 01:02:05.
                        val positionSeconds = (currentPosition.floatValue * duration.longValue).toLong() / 1000
                        val hours = positionSeconds / 3600
                        val minutes = positionSeconds / 60 % 60
                        val seconds = positionSeconds % 60
                        val positionText = if (hours > 0L) {
                            String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        } else {
                            String.format("%02d:%02d", minutes, seconds)
                        }
                        AppText(
                            modifier = Modifier.scaledSidePadding(start = 5.dp, end = 15.dp),
                            text = positionText,
                            fontSize = 13,
                            color = colors.contentColor
                        )
                    }

                    // The value is clamped to 0–1 for the bar. Moving it updates the fraction at
                    // once and seeks to fraction times duration in the current media item; e.g.
                    // 0.5 of 120,000 ms seeks to 60,000 ms.
                    VideoSeekBar(
                        value = currentPosition.floatValue.coerceIn(0f, 1f),
                        onValueChange = { value ->
                            currentPosition.floatValue = value
                            exoPlayer.seekTo((value * duration.longValue).toLong())
                        },
                        modifier = Modifier.weight(1f),
                        thumbSize = if (!isDragging.value) 8.dp else 1.dp,
                        activeColor = accentColor,
                        thumbColor = accentColor
                    )

                    if (!isDragging.value) {
                        // Same formatting as the position label, using the total duration; 0 ms
                        // before the duration is known shows 00:00.
                        val durationSeconds = duration.longValue / 1000
                        val hours = durationSeconds / 3600
                        val minutes = durationSeconds / 60 % 60
                        val seconds = durationSeconds % 60
                        val durationText = if (hours > 0L) {
                            String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        } else {
                            String.format("%02d:%02d", minutes, seconds)
                        }
                        AppText(
                            modifier = Modifier.scaledSidePadding(start = 15.dp),
                            text = durationText,
                            fontSize = 13,
                            color = colors.contentColor
                        )
                    }

                    // Shown only while a directory dialog state exists. A click passes the current
                    // fraction and duration to the callback, clears both counters and reapplies
                    // the orientation from the player's current video size.
                    if (directoryDialogUi?.value != null) {
                        Icon(
                            painter = painterResource(IconResource.FullScreen.resId),
                            contentDescription = stringResource(2131887422),
                            modifier = Modifier
                                .scaledSidePadding(start = 10.dp)
                                .clip(RoundedCornerShape(25.dp))
                                .scaledSize(30.dp)
                                .clickable(onClick = {
                                    callback.toggleFullScreen(currentPosition.floatValue, duration.longValue)
                                    initialBufferingCount.value = 0
                                    initialReadyCount.value = 0
                                    setOrientationBasedOnVideoSize(exoPlayer.videoSize.width, exoPlayer.videoSize.height)
                                })
                                .scaledPadding(horizontal = 3.dp),
                            tint = colors.contentColor
                        )
                    }
                }
            }

            // Drawn last in the Box, so the error message sits over the video and the controls.
            if (isError.value) {
                Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                    AppText(
                        text = errorMessage.value,
                        fontSize = 20,
                        fontWeight = FontWeight.Bold,
                        color = colors.contentColor
                    )
                }
            }
        }
    }
}

@OptIn(UnstableApi::class)
@Composable
fun showTodoVideo(
    todo: Todo,
    uiStateFiles: State<FilesUiState>,
    directoryDialogUi: State<DirectoryDialogUiState?>?,
    callback: VideoPlayerCallback,
    creationUi: CreationUiHandler,
    isVisible: MutableState<Boolean>,
    accentColor: Color,
    playWhenReady: MutableState<Boolean>
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val colors = LocalAppColors.current
    // The cast to Activity is required here too, for the orientation and system-bar changes.
    val systemUiState = LocalContext.current as Activity
    val isLandscape = isLandscapeOrientation()

    val resizeMode = remember { mutableIntStateOf(1) }
    val aspectRatio = remember { mutableStateOf(1f) }
    val selectedIcon = remember { mutableIntStateOf(IconResource.Play.resId) }
    val isControlsVisible = remember { mutableStateOf(false) }
    val isBuffering = remember { mutableStateOf(false) }
    val isDragging = remember { mutableStateOf(false) }
    val videoDisposed = remember(todo.getVideoTodo()?.getVideoFilesURI()) { mutableStateOf(false) }
    val initialBufferingCount = remember { mutableStateOf(0) }
    val initialReadyCount = remember { mutableStateOf(0) }
    // Track whether the video is in landscape mode
    val isVideoLandscape = remember(todo.getVideoTodo()?.getVideoFilesURI()) { mutableStateOf<Boolean?>(null) }
    // Seeded from the same saved progress and duration fields as the file player.
    val currentPosition = remember { mutableFloatStateOf(uiStateFiles.value.videoProgress) }
    val duration = remember { mutableLongStateOf(uiStateFiles.value.videoDuration) }
    val isPlayerReady = remember { mutableStateOf(false) }
    val rewindTapCount = remember { mutableIntStateOf(0) }
    val forwardTapCount = remember { mutableIntStateOf(0) }

    val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
    val decryptor = uiStateFiles.value.secretKey
    val extractorsFactory = DefaultExtractorsFactory()

    // The file is played as consecutive 500 MB chunks, each read through its own decrypting data source
    val fileSize = getFileSize(todo.getVideoTodo()?.getVideoFilesURI() ?: "")
    val chunkCount = (fileSize / 524_288_000L).toInt() + 1
    val mediaSources = ArrayList<MediaSource>()
    for (index in 0 until chunkCount) {
        val start = index * 524_288_000L
        val end = minOf((index + 1) * 524_288_000L, fileSize)
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(todo.getVideoTodo()?.getVideoFilesURI() ?: ""))
            .build()
        // Each chunk's factory is remembered by key and byte range, so recompositions reuse it.
        val dataSourceFactory = remember(decryptor, start, end) {
            DataSource.Factory { DecryptingDataSource(decryptor, start, end) }
        }
        mediaSources.add(
            ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
        )
    }

    // Same buffering limits as the file player: a 50 s buffer, playback after 1 s buffered, and 2
    // s after a rebuffer.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(50_000, 50_000, 1_000, 2_000)
        .build()

    val exoPlayer = remember(todo.getVideoTodo()?.getVideoFilesURI()) {
        val builder = ExoPlayer.Builder(context)
        builder.setAudioAttributes(audioAttributes, true)
        builder.setLoadControl(loadControl)
        val player = builder.build()
        for (mediaSource in mediaSources) {
            player.addMediaSource(mediaSource)
        }
        player.prepare()
        player.playWhenReady = playWhenReady.value
        player
    }

    // Keeps the player in step with the caller's play flag on every change.
    LaunchedEffect(playWhenReady.value) {
        if (playWhenReady.value) exoPlayer.play() else exoPlayer.pause()
    }

    val wasPlayingBeforeDialog = remember { mutableStateOf(false) }
    // Pauses while the directory dialog is open and resumes afterwards only if the dialog was what
    // paused it.
    LaunchedEffect(directoryDialogUi?.value?.isDialogOpen) {
        if (directoryDialogUi?.value?.isDialogOpen == true) {
            wasPlayingBeforeDialog.value = playWhenReady.value
            playWhenReady.value = false
            exoPlayer.pause()
        } else if (wasPlayingBeforeDialog.value) {
            wasPlayingBeforeDialog.value = false
            playWhenReady.value = true
            exoPlayer.play()
        }
    }

    val hasStartedPlaying = remember { mutableStateOf(false) }
    val isError = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val showRewindIndicator = remember { mutableStateOf(false) }
    val showForwardIndicator = remember { mutableStateOf(false) }

    // Lifts the orientation lock once full screen ends, provided the video size has been seen.
    LaunchedEffect(uiStateFiles.value.isFullScreenActive, playWhenReady.value) {
        if (!uiStateFiles.value.isFullScreenActive && videoDisposed.value) {
            systemUiState.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    // Seeks to the saved fraction of the real duration once the player is first ready.
    LaunchedEffect(isPlayerReady.value) {
        if (isPlayerReady.value) {
            duration.longValue = exoPlayer.duration
            exoPlayer.seekTo((uiStateFiles.value.videoProgress * exoPlayer.duration).toLong())
        }
    }

    // Follows the player's position once a second, as a fraction of its duration once that is known.
    LaunchedEffect(exoPlayer) {
        // Polls once a second until cancelled, guarding against the unknown duration before it is
        // set.
        while (true) {
            if (exoPlayer.duration > 0) currentPosition.floatValue = exoPlayer.currentPosition.toFloat() / exoPlayer.duration
            delay(1000)
        }
    }

    if (uiStateFiles.value.isTodoVideoOpen) {
        BackHandler {
            scope.launch {
                exoPlayer.pause()
                isVisible.value = false
                callback.closeVideo()
            }
        }
    }

    // Takes precedence over the close handler while full screen is active, because it is composed
    // later.
    if (uiStateFiles.value.isFullScreenActive) {
        BackHandler {
            if (uiStateFiles.value.isFullScreenActive) {
                callback.exitFullScreen()
            }
        }
    }

    // Same orientation and system-bar logic as the file player, ignored until a non-zero size has
    // been seen.
    fun setOrientationBasedOnVideoSize(videoWidth: Int, videoHeight: Int) {
        if (!videoDisposed.value) {
            return
        }
        Log.d("VideoPlayerLog", "setOrientationBasedOnVideoSize: Aspect Ratio: ${aspectRatio.value}")
        Log.d(
            "VideoPlayerLog",
            "setOrientationBasedOnVideoSize: isFullScreen: ${uiStateFiles.value.isFullScreen}, isVideoLandscape: ${isVideoLandscape.value}"
        )
        // A square video counts as not landscape.
        isVideoLandscape.value = videoWidth > videoHeight
        if (isVideoLandscape.value == true) {
            systemUiState.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            systemUiState.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        scope.launch {
            val insetsController = WindowCompat.getInsetsController(systemUiState.window, systemUiState.window.decorView)
            if (uiStateFiles.value.isFullScreen) {
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                insetsController.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    // Same listener lifecycle as the file player: removed, then the player released on dispose.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                if (videoSize.width > 0 && videoSize.height > 0) {
                    aspectRatio.value = videoSize.width.toFloat() / videoSize.height
                    // A known size makes the video's orientation known, so orientation may follow it.
                    videoDisposed.value = true
                    setOrientationBasedOnVideoSize(videoSize.width, videoSize.height)
                }
            }

            // Unlike the file player, buffering and ready transitions are not counted here.
            override fun onPlaybackStateChanged(playbackState: Int) {
                isBuffering.value = playbackState == Player.STATE_BUFFERING
                when (playbackState) {
                    Player.STATE_READY -> {
                        duration.longValue = exoPlayer.duration
                        isPlayerReady.value = true
                    }
                    Player.STATE_ENDED -> {
                        playWhenReady.value = false
                        selectedIcon.intValue = IconResource.Play.resId
                        isControlsVisible.value = true
                        creationUi.onVideoCompleted(todo)
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                selectedIcon.intValue = if (isPlaying) IconResource.Pause.resId else IconResource.Play.resId
                if (isPlaying) {
                    hasStartedPlaying.value = true
                }
            }

            // Errors show the exception's message, or an empty text when it has none.
            override fun onPlayerError(error: PlaybackException) {
                isError.value = true
                errorMessage.value = error.message ?: ""
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    val isLongPressed = remember { mutableStateOf(false) }
    LaunchedEffect(interactionSource, todo, isLongPressed) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release || interaction is PressInteraction.Cancel) {
                if (isLongPressed.value) {
                    isLongPressed.value = false
                    exoPlayer.setPlaybackSpeed(1f)
                }
            }
        }
    }

    Column {
        // Same outer container as the file player: full size in full screen, otherwise wrapped and
        // padded for the system bars.
        Box(
            modifier = (if (uiStateFiles.value.isFullScreenActive) Modifier.fillMaxSize() else Modifier.wrapContentSize().systemBarsPadding())
                .background(Color.Transparent)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = { isLongPressed.value = true },
                    onClick = { isControlsVisible.value = !isControlsVisible.value }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Hides the controls 3 s after they become visible.
            LaunchedEffect(isControlsVisible.value) {
                if (isControlsVisible.value) {
                    delay(3000)
                    isControlsVisible.value = false
                }
            }

            // Same sizing rules as the file player, chosen from the device orientation, the
            // video's shape and full-screen mode.
            val videoModifier = if (uiStateFiles.value.isFullScreenActive) {
                if (isLandscape && isVideoLandscape.value == false) {
                    Modifier.fillMaxHeight().aspectRatio(aspectRatio.value)
                } else if (!isLandscape && isVideoLandscape.value == true) {
                    Modifier.fillMaxWidth().aspectRatio(aspectRatio.value)
                } else {
                    Modifier.fillMaxSize()
                }
            } else if (isLandscape) {
                Modifier.fillMaxHeight().aspectRatio(aspectRatio.value).clip(RoundedCornerShape(10))
            } else if (isVideoLandscape.value == false) {
                Modifier.fillMaxHeight().aspectRatio(aspectRatio.value).clip(RoundedCornerShape(10))
            } else {
                Modifier.fillMaxWidth().aspectRatio(aspectRatio.value).clip(RoundedCornerShape(10))
            }

            // Created once with the built-in controller off. The resize mode applies only in full
            // screen.
            AndroidView(
                factory = { viewContext ->
                    PlayerView(viewContext).apply {
                        player = exoPlayer
                        useController = false
                    }
                },
                modifier = videoModifier,
                update = { playerView ->
                    playerView.resizeMode = if (uiStateFiles.value.isFullScreenActive) {
                        resizeMode.intValue
                    } else {
                        AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                }
            )

            if (isBuffering.value) {
                LoadingIndicator(color = accentColor, size = 20, strokeWidth = 3)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Rewind area: double tap to seek back, long press for 2x speed, with release
                // handling through the shared interaction source.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .pointerInput(Unit) {
                            detectTapGestures(
                                onDoubleTap = {
                                    showRewindIndicator.value = true
                                    rewindTapCount.intValue += 1
                                    exoPlayer.seekBack()
                                    scope.launch {
                                        delay(500)
                                        showRewindIndicator.value = false
                                    }
                                },
                                onLongPress = {
                                    isLongPressed.value = true
                                    exoPlayer.setPlaybackSpeed(2f)
                                },
                                // The release reaches the outer source's collector, which restores the speed.
                                onPress = { tryAwaitRelease(); interactionSource.emit(PressInteraction.Release(PressInteraction.Press(it))) },
                                onTap = { isControlsVisible.value = !isControlsVisible.value }
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    val rewindAlpha by rememberInfiniteTransition().animateFloat(
                        initialValue = 1f,
                        targetValue = 0f,
                        animationSpec = infiniteRepeatable(tween(500, easing = LinearEasing), RepeatMode.Restart),
                        label = ""
                    )
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            painter = painterResource(IconResource.Rewind.resId),
                            contentDescription = stringResource(2131887154),
                            modifier = Modifier
                                .scaledPadding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(25.dp))
                                .scaledSize(120.dp)
                                .scaledPadding(horizontal = 5.dp),
                            tint = if (showRewindIndicator.value) colors.contentColor.copy(alpha = rewindAlpha) else Color.Transparent
                        )
                    }
                }

                // The play button restarts an ended playlist from the first chunk, then writes the
                // player's own play flag back to the caller's state.
                if (!isBuffering.value && isControlsVisible.value && !isError.value) {
                    Icon(
                        painter = painterResource(selectedIcon.intValue),
                        contentDescription = stringResource(2131887051),
                        modifier = Modifier
                            .background(colors.surfaceColor.copy(alpha = 0.7f), RoundedCornerShape(25.dp))
                            .scaledPadding(horizontal = 5.dp)
                            .clip(RoundedCornerShape(25.dp))
                            .scaledSize(80.dp)
                            .clickable(onClick = {
                                // An ended video starts again from its beginning, and the shared flag follows the player.
                                if (exoPlayer.playbackState == Player.STATE_ENDED) exoPlayer.seekTo(0, 0L)
                                if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
                                playWhenReady.value = exoPlayer.playWhenReady
                                isControlsVisible.value = true
                            })
                            .scaledPadding(horizontal = 5.dp),
                        tint = colors.contentColor
                    )
                } else {
                    Spacer(Modifier.weight(1f))
                }

                // Forward area, skipping the seek once the position has reached the known
                // duration.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .pointerInput(Unit) {
                            detectTapGestures(
                                onDoubleTap = {
                                    showForwardIndicator.value = true
                                    forwardTapCount.intValue += 1
                                    if (exoPlayer.currentPosition < duration.longValue) {
                                        exoPlayer.seekForward()
                                    }
                                    scope.launch {
                                        delay(500)
                                        showForwardIndicator.value = false
                                    }
                                },
                                onLongPress = {
                                    isLongPressed.value = true
                                    exoPlayer.setPlaybackSpeed(2f)
                                },
                                // The release reaches the outer source's collector, which restores the speed.
                                onPress = { tryAwaitRelease(); interactionSource.emit(PressInteraction.Release(PressInteraction.Press(it))) },
                                onTap = { isControlsVisible.value = !isControlsVisible.value }
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    val forwardAlpha by rememberInfiniteTransition().animateFloat(
                        initialValue = 1f,
                        targetValue = 0f,
                        animationSpec = infiniteRepeatable(tween(500, easing = LinearEasing), RepeatMode.Restart),
                        label = ""
                    )
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            painter = painterResource(IconResource.Forward.resId),
                            contentDescription = stringResource(2131886611),
                            modifier = Modifier
                                .scaledPadding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(25.dp))
                                .scaledSize(120.dp)
                                .scaledPadding(horizontal = 5.dp),
                            tint = if (showForwardIndicator.value) colors.contentColor.copy(alpha = forwardAlpha) else Color.Transparent
                        )
                    }
                }
            }

            // Bottom bar with the same tap swallowing and corner rounding as the file player.
            if (isControlsVisible.value) {
                Row(
                    modifier = (if (!uiStateFiles.value.isFullScreenActive) {
                        Modifier.clip(RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp))
                    } else {
                        Modifier
                    })
                        .fillMaxWidth()
                        .clickable(onClick = {})
                        .background(colors.surfaceColor.copy(alpha = 0.7f))
                        .align(Alignment.BottomCenter)
                        .scaledInnerPadding(10.dp, 3.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (uiStateFiles.value.isFullScreenActive) {
                        Icon(
                            painter = painterResource(IconResource.AspectRatio.resId),
                            contentDescription = stringResource(2131887427),
                            modifier = Modifier
                                .scaledSidePadding(end = 10.dp)
                                .clip(RoundedCornerShape(25.dp))
                                .scaledSize(30.dp)
                                .clickable(onClick = {
                                    resizeMode.intValue =
                                        if (resizeMode.intValue == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                                            AspectRatioFrameLayout.RESIZE_MODE_FIT
                                        } else {
                                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                                        }
                                })
                                .scaledPadding(horizontal = 3.dp),
                            tint = colors.contentColor
                        )
                    }

                    if (!isDragging.value) {
                        // Converts the fraction into m:ss or h:mm:ss text; e.g. 0.5 of 7,400,000
                        // ms is 3,700 s, shown as 01:01:40.
                        val positionSeconds = (currentPosition.floatValue * duration.longValue).toLong() / 1000
                        val hours = positionSeconds / 3600
                        val minutes = positionSeconds / 60 % 60
                        val seconds = positionSeconds % 60
                        val positionText = if (hours > 0L) {
                            String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        } else {
                            String.format("%02d:%02d", minutes, seconds)
                        }
                        AppText(
                            modifier = Modifier.scaledSidePadding(start = 5.dp, end = 15.dp),
                            text = positionText,
                            fontSize = 13,
                            color = colors.contentColor
                        )
                    }

                    // Seeks within the current media item to fraction times duration.
                    VideoSeekBar(
                        value = currentPosition.floatValue.coerceIn(0f, 1f),
                        onValueChange = { value ->
                            currentPosition.floatValue = value
                            exoPlayer.seekTo((value * duration.longValue).toLong())
                        },
                        modifier = Modifier.weight(1f),
                        thumbSize = if (!isDragging.value) 8.dp else 1.dp,
                        activeColor = accentColor,
                        thumbColor = accentColor
                    )

                    if (!isDragging.value) {
                        val durationSeconds = duration.longValue / 1000
                        val hours = durationSeconds / 3600
                        val minutes = durationSeconds / 60 % 60
                        val seconds = durationSeconds % 60
                        val durationText = if (hours > 0L) {
                            String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        } else {
                            String.format("%02d:%02d", minutes, seconds)
                        }
                        AppText(
                            modifier = Modifier.scaledSidePadding(start = 15.dp),
                            text = durationText,
                            fontSize = 13,
                            color = colors.contentColor
                        )
                    }

                    // Shown in every case, unlike the file player. It hands position and duration
                    // to the callback, clears both counters and reapplies the orientation from the
                    // current video size.
                    Icon(
                        painter = painterResource(IconResource.FullScreen.resId),
                        contentDescription = stringResource(2131887422),
                        modifier = Modifier
                            .scaledSidePadding(start = 10.dp)
                            .clip(RoundedCornerShape(25.dp))
                            .scaledSize(30.dp)
                            .clickable(onClick = {
                                callback.toggleFullScreen(currentPosition.floatValue, duration.longValue)
                                initialBufferingCount.value = 0
                                initialReadyCount.value = 0
                                setOrientationBasedOnVideoSize(exoPlayer.videoSize.width, exoPlayer.videoSize.height)
                            })
                            .scaledPadding(horizontal = 3.dp),
                        tint = colors.contentColor
                    )
                }
            }

            // The error message is laid over everything else in the Box.
            if (isError.value) {
                Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                    AppText(
                        text = errorMessage.value,
                        fontSize = 20,
                        fontWeight = FontWeight.Bold,
                        color = colors.contentColor
                    )
                }
            }
        }
    }
}
