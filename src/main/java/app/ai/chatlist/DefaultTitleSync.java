/*
 * Sets the title text field from the chat title found in the observed chat state. Calling invoke
 * makes a fresh copy through create with the same title and chat states and runs its body at once;
 * the body reads the title, wraps it with textFieldValueOf, stores it and returns Unit, never
 * suspending.
 */
package app.ai.chatlist;

import ai.chat.viewmodel.AIChatState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;
import app.noteeditor.ui.TextFieldValuesKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatScreenKt$AIChatScreen$5$1", f = "AIChatScreen.kt", l = {}, m = "invokeSuspend")
public final class DefaultTitleSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<AIChatState> chatState;
    public final MutableState<TextFieldValue> titleState;

    public DefaultTitleSync(MutableState<TextFieldValue> mutableState, State<AIChatState> state, Continuation continuation) {
        super(2, continuation);
        this.chatState = state;
        this.titleState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        State<AIChatState> state = chatState;
        return (Continuation<Unit>) (Continuation) new DefaultTitleSync(titleState, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DefaultTitleSync) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read once per run, so later changes to the chat title reach the field only
        // through another run.
        String title = chatState.getValue().getAiChatTitle();
        // No title means an empty field: null turns into "", so each run replaces the field's
        // content, including anything typed before.
        if (title == null) {
            title = "";
        }

        TextFieldValue textFieldValue = TextFieldValuesKt.textFieldValueOf(title);
        titleState.setValue(textFieldValue);
        return Unit.INSTANCE;
    }

}
