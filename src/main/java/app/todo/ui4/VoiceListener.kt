/*
 * Bridges a RecognitionListener to Compose state: setFlag toggles showDetail around a listening
 * session, profileInfo tracks the input level, and the best recognition result replaces the text
 * of the field held in launcher.
 */
package app.todo.ui4

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.misc.setFlag

class VoiceListener(val showDetail: MutableState<Boolean>, val profileInfo: MutableState<Float>, val launcher: MutableState<MutableState<TextFieldValue>?>) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?): Unit {
        setFlag(showDetail, true)
    }

    override fun onBeginningOfSpeech(): Unit {
    }

    override fun onRmsChanged(rmsdB: Float): Unit {
        // Updated on every RMS callback and reset to 0 when speech ends or fails.
        profileInfo.value = rmsdB
    }

    override fun onBufferReceived(buffer: ByteArray?): Unit {
    }

    override fun onEndOfSpeech(): Unit {
        setFlag(showDetail, false)
        profileInfo.value = 0.0f
    }

    /**
     * Errors of any code are handled the same way as end of speech.
     */
    override fun onError(error: Int): Unit {
        setFlag(showDetail, false)
        profileInfo.value = 0.0f
    }

    override fun onResults(bundle: Bundle?): Unit {
        val matches: ArrayList<String>? = bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // Index 0 is the recognizer's top match; if launcher holds no field, the result is
        // discarded while showDetail is still cleared.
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
