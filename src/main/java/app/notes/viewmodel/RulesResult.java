/*
 * Applies one Resource result for Rules to the NoteState held by a NoteEditorViewModel's fuiState.
 * A Success stores the rules object together with its two API key strings, an Error stores its
 * message, and Loading leaves the state as it is. The result and view model are captured at
 * construction. invoke runs a fresh instance from create at once, and the body never suspends.
 */
package app.notes.viewmodel;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.notes.viewmodels.NoteViewModel$getRules$1$1$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class RulesResult extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Any subtype other than Success, Error or Loading makes invokeSuspend throw
    // NoWhenBranchMatchedException.
    public final app.common.Resource<Rules> $result;
    public final NoteEditorViewModel this$0;

    public RulesResult(app.common.Resource<Rules> resource, NoteEditorViewModel noteEditorViewModel, kotlin.coroutines.Continuation<? super RulesResult> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$result = resource;
        this.this$0 = noteEditorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RulesResult(this.$result, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RulesResult) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableStateFlow = this.this$0.fuiState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any branch runs.
        kotlin.ResultKt.throwOnFailure(obj);
        app.common.Resource<Rules> resource = this.$result;
        if (resource instanceof app.common.Resource.Success) {
            NoteState noteState = (NoteState) mutableStateFlow.getValue();
            // May be null; the state is still written, with null rules.
            Rules rules = (Rules) ((app.common.Resource.Success) resource).getData();
            String gptAPIKey;
            // Falls back to "" when the rules or the key is null; for example, rules whose GPT key
            // is null yield "" while the other key is kept.
            if (rules == null || (gptAPIKey = rules.getGptAPIKey()) == null) {
                gptAPIKey = "";
            }
            String geminiApiKey;
            // Same fallback, checked on its own, so one key can be empty while the other is set.
            if (rules == null || (geminiApiKey = rules.getGeminiApiKey()) == null) {
                geminiApiKey = "";
            }
            // Rules go in the second argument slot and the keys in slots thirty-two and
            // thirty-three, with the masks -3 and 1073741727 choosing the applied slots.
            mutableStateFlow.setValue(NoteState.copy$default(noteState, null, rules, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, null, null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, gptAPIKey, geminiApiKey, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -3, 1073741727));
        } else if (resource instanceof app.common.Resource.Error) {
            // Uses "Error" when the message is null; the rules and keys are not passed on this
            // path.
            mutableStateFlow.setValue(NoteState.copy$default((NoteState) mutableStateFlow.getValue(), null, null, null, null, false, false, false, false, false, false, 0.0f, 0.0f, null, null, ((app.common.Resource.Error) resource).getMessage() != null ? ((app.common.Resource.Error) resource).getMessage() : "Error", null, false, false, 0, false, null, null, false, false, null, false, false, false, false, null, null, null, null, false, false, false, false, false, null, null, false, 0, 0, false, false, false, null, null, false, false, false, null, -32771, 1073741823));
        } else {
            // Loading is accepted and ignored.
            if (!(resource instanceof app.common.Resource.Loading)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
