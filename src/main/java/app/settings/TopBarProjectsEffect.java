/*
 * Coroutine body that requests focus on the captured FocusRequester when the project state shows
 * search is on. create copies the captured state and requester into a new instance bound to the
 * given continuation, and invoke runs that copy's invokeSuspend at once. The body never suspends
 * and returns Unit on every path.
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import app.projects.importing.ProjectState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import app.actions.FocusRequests;

@DebugMetadata(c="com.veldelix.focs.feature_focs.presentation.features.home_features.projects.components.bars.topbar.TopBarProjectsKt$TopBarProjects$2$1", f="TopBarProjects.kt", l={}, m="invokeSuspend")
public final class TopBarProjectsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final FocusRequester drawerState;

    public TopBarProjectsEffect(MutableState state, FocusRequester drawerState, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.drawerState = drawerState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TopBarProjectsEffect(this.state, this.drawerState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke works on a new instance, so this instance's fields serve only as a template.
        TopBarProjectsEffect topBarProjectsEffect = (TopBarProjectsEffect) (Object) this.create(scope, (Continuation) continuation);
        return topBarProjectsEffect.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the result it resumed with is a failure, before any state is
        // read.
        ResultKt.throwOnFailure(result);
        ProjectState projectState = (ProjectState)this.state.getValue();
        // The state is read once per run. Focus is requested only while search is
        // active; otherwise nothing changes.
        if (!projectState.getSearchSignal()) return Unit.INSTANCE;
        FocusRequests.requestFocus(this.drawerState);
        return Unit.INSTANCE;
    }
}
