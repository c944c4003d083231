/*
 * Coroutine body that applies a captured Resource of Rules to the view model's uiState. On success
 * it stores the rules and their two API key strings. On error it clears the rules and stores a
 * message. On loading it leaves state untouched, and any other subtype throws. The resource is
 * fixed at construction and passed on by create, and invokeSuspend completes without suspending.
 */
package ai.chat.viewmodel;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import app.common.Resource;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$getRules$1$1$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RulesStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<Rules> $result;
    public final AIChatsViewModel this$0;

    public RulesStateUpdate(AIChatsViewModel aIChatsViewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.$result = resource;
        this.this$0 = aIChatsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RulesStateUpdate(this.this$0, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RulesStateUpdate) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableStateFlow = this.this$0.uiState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the resource is inspected, so no branch runs.
        ResultKt.throwOnFailure(obj);
        Resource<Rules> resource = this.$result;
        // Branches are tested with instanceof. A null resource matches none of them and ends in
        // NoWhenBranchMatchedException.
        if (resource instanceof Resource.Success2) {
            Rules rules = (Rules) ((Resource.Success2) resource).data;
            // Missing keys fall back to an empty string
            String gptAPIKey;
            // Success with null data still reaches the state write, storing null rules with two
            // empty key strings.
            if (rules == null || (gptAPIKey = rules.getGptAPIKey()) == null) {
                gptAPIKey = "";
            }
            String geminiApiKey;
            if (rules == null || (geminiApiKey = rules.getGeminiApiKey()) == null) {
                geminiApiKey = "";
            }
            // -3 clears bit 1 of the first mask, so the second property takes the rules.
            // -201326593 clears bits 26 and 27 of the second mask, so two properties of that group
            // take passed values. The two key strings are the only other non-default arguments.
            mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, rules, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, gptAPIKey, geminiApiKey, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -3, -201326593, 4095));
        } else if (resource instanceof Resource.Error2) {
            // -1048579 clears bits 1 and 20 of the first mask. The rules property takes the passed
            // null, and the property at index 20 takes the message, or the literal "Error" when
            // the message is null.
            mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, ((Resource.Error2) resource).message != null ? ((Resource.Error2) resource).message : "Error", null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1048579, -1, 4095));
        } else if (!(resource instanceof Resource.Loading2)) {
            // Reached only for a Resource subtype other than the three handled, or for a null
            // resource.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
