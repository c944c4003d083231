/*
 * Appends one URL to the web blacklist kept in the view model's UI state. The body merges the
 * current blackWebListLive entries into the captured ArrayList, adds the URL only when it is
 * missing, and writes back a GBlockerState copy that changes nothing else. invoke makes a new
 * instance for the continuation and runs the body straight away with Unit as the resumed value.
 * Nothing in the body suspends, so the write has happened by the time invoke returns.
 */
package app.blocker.viewmodel2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$addWebBlackList$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddWebBlackListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Receives the existing web entries and the new URL; the same instance is passed on by create
    // and stored in the state.
    public final ArrayList<String> blackList;
    // Compared with the existing entries through contains, so matching is by String.equals and is
    // case-sensitive.
    public final String url;
    public final GBlockerViewModel viewModel;

    public AddWebBlackListCoroutine(ArrayList<String> arrayList, GBlockerViewModel gBlockerViewModel, String str, kotlin.coroutines.Continuation<? super AddWebBlackListCoroutine> continuation) {
        // Declares two parameters, the scope and the continuation, matching invoke.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.blackList = arrayList;
        this.viewModel = gBlockerViewModel;
        this.url = str;
    }

    // Keeps the captured list, view model and URL and binds only the new continuation.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        GBlockerViewModel gBlockerViewModel = this.viewModel;
        String str = this.url;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AddWebBlackListCoroutine(this.blackList, gBlockerViewModel, str, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AddWebBlackListCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception of a failed resumed result so the blacklist is never touched in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        List<String> list = ((GBlockerState) mutableStateFlow.getValue()).getBlackWebListLive();
        ArrayList<String> arrayList = this.blackList;
        // For example, with a current list [x.com] and an empty working list, adding y.com gives
        // [x.com, y.com].
        arrayList.addAll(list);
        String str = this.url;
        // Adding x.com again to [x.com] finds it already present and leaves the list unchanged.
        if (!arrayList.contains(str)) {
            arrayList.add(str);
        }
        // set bits in the mask keep the current value of that field
        GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
        // Only the eighth argument, the web blacklist, is new; the app blacklist and all other
        // fields are carried over from the current state.
        mutableStateFlow.setValue(state.copy(state.getUser(), state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), arrayList, state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), state.getTimeLimitModel()));
        return Unit.INSTANCE;
    }
}
