package app.todo.viewmodel;

import app.common.Resource;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.viewmodels.TodoListViewModel$getUser$1$1$1", f = "TodoListViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The result this body applies. create passes the same reference to each new instance.
    public final Resource<User> $userResult;
    public final TodoListViewModel this$0;

    // The continuation is null when the instance is built through the two-argument constructor.
    public UserUpdateContinuation(TodoListViewModel viewModel, Resource userResult, Continuation continuation) {
        super(2, continuation);
        this.$userResult = userResult;
        this.this$0 = viewModel;
    }

    /** The body run once, as the user loader applies each result. */
    public UserUpdateContinuation(TodoListViewModel viewModel, Resource userResult) {
        this(viewModel, userResult, null);
    }

    // Runs the body on the calling thread outside any coroutine. The launches inside still go to
    // the IO dispatcher.
    public final void update() {
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Resource<User> userResult = this.$userResult;
        return (Continuation<Unit>) (Continuation) new UserUpdateContinuation(this.this$0, userResult, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UserUpdateContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<User> resource = this.$userResult;
        TodoListViewModel viewModel = this.this$0;
        if (resource instanceof Resource.Success) {
            MutableState uiState = viewModel._uiState;
            TodoState value = (TodoState) uiState.getValue();
            Resource success = (Resource.Success) resource;
            // The loaded user goes in first position. The other arguments are filtered by the
            // masks as copy$default does.
            uiState.setValue(TodoState.copy$default(value, (User) success.data, null, null, null, null, null, null, null, null, null, null, false,
                    false, null, false, false, null, false, null, false, false, 0, 0, false, false, false, false, false,
                    false, false, false, false, false, 0, 0, false, false, false, false, false, false, false, false,
                    false, false, null, false, false, false, false, false, false, null, null, null, null, null, false,
                    false, false, null, false, null, false, false, 0.0F, false, null, null, null, null, false, false,
                    false, false, false, false, null, false, null, null, null, null, false, false, false, null, null,
                    null, false, null, null, null, null, false, false, null, -2, -1, -1, 63));
            // All three launches share viewModelScope, so they are cancelled when the view model
            // is cleared. They run on the IO dispatcher.
            kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
            kotlinx.coroutines.CoroutineDispatcher launchContext = dispatcher;
            // The launches don't wait for each other, so the rules load, the email listener and
            // the limit check have no fixed order. Each Success launches a new set, and nothing
            // here stops an earlier set.
            BuildersKt.launch(viewModelScope, launchContext, CoroutineStart.DEFAULT, (s, c) -> new TodoRulesLoader(viewModel).load(c));
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), launchContext, CoroutineStart.DEFAULT, (s, c) -> new VerificationEmailListener(viewModel).listen(c));
            User user = (User) success.data;
            // A null user launches no check. For example, userLimited false with
            // zenithSubscription true still launches it.
            if (user != null && (user.getUserLimited() || user.getZenithSubscription())) {
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), launchContext, CoroutineStart.DEFAULT, (s, c) -> new CheckUserLimitContinuation(viewModel).run(c));
            }
        } else if (resource instanceof Resource.Error) {
            MutableState uiState = viewModel._uiState;
            TodoState value = (TodoState) uiState.getValue();
            String message = ((Resource.Error) resource).message;
            // Stores the message like the rules body's Error branch, with its own masks; no
            // loaders are launched.
            uiState.setValue(TodoState.copy$default(value, null, null, null, null, null, null, null, null, null, null, null, false, false,
                    null, false, false, null, false, null, false, false, 0, 0, false, false, false, false, false, false,
                    false, false, false, false, 0, 0, false, false, false, false, false, false, false, false, false,
                    false, null, false, false, false, false, false, false, null, message == null ? "Error" : message, null, null,
                    null, false, false, false, null, false, null, false, false, 0.0F, false, null, null, null, null,
                    false, false, false, false, false, false, null, false, null, null, null, null, false, false, false,
                    null, null, null, false, null, null, null, null, false, false, null, -2, -2097153, -1, 63));
        } else if (!(resource instanceof Resource.Loading)) {
            // Reached only by a Resource subtype other than the three checked.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
