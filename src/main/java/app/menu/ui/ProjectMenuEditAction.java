/*
 * Click handler for a project menu entry. When the flag state is false, it launches a coroutine
 * that runs an ArchiveOptionsAction built from the view model, two states and the sheet state.
 * When the flag is true, it shows a long toast from a string resource and launches nothing. The
 * action runs later inside the coroutine, after invoke has returned.
 */
package app.menu.ui;

import android.widget.Toast;

import eventsystem.EventSystemViewModel;

import androidx.compose.material3.SheetState;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ProjectMenuEditAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState enabledFlag;
    public final EventSystemViewModel projects;
    public final MutableState state;
    public final MutableState stateTwo;
    public final SheetState navigator;

    public ProjectMenuEditAction(CoroutineScope scope, Context context, MutableState enabledFlag, EventSystemViewModel projects, MutableState state, MutableState stateTwo, SheetState navigator) {
        this.scope = scope;
        this.context = context;
        this.enabledFlag = enabledFlag;
        this.projects = projects;
        this.state = state;
        this.stateTwo = stateTwo;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        if (!((Boolean) this.enabledFlag.getValue()).booleanValue()) {
            // A new action is built on every click, so each coroutine gets its own instance.
            ArchiveOptionsAction action = new ArchiveOptionsAction(this.projects, this.state, this.stateTwo, this.navigator);
            // The lambda ignores the coroutine scope and hands only the continuation to the
            // action's invoke, so the action runs as a suspend call inside the new coroutine.
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> action.invoke(c));
        } else {
            // Toast length 1 is Toast.LENGTH_LONG. The string resource differs from the one the
            // create action shows.
            Toast.makeText(this.context, this.context.getString(2131886122), 1).show();
        }
        return Unit.INSTANCE;
    }
}
