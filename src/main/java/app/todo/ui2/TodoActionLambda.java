package app.todo.ui2;

import Oi.s_2;

import app.chat.events.FilesState;
import app.info.AppInfo;
import app.todo.viewmodel.TodoState;

import block.project.BlockProjectEvent;
import block.project.BlockProjectState;
import block.project.BlockProjectViewModel;

import c0.i0_2;
import c0.k1_2;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves several click handlers. Kind picks the branch and fixes the types of first,
 * second and third, or the casts in invoke throw.
 */
public final class TodoActionLambda implements Function0 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Kind 2 form. The view model goes in second and the files state in first, matching that
     * branch's casts.
     */
    public TodoActionLambda(EventSystemViewModel eventSystemViewModel, k1_2 filesState, k1_2 eventSystemState) {
        this.kind = 2;
        this.second = eventSystemViewModel;
        this.first = filesState;
        this.third = eventSystemState;
    }

    /**
     * Argument order is first, then kind, then second and third.
     */
    public TodoActionLambda(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                k1_2 state = (k1_2) this.first;
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.second;
                Todo todo = (Todo) this.third;
                if (((TodoState) state.getValue()).editable) {
                    eventSystemViewModel.onEvent(FocsEvent.OpenEventSignal.instance);
                    eventSystemViewModel.onEvent(new FocsEvent.AddItem(String.valueOf(todo.getId())));
                }
                return Unit.INSTANCE;
            case 1:
                k1_2 state2 = (k1_2) this.first;
                AppInfo appInfo = (AppInfo) this.second;
                BlockProjectViewModel blockProjectViewModel = (BlockProjectViewModel) this.third;
                // A blocked project leaves the list untouched. Otherwise the package is removed if
                // listed and added if not, so each tap toggles it.
                if (!((BlockProjectState) state2.getValue()).blockProjectLive.isBlocked) {
                    if (((BlockProjectState) state2.getValue()).blackAppListLive.contains(appInfo.packageName)) {
                        String str = appInfo.packageName;
                        blockProjectViewModel.handleEvent(new BlockProjectEvent.RemoveAppBlackListEvent(str));
                    } else {
                        String str2 = appInfo.packageName;
                        blockProjectViewModel.handleEvent(new BlockProjectEvent.AddAppBlackListEvent(str2));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                EventSystemViewModel eventSystemViewModel2 = (EventSystemViewModel) this.second;
                k1_2 state3 = (k1_2) this.first;
                k1_2 state4 = (k1_2) this.third;
                // The start event goes out first. Files and events are read at tap time.
                eventSystemViewModel2.onEvent(new FocsEvent.StartEventProcess());
                eventSystemViewModel2.onEvent(new FocsEvent.DeleteFilesAll(((FilesState) state3.getValue()).projectRelatedFilesLive, ((EventSystemState) state4.getValue()).eventList));
                return Unit.INSTANCE;
            default:
                // For any other kind, first must be a two-argument function and second and third
                // value holders.
                Function2 function2 = (Function2) this.first;
                i0_2 valueHolder = (i0_2) this.second;
                i0_2 valueHolder2 = (i0_2) this.third;
                function2.invoke(s_2.z0(2, String.valueOf(valueHolder.p())), valueHolder2.p());
                return Unit.INSTANCE;
        }
    }
}
