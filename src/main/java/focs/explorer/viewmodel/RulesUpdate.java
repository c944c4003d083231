package focs.explorer.viewmodel;

import app.common.Resource;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

/**
 * Applies one rules Resource to uiState. Success stores the rules and both API keys, Error stores
 * a message, and Loading leaves the state untouched.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$getRules$1$1$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class RulesUpdate extends xi.i_2 implements Fi.p_2 {
    public final app.common.Resource<Rules> result;
    public final FocsExplorerViewModel viewModel;

    public RulesUpdate(app.common.Resource<Rules> resource, FocsExplorerViewModel focsExplorerViewModel, vi.d_2<? super RulesUpdate> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = focsExplorerViewModel;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new RulesUpdate(result, viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RulesUpdate) (Object) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a1_2 _uiState = viewModel.uiState;
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        app.common.Resource<Rules> resultRules = result;
        if (resultRules instanceof Resource.Success) {
            FocsExplorerState fsState = (FocsExplorerState) _uiState.getValue();
            Rules rules = (Rules) ((Resource.Success) resultRules).data;
            String gptApiKey;
            // A null rules object or a missing key falls back to "", so the key fields are never
            // set to null.
            if (rules == null || (gptApiKey = rules.getGptAPIKey()) == null) {
                gptApiKey = "";
            }
            String geminiApiKey = "";
            if (rules != null) {
                String apiKey = rules.getGeminiApiKey();
                if (apiKey != null) {
                    geminiApiKey = apiKey;
                }
            }
            // In each mask a clear bit replaces that field and a set bit keeps its current value.
            // -3 clears only bit 1, the rules field. -1281 is ~0x500, which clears bits 8 and 10
            // of the second mask for the two keys.
            _uiState.setValue(
              FocsExplorerState.copy$default(
                fsState,
                null, rules, null, null, null, null,
                null, null, false, null, null, null, null, null, false, false, false, false, false, null, null, null,
                null, false, false, null, null, null, false, false, false, false, gptApiKey,
                null, geminiApiKey, false, null, null, 0.0f, 0, false, false, 0, 0, false, false, false, null,
                null, false, null, false, false, false, false, false, null, -3, -1281, 15));
        } else if (resultRules instanceof Resource.Error) {
            FocsExplorerState fsState = (FocsExplorerState) _uiState.getValue();
            String msg = ((Resource.Error) result).message;
            // -8195 is ~0x2002, so bits 1 and 13 change. The message is stored, and the rules
            // field at bit 1 is also overwritten with the value passed for it. A null message
            // becomes "Error".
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
                false, null, false, false, false, false, false, null, -8195, -1, 15));
        } else {
            // Any Resource subtype other than these three throws, so a new subtype must be handled
            // here.
            if (!(resultRules instanceof Resource.Loading)) {
                throw new ri.m(0);
            }
        }
        return ri.F_2.a;
    }

}
