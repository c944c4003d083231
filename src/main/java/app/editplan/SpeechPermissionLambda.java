package app.editplan;

import kotlinx.coroutines.BuildersKt;
import android.app.Activity;
import android.content.Intent;
import android.speech.SpeechRecognizer;
import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlanState;
import app.plans.viewmodel.PlansViewModel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Two unrelated actions share this class. The field types depend on caseIndex, and the casts in
 * invoke throw ClassCastException if a caller passes the wrong set.
 */
public final class SpeechPermissionLambda implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final MutableState flag;
    public final Object owner;
    public final Object scopeOrRecognizer;
    public final Object eventsOrIntent;
    public final Object formOrLauncher;

    public SpeechPermissionLambda(Object owner, Object scopeOrRecognizer, Object eventsOrIntent, Object formOrLauncher, MutableState flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.scopeOrRecognizer = scopeOrRecognizer;
        this.eventsOrIntent = eventsOrIntent;
        this.formOrLauncher = formOrLauncher;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                State state = (State) this.owner;
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scopeOrRecognizer;
                PlansViewModel plansViewModel = (PlansViewModel) this.eventsOrIntent;
                AccessController accessController = (AccessController) this.formOrLauncher;
                // While an AI plan is being created, the same action cancels that creation instead
                // of starting another save.
                if (!((PlanState) state.getValue()).createAILoading) {
                    BuildersKt.c(scope, null, null, new SavePlanEffect(flag, accessController, null), 3);
                } else {
                    plansViewModel.handleEvent(new PlanIntent.CancelCreateAIPlanList());
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Any other index expects an Activity, a recognizer, an intent and a permission
                // launcher, in that order.
                Activity activity = (Activity) this.owner;
                SpeechRecognizer speechRecognizer = (SpeechRecognizer) this.scopeOrRecognizer;
                Intent intent = (Intent) this.eventsOrIntent;
                androidx.activity.result.ActivityResultLauncher launcher = (androidx.activity.result.ActivityResultLauncher) this.formOrLauncher;
                // 0 is PackageManager.PERMISSION_GRANTED. Without the grant, listening does not
                // start and the flag stays unchanged; the permission is requested instead.
                if (z1.a_2.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0) {
                    speechRecognizer.startListening(intent);
                    Boolean isListening = Boolean.TRUE;
                    flag.setValue(isListening);
                } else {
                    launcher.a("android.permission.RECORD_AUDIO");
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
