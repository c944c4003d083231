/*
 * Function0 that runs one of five actions picked by kind against target, which must have the type
 * its branch casts to or a ClassCastException is thrown. Kind 0 returns an int plan-creation cost
 * from a PlansViewModel's state; kinds 1 to 3 remove a Firestore listener, show a consent form, or
 * pass a PDFExtractText(false) event to a PDFViewModel's handleUpdateEvent; every other kind
 * advances a MutableIntState. Every kind but 0 returns Unit.INSTANCE.
 */
package app.plans.viewmodel;

import kotlin.jvm.functions.Function0;
import app.common.ConsentFormController;
import app.pdf.viewmodel.PDFViewModel;
import app.pdf.viewmodel.PdfEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import com.google.firebase.firestore.ListenerRegistration;
import kotlin.Unit;

public final class DispatchedAction implements Function0 {

    public final int kind;
    public final Object target;

    public DispatchedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                MutableState uiState = ((PlansViewModel) this.target).uiState;
                // A null model makes the string switch below throw NullPointerException.
                String model = ((PlanState) uiState.getValue()).selectAIModel;
                // Only gpt-4.1-mini is charged a tenth of the base cost; every other model pays it in full
                int cost = switch (model) {
                    case "gemini-2.5-flash-preview-05-20" -> ((PlanState) uiState.getValue()).fCoinSpent;
                    // Example: fCoinSpent 25 gives 2.5, cast down to 2; any value below 10 gives
                    // 0.
                    case "gpt-4.1-mini" -> (int) (((PlanState) uiState.getValue()).fCoinSpent * 0.1);
                    case "gemini-2.5-pro-preview-06-05" -> ((PlanState) uiState.getValue()).fCoinSpent;
                    default -> ((PlanState) uiState.getValue()).fCoinSpent;
                };
                return cost;
            }
            case 1 -> {
                ((ListenerRegistration) this.target).remove();
                return Unit.INSTANCE;
            }
            case 2 -> {
                ((ConsentFormController) this.target).showConsentForm();
                return Unit.INSTANCE;
            }
            case 3 -> {
                ((PDFViewModel) this.target).handleUpdateEvent(new PdfEvent.PDFExtractText(false));
                return Unit.INSTANCE;
            }
            default -> {
                MutableIntState source = (MutableIntState) this.target;
                // Wraps 2 to 0 since 3 % 3 = 0; a start of -5 gives -4 % 3 = -1 and stays
                // negative.
                source.setIntValue((source.getIntValue() + 1) % 3);
                return Unit.INSTANCE;
            }
        }
    }
}
