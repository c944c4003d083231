/*
 * Handles the boolean result of a permission request. On true it starts speech recognition with
 * the captured intent and marks listening through CreateAINoteDialogKt.setListening; on false it
 * shows a toast.
 */
package app.actions3;

import android.app.Activity;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableState;

import app.compose.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements Function1 {
    public final SpeechRecognizer speechRecognizer;
    public final Intent speechIntent;
    public final Activity activity;
    public final MutableState listeningState;

    public PermissionResultCallback(SpeechRecognizer speechRecognizer, Intent intent, Activity activity, MutableState mutableState) {
        this.speechRecognizer = speechRecognizer;
        this.speechIntent = intent;
        this.activity = activity;
        this.listeningState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            speechRecognizer.startListening(speechIntent);
            CreateAINoteDialogKt.setListening(listeningState, true);
        } else {
            // No toast is shown when the activity is null; the same activity is passed as two of
            // ToastUtils.show's arguments, alongside a string resource id and 0.
            Activity activity = this.activity;
            if (activity != null) {
                ToastUtils.show(activity, 2131887130, activity, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
