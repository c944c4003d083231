package app.todo.viewmodel;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.viewmodels.TodoListViewModel$getRules$1$1$1", f = "TodoListViewModel.kt", l = {}, m = "invokeSuspend")
public final class RulesUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The result this body applies. create passes the same reference to each new instance.
    public final Resource<Rules> $rulesResult;
    public final TodoListViewModel this$0;

    // The continuation is null when the instance is built through the two-argument constructor.
    public RulesUpdateContinuation(TodoListViewModel viewModel, Resource rulesResult, Continuation continuation) {
        super(2, continuation);
        this.$rulesResult = rulesResult;
        this.this$0 = viewModel;
    }

    /** The body run once, as the rules loader applies each result. */
    public RulesUpdateContinuation(TodoListViewModel viewModel, Resource rulesResult) {
        this(viewModel, rulesResult, null);
    }

    // Runs the body straight on the calling thread, outside any coroutine. Unit is not a failure
    // value, so throwOnFailure lets it pass.
    public final void update() {
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Resource<Rules> rulesResult = this.$rulesResult;
        return (Continuation<Unit>) (Continuation) new RulesUpdateContinuation(this.this$0, rulesResult, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RulesUpdateContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<Rules> resource = this.$rulesResult;
        TodoListViewModel viewModel = this.this$0;
        if (resource instanceof Resource.Success) {
            MutableState uiState = viewModel._uiState;
            TodoState value = (TodoState) uiState.getValue();
            Resource success = (Resource.Success) resource;
            // data may be null; both keys then fall back below.
            Rules rules = (Rules) success.data;
            String gptAPIKey;
            // The assignment inside the test fetches the key once. For example, rules present with
            // getGptAPIKey() returning null gives an empty string, and so do null rules.
            if (rules == null || (gptAPIKey = rules.getGptAPIKey()) == null) {
                gptAPIKey = "";
            }
            String geminiApiKey;
            if (rules == null || (geminiApiKey = rules.getGeminiApiKey()) == null) {
                geminiApiKey = "";
            }
            // Same read, copy and write as the other branches. The real arguments here are rules,
            // in second position, and the two key strings near the end, with masks that differ
            // from the Error branch.
            uiState.setValue(TodoState.copy$default(value, null, rules, null, null, null, null, null, null, null, null, null, false, false,
                    null, false, false, null, false, null, false, false, 0, 0, false, false, false, false, false, false,
                    false, false, false, false, 0, 0, false, false, false, false, false, false, false, false, false,
                    false, null, false, false, false, false, false, false, null, null, null, null, null, false, false,
                    false, null, false, null, false, false, 0.0F, false, null, null, null, null, false, false, false,
                    false, false, false, null, false, null, null, gptAPIKey, geminiApiKey, false, false, false, null,
                    null, null, false, null, null, null, null, false, false, null, -3, -1, -6291457, 63));
        } else if (resource instanceof Resource.Error) {
            MutableState uiState = viewModel._uiState;
            TodoState value = (TodoState) uiState.getValue();
            String message = ((Resource.Error) resource).message;
            uiState.setValue(TodoState.copy$default(value, null, null, null, null, null, null, null, null, null, null, null, false, false,
                    null, false, false, null, false, null, false, false, 0, 0, false, false, false, false, false, false,
                    false, false, false, false, 0, 0, false, false, false, false, false, false, false, false, false,
                    false, null, false, false, false, false, false, false, null, message == null ? "Error" : message, null, null,
                    null, false, false, false, null, false, null, false, false, 0.0F, false, null, null, null, null,
                    false, false, false, false, false, false, null, false, null, null, null, null, false, false, false,
                    null, null, null, false, null, null, null, null, false, false, null, -3, -2097153, -1, 63));
        } else if (!(resource instanceof Resource.Loading)) {
            // Reached only by a Resource subtype other than the three checked.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
