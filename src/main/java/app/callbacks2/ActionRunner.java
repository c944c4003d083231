/*
 * Dispatches one of several unrelated UI callbacks from a single Function0. The kind field chooses
 * the branch and the type the payload is cast to. Most branches send fixed events to a view model,
 * hand a fixed URL and app package to NotificationCanceller.openUrlInApp, or advance a small
 * integer state, and then return Unit. Kind 3 instead returns a display string for an
 * ItemSnapshot, and kinds not listed run the payload as a Function0. A payload of the wrong type
 * for its kind throws ClassCastException when invoked.
 */
package app.callbacks2;

import android.content.Context;
import app.billing.subscription.SubscriptionEvent;
import app.billing.subscription.SubscriptionViewModel;
import app.common.JsonConverters;
import app.datacontrol.FileImportEvent;
import app.datacontrol.FileImportViewModel;
import app.links.NotificationCanceller;
import app.notes.viewmodel.NoteEditorViewModel;
import app.notes.viewmodel.NoteIntent;
import app.text.TextConcat;
import androidx.compose.runtime.MutableIntState;
import com.veldelix.focs.feature_focs.domain.model.notes.Note;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;
import com.veldelix.focs.feature_focs.domain.model.project.Project;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import model.snapshot.ItemSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * One Function0 covering several unrelated callbacks. Kind picks the branch and the type that
 * payload must have. Kind 3 returns a value, and the rest return Unit.
 */
public final class ActionRunner implements Function0 {
    /**
     * Chooses the branch in invoke. It is set once in the constructor.
     */
    public final int kind;
    /**
     * Cast per branch to a view model, a Context, an ItemSnapshot, a MutableIntState or a
     * Function0, so it must match the kind it is paired with.
     */
    public final Object payload;

    /**
     * The payload comes first and the kind second.
     */
    public ActionRunner(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Sends the delete-account feedback signal with false to the file import view model.
            case 0:
                ((FileImportViewModel) this.payload).onEvent(new FileImportEvent.DeleteAccountFeedBackSignal(false));
                return Unit.INSTANCE;
            case 1:
                NotificationCanceller.openUrlInApp((Context) this.payload, "http://twitter.com/sample_account", "com.twitter.android");
                return Unit.INSTANCE;
            // Kinds 2 and 4 were merged here from library code (a deep link's lazy pattern, a
            // serial descriptor's type parameters) that the app does not call.
            case 2:
            case 4:
                // Both kinds throw on every call, so an ActionRunner must not be built with kind 2
                // or 4.
                throw new UnsupportedOperationException("kind " + this.kind);
            case 3: {
                // Display title of the snapshot, chosen by its type
                ItemSnapshot item = (ItemSnapshot) this.payload;
                // The title must match note, plan or project exactly, and any other title gives an
                // empty string. A null title throws NullPointerException, because a String switch
                // calls hashCode. Each path in this branch returns a non-null string.
                switch (item.getTitle()) {
                    case "note": {
                        Note note = item.getNote();
                        // A snapshot titled note that carries no note gives an empty string
                        // instead of failing.
                        if (note == null) {
                            return "";
                        }
                        String notName = note.getNotName();
                        // An empty name falls back to the body. For example, name "" and body "Buy
                        // milk" gives "Buy milk", and a null body becomes "". The name must not be
                        // null here, or length() throws.
                        if (notName.length() == 0) {
                            notName = note.getNotBody();
                        }
                        return notName != null ? notName : "";
                    }
                    case "plan": {
                        Plan plan = item.getPlan();
                        if (plan == null) {
                            return "";
                        }
                        String planName;
                        // The plan name has the same precondition: it must be non-null before
                        // length() is read.
                        if (plan.getPlanName().length() > 0) {
                            planName = plan.getPlanName();
                        } else {
                            // Fall back to the name of the first big step
                            String stepsbigs = plan.getStepsbigs();
                            StepBigPlan firstStep;
                            String stepBigName;
                            // Only the first big step in the stored JSON list is used. A null step
                            // list, an empty step list or a null first step passes a null name to the concat.
                            List stepList = stepsbigs != null ? JsonConverters.toStepBigPlanList(stepsbigs) : null;
                            if (stepList != null && !stepList.isEmpty() && (firstStep = (StepBigPlan) stepList.get(0)) != null) {
                                stepBigName = firstStep.getStepBigName();
                            } else {
                                stepBigName = null;
                            }
                            // The first step's name and ".." are handed to TextConcat.concat, and
                            // a null result from it is mapped to "".
                            planName = TextConcat.concat(stepBigName, "..");
                            if (planName == null) {
                                planName = "";
                            }
                        }
                        return planName != null ? planName : "";
                    }
                    case "project": {
                        Project project = item.getProject();
                        if (project == null) {
                            return "";
                        }
                        String projectName = project.getProjectName();
                        // A missing project name maps to "", so this branch also never returns
                        // null.
                        return projectName != null ? projectName : "";
                    }
                    default:
                        return "";
                }
            }
            case 5:
                // Three events are sent to the note editor in this order: the insufficient-coin
                // dialog signal with false, the coin market clean intent, and then a new
                // subscription intent.
                NoteEditorViewModel viewModel = (NoteEditorViewModel) this.payload;
                viewModel.onEvent(new NoteIntent.InsufficientFCoinDialogSignal(false));
                viewModel.onEvent(NoteIntent.FCoinMarketIntentClean.INSTANCE);
                viewModel.onEvent(new NoteIntent.SubscriptionIntent());
                return Unit.INSTANCE;
            case 6: {
                // Cycles through three values
                MutableIntState cycleState = (MutableIntState) this.payload;
                // Cycles 0 → 1 → 2 → 0. A value outside that range is pulled back: 5 becomes 0 (6
                // % 3), while -2 becomes -1, because Java's remainder keeps the sign.
                cycleState.setIntValue((cycleState.getIntValue() + 1) % 3);
                return Unit.INSTANCE;
            }
            case 7:
                ((SubscriptionViewModel) this.payload).onEvent(new SubscriptionEvent.ChangeSubscriptionType("zenith_6months:zenith-6months-basic-plan"));
                return Unit.INSTANCE;
            default:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
        }
    }
}
