/*
 * Coroutine body that applies a captured Resource of User to the view model's uiState and, on
 * success, starts follow-up work. Success stores the user as the first state property and then
 * launches the rules fetch and the verification-email listener. It also launches a user-limit
 * check when getUserLimited() or getZenithSubscription() is true. Error clears the user and stores
 * a message, and loading changes nothing. Follow-up jobs are launched, not awaited, so
 * invokeSuspend returns at once.
 */
package ai.chat.viewmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import app.common.Resource;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.ai.viewmodels.AIChatsViewModel$getUser$1$1$1", f = "AIChatsViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<User> $result;
    public final AIChatsViewModel this$0;

    public UserStateUpdate(AIChatsViewModel aIChatsViewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.$result = resource;
        this.this$0 = aIChatsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserStateUpdate(this.this$0, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserStateUpdate) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AIChatsViewModel aIChatsViewModel = this.this$0;
        MutableState mutableStateFlow = aIChatsViewModel.uiState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any branch runs, so neither state nor jobs are touched.
        ResultKt.throwOnFailure(obj);
        Resource<User> resource = this.$result;
        if (resource instanceof Resource.Success2) {
            // -2 clears only bit 0 of the first mask, so only the first property is written. It
            // takes the loaded user, which is null if the Success2 carries no data.
            mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), (User) ((Resource.Success2) resource).data, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, null, null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -2, -1, 4095));
            // The user is stored before any follow-up job is launched. The rules job and the
            // verification-email job share one dispatcher.
            CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(aIChatsViewModel);
            // The same IO dispatcher also serves the limit check below, so all three jobs run off
            // the main thread.
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getIO();
            // The rules fetch and the email listener are independent launches. Neither waits for
            // the other, so their order of completion is not fixed.
            BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, (s, c) -> GetRulesCoroutineKt.getRules(aIChatsViewModel, c));
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(aIChatsViewModel), defaultDispatcher, CoroutineStart.DEFAULT, (s, c) -> VerificationEmailJobKt.listenVerificationEmailManual(aIChatsViewModel, c));
            // Reads the data again from the captured resource; it is the same object just stored
            // in state.
            User user = (User) ((Resource.Success2) this.$result).data;
            // A null user skips the check. Otherwise either flag is enough: limited false and
            // subscription true still launches it.
            if (user != null && (user.getUserLimited() || user.getZenithSubscription())) {
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.this$0), defaultDispatcher, CoroutineStart.DEFAULT, (s, c) -> new CheckUserLimitAction(this.this$0).checkUserLimit(c));
            }
        } else if (resource instanceof Resource.Error2) {
            // -1048578 clears bits 0 and 20 of the first mask. The user property takes the passed
            // null, and the property at index 20 takes the message, falling back to "Error" when
            // it is null.
            mutableStateFlow.setValue(AIChatState.copy$default((AIChatState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, false, false, false, 0.0f, 0, 0, null, null, null, false, false, false, false, ((Resource.Error2) resource).message != null ? ((Resource.Error2) resource).message : "Error", null, false, null, false, false, false, false, null, false, null, null, false, false, null, false, false, false, false, false, null, null, null, false, 0, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, null, false, null, -1048578, -1, 4095));
        } else if (!(resource instanceof Resource.Loading2)) {
            // Reached only for another Resource subtype or a null resource, since every instanceof
            // test is false for null.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
