package app.todo.ui2;

import androidx.compose.ui.d_2;

import app.files.ui.FilesListScreenKt;
import app.chat.events.FilesViewModel;

import app.icons.ThemeColors;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TodoItemLambda implements Function2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final boolean flag;

    public final k1_2 state;

    public final Object third;

    public final EventSystemViewModel eventSystemViewModel;

    /**
     * The trailing int is not stored; kind 0 passes u_2.a(1) rather than any flags from the
     * caller.
     */
    public TodoItemLambda(d_2 modifier, Todo todo, boolean z, k1_2 state, ThemeColors themeColors, EventSystemViewModel eventSystemViewModel, int i) {
        this.kind = 0;
        this.first = modifier;
        this.second = todo;
        this.flag = z;
        this.state = state;
        this.third = themeColors;
        this.eventSystemViewModel = eventSystemViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        // The second argument is read as an int, but only kind 1 uses it.
        int changed = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                TodoItemKt.TodoItem((d_2) this.first, (Todo) this.second, this.flag, this.state, (ThemeColors) this.third, this.eventSystemViewModel, composer, u_2.a(1));
                break;
            default:
                // Kind 1 calls FilesListContent only when composer.p returns true for the low bit
                // and for whether the low two bits differ from 2; otherwise it calls composer.E.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    FilesListScreenKt.FilesListContent(
                            this.state,
                            (k1_2) this.first,
                            (FilesViewModel) this.second,
                            this.flag,
                            (k1_2) this.third,
                            this.eventSystemViewModel,
                            composer,
                            0
                    );
                    break;
                } else {
                    composer.E();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds kind 1: state fills the state field, while state2 and state3 fill first and third, so
     * the render call passes state before state2.
     */
    public TodoItemLambda(k1_2 state, k1_2 state2, FilesViewModel filesViewModel, boolean z, k1_2 state3, EventSystemViewModel eventSystemViewModel) {
        this.kind = 1;
        this.state = state;
        this.first = state2;
        this.second = filesViewModel;
        this.flag = z;
        this.third = state3;
        this.eventSystemViewModel = eventSystemViewModel;
    }
}
