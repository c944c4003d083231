/*
 * Zero-argument callback that holds five untyped captured values and picks its behaviour by
 * variant. Variant 0 reads them as a coroutine scope, an int counter, a state, a long holder and a
 * view model: it increments the counter and launches an ActionCoroutine. Any other variant reads
 * them as a context, a SpeechRecognizer, an Intent, a permission launcher and a listening flag,
 * then starts recognition or asks for the microphone permission. Values must be passed in the
 * order the chosen variant casts them, or invoke throws ClassCastException.
 */
package app.feature;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;

import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import androidx.activity.result.ActivityResultLauncher;

public final class SpeechActionLambda implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * variant is the last argument though it is stored first; 0 picks the counter branch and every
     * other value picks the speech branch.
     */
    public SpeechActionLambda(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Bumps the counter and launches the action coroutine
                    CoroutineScope scope = (CoroutineScope) first;
                    MutableIntState counter = (MutableIntState) second;
                    State state = (State) third;
                    MutableLongState holder = (MutableLongState) fourth;
                    TodoDetailViewModel viewModel = (TodoDetailViewModel) fifth;
                    // The counter is raised before the launch, so the coroutine is started only
                    // after the new value is set.
                    counter.setIntValue(counter.getIntValue() + 1);
                    // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT start
                    // schedules the coroutine at once rather than waiting for an explicit start.
                    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionCoroutine(state, holder, viewModel, counter, null));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Starts listening when the microphone permission is granted, otherwise asks for it
                    Context context = (Context) first;
                    SpeechRecognizer recognizer = (SpeechRecognizer) second;
                    Intent intent = (Intent) third;
                    ActivityResultLauncher launcher = (ActivityResultLauncher) fourth;
                    MutableState listening = (MutableState) fifth;
                    // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the
                    // permission is held.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                        recognizer.startListening(intent);
                        // The listening flag is set only on the granted path, after startListening
                        // has been called.
                        listening.setValue(Boolean.TRUE);
                    } else {
                        // When the permission is missing, recognition isn't started and the flag
                        // keeps its old value; the launcher asks for RECORD_AUDIO instead.
                        launcher.launch("android.permission.RECORD_AUDIO");
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
