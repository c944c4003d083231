package app.todo.ui2;

import kotlin.text.StringsKt;

import app.chat.events.FilesState;
import apps.AppInfo;
import app.todo.viewmodel.TodoState;

import block.project.BlockProjectEvent;
import block.project.BlockProjectState;
import block.project.BlockProjectViewModel;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TodoActionLambda implements Function0 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * This constructor fixes kind at 2. The event view model goes into second and the files state
     * into first, matching the casts in the kind-2 branch.
     */
    public TodoActionLambda(EventSystemViewModel eventSystemViewModel, State filesState, State eventSystemState) {
        this.kind = 2;
        this.second = eventSystemViewModel;
        this.first = filesState;
        this.third = eventSystemState;
    }

    /**
     * Each slot must hold the type that the chosen kind's branch casts it to, or invoke throws
     * ClassCastException.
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
                State state = (State) this.first;
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.second;
                Todo todo = (Todo) this.third;
                if (((TodoState) state.getValue()).getEditable()) {
                    eventSystemViewModel.onEvent(FocsEvent.OpenEventSignal.INSTANCE);
                    eventSystemViewModel.onEvent(new FocsEvent.AddItem(String.valueOf(todo.getId())));
                }
                return Unit.INSTANCE;
            case 1:
                State state2 = (State) this.first;
                AppInfo appInfo = (AppInfo) this.second;
                BlockProjectViewModel blockProjectViewModel = (BlockProjectViewModel) this.third;
                // Comparing with Boolean.TRUE treats a null completed value as not completed, so
                // the toggle still runs; a completed project leaves the blacklist untouched.
                if (!Boolean.TRUE.equals(((BlockProjectState) state2.getValue()).getBlockProjectLive().completed)) {
                    // Whether the package name is already listed decides the direction: a listed
                    // app is removed and an unlisted one is added.
                    if (((BlockProjectState) state2.getValue()).getBlackAppListLive().contains(appInfo.getPackageName())) {
                        String str = appInfo.getPackageName();
                        blockProjectViewModel.handleEvent(new BlockProjectEvent.RemoveAppBlackList(str));
                    } else {
                        String str2 = appInfo.getPackageName();
                        blockProjectViewModel.handleEvent(new BlockProjectEvent.AddAppBlackList(str2));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                EventSystemViewModel eventSystemViewModel2 = (EventSystemViewModel) this.second;
                State state3 = (State) this.first;
                State state4 = (State) this.third;
                // StartEventProcess is sent before DeleteFilesAll, which receives the
                // project-related files and the event list as they stand at this call.
                eventSystemViewModel2.onEvent(new FocsEvent.StartEventProcess());
                eventSystemViewModel2.onEvent(new FocsEvent.DeleteFilesAll(((FilesState) state3.getValue()).getProjectRelatedFilesLive(), ((EventSystemState) state4.getValue()).getEventList()));
                return Unit.INSTANCE;
            default:
                Function2 function2 = (Function2) this.first;
                MutableIntState valueHolder = (MutableIntState) this.second;
                MutableIntState valueHolder2 = (MutableIntState) this.third;
                // The first counter is left-padded with zeros to two characters, and the second is
                // passed as a plain int; for example, values 5 and 30 give ("05", 30).
                function2.invoke(StringsKt.padStart(String.valueOf(valueHolder.getIntValue()), 2, '0'), valueHolder2.getIntValue());
                return Unit.INSTANCE;
        }
    }
}
