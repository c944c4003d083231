/*
 * One callback class with two behaviors chosen by constructor: kind 0 handles text-field edits,
 * and kind 1 handles a permission result before speech recognition. The fields are typed Any and
 * cast back in invoke by kind, so the argument roles each constructor sets must match the branch
 * that reads them.
 */
package app.ui.misc

import android.app.Activity
import android.content.Intent
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SpeechCallback : Function1<Any?, Any?> {
	
	private val kind: Int
	private val listening: MutableState<Any?>
	private val target: Any
	private val payload: Any
	private val host: Any
	
	constructor(
		target: SpeechRecognizer,
		payload: Intent,
		host: Activity,
		listening: MutableState<Any?>
	) {
		kind = 1
		this.target = target
		this.payload = payload
		this.host = host
		this.listening = listening
	}
	
	constructor(
		listening: MutableState<Any?>,
		payload: CoroutineScope,
		target: MutableState<Any?>,
		host: PlansViewModel
	) {
		kind = 0
		this.listening = listening
		this.payload = payload
		this.target = target
		this.host = host
	}
	
	override operator fun invoke(authResponse: Any?): Any {
		when (kind) {
		// Values containing a newline are dropped; otherwise the text is stored, the job kept in
		// target is cancelled and replaced by a new premiumStatusDelay job, so each accepted edit
		// cancels the previous one.
		0 -> {
			authResponse as TextFieldValue
			if (!authResponse.annotatedString.text.contains(
			'\n'
			)
			) {
				listening.value = authResponse
				((target as MutableState<Any?>).value as Job?)?.cancel(null)
				(target as MutableState<Any?>).value = (payload as CoroutineScope).launch(
				block = { premiumStatusDelay(host as PlansViewModel) }
				)
			}
		}
		
		else -> {
			// A granted permission starts listening with the stored intent and sets the listening
			// flag; a refusal only shows a short toast.
			if (authResponse as Boolean) {
				(target as SpeechRecognizer).startListening(payload as Intent)
				setFlag(
				listening as MutableState<Boolean>, true
				)
			} else {
				Toast.makeText(
				host as Activity,
				host.getString(R.string.permission_rejected),
				Toast.LENGTH_SHORT
				).show()
			}
		}
		}
		return Unit
	}
}
