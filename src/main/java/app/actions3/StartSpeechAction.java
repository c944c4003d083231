/*
 * Starts speech recognition and sets the listening state to true when the record-audio permission
 * is already granted; otherwise it asks for that permission through the captured launcher. Nothing
 * happens when the activity is null.
 */
package app.actions3;

import android.app.Activity;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartSpeechAction implements Function0 {
    public final Activity activity;
    public final SpeechRecognizer speechRecognizer;
    public final Intent speechIntent;
    public final ActivityResultLauncher permissionLauncher;
    public final MutableState listeningState;

    public StartSpeechAction(Activity activity, SpeechRecognizer speechRecognizer, Intent intent, ActivityResultLauncher activityResultLauncher, MutableState mutableState) {
        this.activity = activity;
        this.speechRecognizer = speechRecognizer;
        this.speechIntent = intent;
        this.permissionLauncher = activityResultLauncher;
        this.listeningState = mutableState;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        if (activity != null) {
            // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the
            // permission is held. Any other value, such as -1 for denied, goes to the launcher,
            // whose result handling decides whether listening starts.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0) {
                speechRecognizer.startListening(speechIntent);
                // Listening is set only after startListening returns, and directly through
                // setValue.
                listeningState.setValue(Boolean.TRUE);
            } else {
                permissionLauncher.launch("android.permission.RECORD_AUDIO");
            }
        }
        return Unit.INSTANCE;
    }
}
