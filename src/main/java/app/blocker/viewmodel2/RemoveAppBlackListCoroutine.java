/*
 * Removes one package name from the app blacklist kept in the view model's UI state. The body
 * first merges the current blackAppListLive entries into the captured ArrayList and removes the
 * package if present. It then publishes a GBlockerState copy in which only that list differs.
 * invoke builds a fresh instance for the continuation and runs the body immediately, with no
 * suspension.
 */
package app.blocker.viewmodel2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$removeAppBlackList$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveAppBlackListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Working list that takes the current entries minus the removed package; create passes this
    // same instance on, and it ends up stored in the state.
    public final ArrayList<String> blackList;
    // Matched with contains and remove, so comparison is by String.equals.
    public final String packageName;
    public final GBlockerViewModel viewModel;

    public RemoveAppBlackListCoroutine(ArrayList<String> arrayList, GBlockerViewModel gBlockerViewModel, String str, kotlin.coroutines.Continuation<? super RemoveAppBlackListCoroutine> continuation) {
        // Two parameters, scope and continuation, as invoke supplies them.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.blackList = arrayList;
        this.viewModel = gBlockerViewModel;
        this.packageName = str;
    }

    // Carries the captured list reference, view model and package name into a new instance for the
    // given continuation.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        GBlockerViewModel gBlockerViewModel = this.viewModel;
        String str = this.packageName;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RemoveAppBlackListCoroutine(this.blackList, gBlockerViewModel, str, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoveAppBlackListCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed result before the list is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        List<String> list = ((GBlockerState) mutableStateFlow.getValue()).getBlackAppListLive();
        ArrayList<String> arrayList = this.blackList;
        // With an empty working list and a current list [a, b, c], removing b gives [a, c].
        arrayList.addAll(list);
        String str = this.packageName;
        // When the package is absent, for example removing d from [a, c], the list stays as merged
        // and is still written back.
        if (arrayList.contains(str)) {
            // remove(Object) drops only the first matching entry, so a name listed twice would
            // keep one copy.
            arrayList.remove(str);
        }
        // set bits in the mask keep the current value of that field
        GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
        // Only the seventh argument, the app blacklist, is replaced; the web blacklist and all
        // other fields are copied from the current state.
        mutableStateFlow.setValue(state.copy(state.getUser(), state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), arrayList, state.getBlackWebListLive(), state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), state.getTimeLimitModel()));
        return Unit.INSTANCE;
    }
}
