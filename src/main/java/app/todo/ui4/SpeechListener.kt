/*
 * Feeds Android speech recognition callbacks into Compose state: a listening flag set through
 * setFlag, the live input level in isNim, and the top recognized phrase written into whichever
 * text field launcher currently points at.
 */
package app.todo.ui4

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.misc.setFlag

class SpeechListener(val showDetail: MutableState<Boolean>, val isNim: MutableState<Float>, val launcher: MutableState<MutableState<TextFieldValue>?>) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?): Unit {
        setFlag(showDetail, true)
    }

    override fun onBeginningOfSpeech(): Unit {
    }

    override fun onRmsChanged(rmsdB: Float): Unit {
        // Overwritten on every RMS callback, so it always holds the latest reading only.
        isNim.value = rmsdB
    }

    override fun onBufferReceived(buffer: ByteArray?): Unit {
    }

    /**
     * End of speech and errors both clear the flag and zero the level, so no stale reading remains
     * after a session.
     */
    override fun onEndOfSpeech(): Unit {
        setFlag(showDetail, false)
        isNim.value = 0.0f
    }

    override fun onError(error: Int): Unit {
        setFlag(showDetail, false)
        isNim.value = 0.0f
    }

    /**
     * Only the first match is used; with no matches or a null launcher the text is left unchanged,
     * but the flag is still cleared.
     */
    override fun onResults(bundle: Bundle?): Unit {
        val matches: ArrayList<String>? = bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (matches != null && !matches.isEmpty()) {
            val temp: MutableState<TextFieldValue>? = launcher.value
            if (temp != null) {
                val str: String = matches[0]
                temp.value = TextFieldValue(str)
            }
        }
        setFlag(showDetail, false)
    }

    override fun onPartialResults(partialResults: Bundle?): Unit {
    }

    override fun onEvent(eventType: Int, params: Bundle?): Unit {
    }

}
