/*
 * Handles the Boolean result of a permission request. On true it starts the speech recognizer with
 * the stored intent and sets the shared flag state to true. On false it shows a short toast from a
 * string resource. Instances carry a kind, but kind 0 and every other kind take the same steps.
 */
package aichat.bars;

import android.widget.Toast;

import app.ui.misc.EditPlanTopBarKt;

import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpeechPermissionResult implements Function1 {
    public final SpeechRecognizer recognizer;
    public final Intent intent;
    public final Context context;
    public final MutableState state;
    public final int kind;

    public SpeechPermissionResult(SpeechRecognizer recognizer, Intent intent, Context context, MutableState state, int kind) {
        this.kind = kind;
        this.recognizer = recognizer;
        this.intent = intent;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a Boolean; any other type makes the cast throw ClassCastException.
                if (((Boolean) obj).booleanValue()) {
                    this.recognizer.startListening(this.intent);
                    EditPlanTopBarKt.setFlagState(this.state, true);
                } else {
                    // Toast length 0 is Toast.LENGTH_SHORT. When permission is refused, the flag
                    // state is left unchanged and the recognizer is not started.
                    Toast.makeText(this.context, this.context.getString(2131887130), 0).show();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.recognizer.startListening(this.intent);
                    EditPlanTopBarKt.setFlagState(this.state, true);
                } else {
                    Toast.makeText(this.context, this.context.getString(2131887130), 0).show();
                }
                return Unit.INSTANCE;
        }
    }
}
