package app.videopreview

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import app.di3.focsComponent
import app.di3.settle
import app.files4.EncryptedFileDataSource
import app.secure2.LocalPerformSecureRepository
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import perform.secure.PerformSecureUseCase

/** Playing a local or encrypted file: a project's encrypted recording is handed to the player through the decrypting data source, so the player reads its real length. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A mono 16-bit PCM WAV recording of silence, [millis] long at 8 kHz. */
    private fun wav(file: File, millis: Int) {
        val data = 8000 * 2 * millis / 1000
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + data)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        file.writeBytes(header.array() + ByteArray(data))
    }

    private fun playerViewIn(view: View): PlayerView? = view as? PlayerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerViewIn(group.getChildAt(it)) } }

    /** A [millis] long recording imported into a project, so stored encrypted, with the files view model that holds its key. */
    private fun storedRecording(millis: Int): Pair<FilesViewModel, Files> {
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(component.performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP))) }
        val picked = File(context.cacheDir, "clip.wav").apply { wav(this, millis) }
        val files = component.viewModel("app.chat.events.FilesViewModel", SavedStateHandle()) as FilesViewModel
        settle { files.uiState.value.secretKey != null }
        files.onEvent(AiChatEvent.GetImportFilesProject(context, listOf(Uri.fromFile(picked)), "p1", RandomColor(40, 120, 200)))
        settle { runBlocking { component.fileRepository.observeAllFiles().first().isNotEmpty() } }
        return files to runBlocking { component.fileRepository.observeAllFiles().first() }.single()
    }

    /** The stored recording's player, paused, on a plain activity, once it is ready and has sought its start position. */
    private fun showPlayer(files: FilesViewModel, stored: Files): Player {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            showFilesVideo(stored, files.uiState, null, files, remember { mutableStateOf(true) }, Color.Red, remember { mutableStateOf(false) })
        }
        settle { playerViewIn(activity.window.decorView)?.player?.playbackState == Player.STATE_READY }
        compose.waitForIdle()
        return playerViewIn(activity.window.decorView)!!.player!!
    }

    @Test
    fun anEncryptedRecordingIsPlayedThroughTheDecryptingSource() {
        val (files, stored) = storedRecording(1500)
        assertFalse(File(stored.filesURI).readBytes().decodeToString().contains("RIFF"))
        assertEquals(1500L, showPlayer(files, stored).duration)
    }

    @Test
    fun playAfterTheEndPlaysTheRecordingAgain() {
        val (files, stored) = storedRecording(1500)
        val player = showPlayer(files, stored).apply { play() }
        settle { player.playbackState == Player.STATE_ENDED }
        compose.onNodeWithContentDescription(context.getString(R.string.video_play_pause_desc)).performClick()
        settle { player.isPlaying }
        assertTrue(player.isPlaying)
    }

    @Test
    fun aLongPressOnTheRewindAreaPlaysFastOnlyWhileHeld() {
        val (files, stored) = storedRecording(1500)
        val player = showPlayer(files, stored)
        val rewindArea = compose.onNodeWithContentDescription(context.getString(R.string.video_rewind_desc), useUnmergedTree = true)
        rewindArea.performTouchInput { down(center); moveBy(Offset.Zero, delayMillis = viewConfiguration.longPressTimeoutMillis + 100) }
        compose.waitForIdle()
        assertEquals(2f, player.playbackParameters.speed)
        rewindArea.performTouchInput { up() }
        compose.waitForIdle()
        assertEquals(1f, player.playbackParameters.speed)
    }

    @Test
    fun aBoundedRangeRequestReadsOnlyItsLength() {
        val key = SecretKeySpec(ByteArray(16) { it.toByte() }, "AES")
        val plain = ByteArray(100) { it.toByte() }
        val cipher = Cipher.getInstance("AES/CTR/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(ByteArray(16))) }
        val file = File(context.cacheDir, "range.fcrpt").apply { writeBytes(ByteArray(16) + cipher.doFinal(plain)) }
        val source = EncryptedFileDataSource(key, 0L, file.length())
        source.open(DataSpec.Builder().setUri(Uri.fromFile(file)).setPosition(20).setLength(30).build())
        val read = ByteArrayOutputStream()
        val buffer = ByteArray(64)
        while (true) { val n = source.read(buffer, 0, buffer.size); if (n == -1) break; read.write(buffer, 0, n) }
        assertEquals(plain.copyOfRange(20, 50).toList(), read.toByteArray().toList())
    }
}
