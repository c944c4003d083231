/*
 * Removes one website from the blocked-web list of BlockProjectViewModel. invokeSuspend appends
 * the current blackWebListLive to a list handed in by the caller and drops one matching entry. It
 * then stores that list as the third argument of a BlockProjectState copy whose other fields come
 * from the current state. invoke gets a fresh instance from create for the continuation and runs
 * it. Nothing suspends, so the change is made in one call.
 */
package block.project;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.viewmodels.blocker.BlockProjectViewModel$removeWebBlackList$1",
        f = "BlockProjectViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RemoveWebBlackListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Edited in place and then stored in the new state, so after a run the caller's list and the
    // state's list are the same object.
    public final ArrayList<String> webBlackList;
    public final BlockProjectViewModel viewModel;
    public final String webItem;

    public RemoveWebBlackListCoroutine(
            ArrayList<String> arrayList,
            BlockProjectViewModel blockProjectViewModel,
            String string,
            Continuation<? super RemoveWebBlackListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.webBlackList = arrayList;
        this.viewModel = blockProjectViewModel;
        this.webItem = string;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        // All three captured values, including the same ArrayList object, go to the new instance,
        // so every run edits that one list.
        ArrayList<String> arrayList = this.webBlackList;
        BlockProjectViewModel viewModel = this.viewModel;
        String str = this.webItem;

        return (Continuation<Unit>) (Continuation) new RemoveWebBlackListCoroutine(
                arrayList,
                viewModel,
                str,
                (Continuation) continuation
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveWebBlackListCoroutine) (Object) create(
                (CoroutineScope) obj,
                (Continuation<?>) obj2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // Merge the current live list into the given one, then drop the removed site
        BlockProjectViewModel viewModel = this.viewModel;
        List<String> liveList = ((BlockProjectState) viewModel.uiState.getValue()).blackWebListLive;
        ArrayList<String> webBlackList = this.webBlackList;
        // Entries already in the caller's list stay in front and the live ones follow, with
        // duplicates kept. Given [] and a live list of ["a", "b"], the list becomes ["a", "b"].
        webBlackList.addAll(liveList);

        String item = this.webItem;
        // Only the first match is removed: with ["a", "a", "b"] after the merge and item "a", the
        // stored list is ["a", "b"]. An item that is not present leaves the list unchanged.
        if (webBlackList.contains(item)) {
            webBlackList.remove(item);
        }

        MutableState uiState = viewModel.uiState;
        BlockProjectState s = (BlockProjectState) uiState.getValue();
        // Every other field is passed on from the state read just above, so only the web list
        // differs in the new state.
        uiState.setValue(s.copy(s.getBlockProjectListLive(), s.getBlackAppListLive(), webBlackList, s.getProjectTodoListLive(), s.getBlockProjectLive(),
                s.isLoading(), s.getError(), s.getSucces(), s.getRandomColor(), s.getTaskTickLimit(), s.getNotificationLimit(), s.getTimeLimit(), s.getStepNumber()));
        return Unit.INSTANCE;
    }
}
