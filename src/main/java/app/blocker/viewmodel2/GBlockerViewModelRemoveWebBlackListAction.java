/*
 * Removes one URL from the web blacklist held in the view model's UI state, as a coroutine body
 * that never suspends. It copies the current blacklist into the supplied list and drops the URL
 * from it. It then writes back a copy of the state in which only the web-blacklist field is
 * replaced. create builds a fresh instance with the same captured values, and invoke runs that
 * instance at once.
 */
package app.blocker.viewmodel2;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$removeWebBlackList$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class GBlockerViewModelRemoveWebBlackListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // URL to drop; matching uses String equality, so only an exact string match is removed.
    public final String $url;
    public final ArrayList<String> $webBlackList;
    public final GBlockerViewModel this$0;

    // The 2 handed to SuspendLambda is the arity, matching the two arguments invoke receives.
    public GBlockerViewModelRemoveWebBlackListAction(ArrayList<String> arrayList, GBlockerViewModel gBlockerViewModel, String str, Continuation<? super GBlockerViewModelRemoveWebBlackListAction> continuation) {
        super(2, (Continuation) continuation);
        this.$webBlackList = arrayList;
        this.this$0 = gBlockerViewModel;
        this.$url = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; each call yields a new instance carrying the same list,
        // view model and URL.
        return (Continuation<Unit>) (Continuation) new GBlockerViewModelRemoveWebBlackListAction(this.$webBlackList, this.this$0, this.$url, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Because invokeSuspend has no suspension point, invoke always returns Unit directly.
        return ((GBlockerViewModelRemoveWebBlackListAction) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the state is read or
        // written.
        ResultKt.throwOnFailure(obj);
        ArrayList<String> arrayList = this.$webBlackList;
        MutableState mutableStateFlow = this.this$0.uiState;
        // addAll appends after whatever the list already holds. With an empty list and a current
        // blacklist of [a.com, b.com], the list becomes [a.com, b.com].
        arrayList.addAll(((GBlockerState) mutableStateFlow.getValue()).getBlackWebListLive());
        String str = this.$url;
        if (arrayList.contains(str)) {
            // remove(Object) drops only the first occurrence, so removing a.com from [a.com,
            // b.com, a.com] leaves [b.com, a.com].
            arrayList.remove(str);
        }
        GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
        // Every field is carried over from the current state except the eighth argument, the
        // web-blacklist slot, which receives the edited list.
        GBlockerState copy$default = state.copy(state.getUser(), state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), arrayList, state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), state.getTimeLimitModel());
        // Writing the MutableState notifies Compose readers of uiState, so they recompose with the
        // new list.
        mutableStateFlow.setValue(copy$default);
        return Unit.INSTANCE;
    }
}
