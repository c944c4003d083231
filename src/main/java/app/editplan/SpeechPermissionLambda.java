package app.editplan;

import Ri.h0_2;
import android.app.Activity;
import android.content.Intent;
import android.speech.SpeechRecognizer;
import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlanState;
import app.plans.viewmodel.PlansViewModel;
import c0.k0_2;
import c0.k1_2;

/**
 * Two unrelated actions share this class. The field types depend on caseIndex, and the casts in
 * invoke throw ClassCastException if a caller passes the wrong set.
 */
public final class SpeechPermissionLambda implements Fi.a_2 {
    public final int caseIndex;
    public final k0_2 flag;
    public final Object owner;
    public final Object scopeOrRecognizer;
    public final Object eventsOrIntent;
    public final Object formOrLauncher;

    public SpeechPermissionLambda(Object owner, Object scopeOrRecognizer, Object eventsOrIntent, Object formOrLauncher, k0_2 flag, int caseIndex) {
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
                k1_2 state = (k1_2) this.owner;
                Ri.G_2 scope = (Ri.G_2) this.scopeOrRecognizer;
                PlansViewModel plansViewModel = (PlansViewModel) this.eventsOrIntent;
                AccessController accessController = (AccessController) this.formOrLauncher;
                // While an AI plan is being created, the same action cancels that creation instead
                // of starting another save.
                if (!((PlanState) state.getValue()).createAILoading) {
                    h0_2.c(scope, null, null, new SavePlanEffect(flag, accessController, null), 3);
                } else {
                    plansViewModel.handleEvent(new PlanIntent.CancelCreateAIPlanList());
                }
                return ri.F_2.a;
            default:
                // Any other index expects an Activity, a recognizer, an intent and a permission
                // launcher, in that order.
                Activity activity = (Activity) this.owner;
                SpeechRecognizer speechRecognizer = (SpeechRecognizer) this.scopeOrRecognizer;
                Intent intent = (Intent) this.eventsOrIntent;
                g.i_2 launcher = (g.i_2) this.formOrLauncher;
                // 0 is PackageManager.PERMISSION_GRANTED. Without the grant, listening does not
                // start and the flag stays unchanged; the permission is requested instead.
                if (z1.a_2.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == 0) {
                    speechRecognizer.startListening(intent);
                    Boolean isListening = Boolean.TRUE;
                    flag.setValue(isListening);
                } else {
                    launcher.a("android.permission.RECORD_AUDIO");
                }
                return ri.F_2.a;
        }
    }
}
