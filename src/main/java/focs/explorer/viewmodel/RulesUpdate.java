/*
 * Coroutine body that folds one Resource<Rules> result into the view model's uiState. On Success
 * it stores the Rules object and the two API key strings read from it, using an empty string for
 * any key that is missing. On Error it clears the stored rules and records a message, and Loading
 * leaves the state untouched. Each update reads the current state and writes a copy through
 * copy$default, so fields the masks do not select are kept.
 */
package focs.explorer.viewmodel;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$getRules$1$1$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class RulesUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.common.Resource<Rules> result;
    public final FocsExplorerViewModel viewModel;

    public RulesUpdate(app.common.Resource<Rules> resource, FocsExplorerViewModel focsExplorerViewModel, kotlin.coroutines.Continuation<? super RulesUpdate> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.result = resource;
        this.viewModel = focsExplorerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RulesUpdate(result, viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RulesUpdate) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState _uiState = viewModel.uiState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        app.common.Resource<Rules> resultRules = result;
        if (resultRules instanceof Resource.Success) {
            FocsExplorerState fsState = (FocsExplorerState) _uiState.getValue();
            Rules rules = (Rules) ((Resource.Success) resultRules).data;
            String gptApiKey;
            // A null Rules or a null getGptAPIKey both fall back to the empty string, so this key
            // is never written as null.
            if (rules == null || (gptApiKey = rules.getGptAPIKey()) == null) {
                gptApiKey = "";
            }
            // The Gemini key uses the same fallback, written as nested checks instead of one
            // combined condition.
            String geminiApiKey = "";
            if (rules != null) {
                String apiKey = rules.getGeminiApiKey();
                if (apiKey != null) {
                    geminiApiKey = apiKey;
                }
            }
            // Mask -3 clears only bit 1, which selects field 2 (rules). In the second word, -6
            // clears bits 0 and 2, which selects fields 33 and 35; these receive gptApiKey and
            // geminiApiKey. Every other argument is ignored.
            _uiState.setValue(
              FocsExplorerState.copy$default(
                fsState,
                null, rules, null, null, null, null,
                null, null, false, null, null, null, null, null, false, false, false, false, false, null, null, null,
                null, false, false, null, null, null, false, false, false, false, gptApiKey,
                null, geminiApiKey, false, null, null, 0.0f, 0, false, false, 0, 0, false, false, false, null,
                null, false, null, false, false, false, false, false, null, -3, -6, 15));
        } else if (resultRules instanceof Resource.Error) {
            FocsExplorerState fsState = (FocsExplorerState) _uiState.getValue();
            // A null message becomes the literal "Error", so the state always gets non-null text.
            String msg = ((Resource.Error) result).message;
            // -1027 is the complement of 1026 (bits 1 and 10). Field 2 (rules) therefore becomes
            // null and field 11 takes the message; the rest stay as they were.
            _uiState.setValue(
              FocsExplorerState.copy$default(
                fsState,  null, null,
                null, null, null, null,
                null, null, false, null, msg == null ? "Error" : msg,
                null, null, null,
                false, false, false, false, false, null,
                null, null, null, false, false, null,
                null, null, false, false, false, false,
                null, null, null, false, null,
                null, 0.0f, 0, false, false, 0, 0, false, false, false, null, null,
                false, null, false, false, false, false, false, null, -1027, -1, 15));
        } else {
            // Loading is accepted without change; any other Resource subtype throws
            // NoWhenBranchMatchedException and fails this coroutine.
            if (!(resultRules instanceof Resource.Loading)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
