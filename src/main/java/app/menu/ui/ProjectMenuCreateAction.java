/*
 * Click handler for a project menu entry. When the flag state is false, it launches a
 * DeleteOptionsAction coroutine with the view model, a state and the sheet state. When the flag is
 * true, it shows a long toast from a string resource instead and launches nothing. invoke returns
 * Unit before the coroutine runs.
 */
package app.menu.ui;

import android.widget.Toast;

import eventsystem.EventSystemViewModel;

import androidx.compose.material3.SheetState;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ProjectMenuCreateAction implements Function0 {
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState enabledFlag;
    public final EventSystemViewModel projects;
    public final MutableState state;
    public final SheetState navigator;

    public ProjectMenuCreateAction(CoroutineScope scope, Context context, MutableState enabledFlag, EventSystemViewModel projects, MutableState state, SheetState navigator) {
        this.scope = scope;
        this.context = context;
        this.enabledFlag = enabledFlag;
        this.projects = projects;
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // The flag is read at click time, so a change to the state between clicks takes effect on
        // the next click.
        if (!((Boolean) this.enabledFlag.getValue()).booleanValue()) {
            DeleteOptionsAction action = new DeleteOptionsAction(this.projects, this.state, this.navigator, null);
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) action);
        } else {
            // Toast length 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, this.context.getString(2131886121), 1).show();
        }
        return Unit.INSTANCE;
    }
}
