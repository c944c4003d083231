package app.navigation.routes;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import Q3.p_2;

import c0.k0_2;

import si.r_2;

public final class EventDispatcher implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public EventDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                ProjectRecomposer recomposer = (ProjectRecomposer) this.target;
                recomposer.lastEvent = event.getTargetState();
                // While the job is null, only `lastEvent` is recorded and no view model is
                // updated.
                if (recomposer.job != null) {
                    for (Object next : r_2.F0(recomposer.entries)) {
                        p_2 entry = (p_2) next;
                        TodoListViewModel todoListViewModel = entry.i;
                        todoListViewModel.currentEvent = event.getTargetState();
                        todoListViewModel.refresh();
                    }
                }
                return;
            default:
                ((Fi.p_2) ((k0_2) this.target).getValue()).invoke(owner, event);
                return;
        }
    }
}
