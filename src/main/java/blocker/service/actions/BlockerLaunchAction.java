/*
 * Click handler that either starts a job for the current project or refuses with a toast,
 * depending on project state held in a Compose State. When the live project's pinned flag is
 * false, it launches StartProjectBlockerJob in the given scope with the state, view model,
 * service, activity and intent. Otherwise it shows a string resource as a toast on the activity.
 */
package blocker.service.actions;

import kotlinx.coroutines.BuildersKt;

import android.app.Activity;
import android.content.Intent;

import app.compose.ToastUtils;

import block.project.BlockProjectState;
import block.project.BlockProjectViewModel;

import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BlockerLaunchAction implements Function0 {
    public final State stateHolder;

    public final CoroutineScope scope;

    public final Activity activity;

    public final BlockProjectViewModel viewModel;

    public final ForegroundService service;

    public final Intent intent;

    public BlockerLaunchAction(State state, CoroutineScope coroutineScope, Activity activity, BlockProjectViewModel blockProjectViewModel, ForegroundService service, Intent intent) {
        this.stateHolder = state;
        this.scope = coroutineScope;
        this.activity = activity;
        this.viewModel = blockProjectViewModel;
        this.service = service;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        // The state is read when the action runs, not when it was built, so the latest value
        // decides the branch.
        boolean blocked = ((BlockProjectState) this.stateHolder.getValue()).getBlockProjectLive().pinned;
        Activity activity = this.activity;
        if (!blocked) {
            // A null completion is passed because launch supplies the coroutine's own continuation
            // when it starts the job.
            StartProjectBlockerJob job = new StartProjectBlockerJob(this.stateHolder, this.viewModel, this.service, activity, this.intent, null);
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
        } else {
            ToastUtils.showToast(activity, 2131887288, activity, 1);
        }
        return Unit.INSTANCE;
    }
}
