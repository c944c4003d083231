/*
 * A no-argument callback whose mode picks one of three unrelated actions over three untyped
 * fields. Mode 0 selects a Gemini model in the chat view model and sets its display name and logo.
 * Mode 1 switches the join screen to login when the text carries a "login" annotation. Any other
 * mode stores a plan string in state and sends a custom plan type to the plans view model. The
 * three-argument constructor always sets mode 2.
 */
package ai.chat.actions;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import androidx.compose.runtime.MutableState;

import app.icons.IconResource;
import app.join.AuthEvent;
import app.join.JoinViewModel;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiModelAction implements Function0 {
    public final int mode;
    public final Object state;
    public final Object payload;
    public final Object sink;

    /**
     * Callers must pass objects that match the mode. Mode 0 takes the chat view model, the name
     * state and the icon state; mode 1 takes the annotated text, its plain string and the join
     * view model. A mismatch fails with ClassCastException when invoke runs.
     */
    public MultiModelAction(Object obj, int id, Object obj2, Object obj3) {
        this.mode = id;
        this.payload = obj;
        this.state = obj2;
        this.sink = obj3;
    }

    public MultiModelAction(String str, PlansViewModel plansViewModel, MutableState mutableState) {
        this.mode = 2;
        this.payload = str;
        this.sink = plansViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                AIChatsViewModel aIChatsViewModel = (AIChatsViewModel) this.payload;
                MutableState mutableState = (MutableState) this.state;
                androidx.compose.runtime.MutableIntState imageVectorSource = (androidx.compose.runtime.MutableIntState) this.sink;
                // The display name is written before the intent is built, because the intent reads
                // it back from this state.
                mutableState.setValue("Gemini 2.5 Flash");
                imageVectorSource.setIntValue(IconResource.GeminiLogo.INSTANCE.resId);
                aIChatsViewModel.onEvent(new AiChatIntent.ChangeChatAIModel("gemini-2.5-flash-preview-05-20", (String) mutableState.getValue()));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.ui.text.AnnotatedString annotatedBuilder = (androidx.compose.ui.text.AnnotatedString) payload;
                String str = (String) state;
                JoinViewModel joinViewModel = (JoinViewModel) sink;
                // Searches for "login" annotations across the whole text, from 0 up to the
                // string's length; with a 20-character string the range is 0 to 20. If none is
                // found, nothing is dispatched.
                if (((androidx.compose.ui.text.AnnotatedString.Range) kotlin.collections.CollectionsKt.firstOrNull(annotatedBuilder.getStringAnnotations("login", 0, str.length()))) != null) {
                    joinViewModel.handleEvent(new AuthEvent.ChangeView("login"));
                }
                return Unit.INSTANCE;
            default:
                String str2 = (String) payload;
                PlansViewModel plansViewModel = (PlansViewModel) sink;
                MutableState mutableState2 = (MutableState) state;
                mutableState2.setValue(str2);
                // The chosen plan string goes only into the state; the intent always carries
                // "custom".
                plansViewModel.handleEvent(new PlanIntent.ChangePlanTypeAI("custom"));
                return Unit.INSTANCE;
        }
    }
}
