/*
 * Dispatches one click action, chosen by caseIndex, to a single captured target whose type depends
 * on the case. Most cases send a fixed intent, event or action object to a view model. Cases 0 and
 * 7 run an optional callback held on the target and do nothing when it is null. Every case except
 * 3 returns Unit.
 */
package app.callbacks;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import androidx.lifecycle.D_2;
import androidx.lifecycle.O_2;

import app.billing.FCoinMarketEvent;
import app.billing.FCoinMarketViewModel;
import app.menu.DismissHost;
import app.menu.DropdownMenuModel;
import app.notes.viewmodel.NoteEditorViewModel;
import app.notes.viewmodel.NoteIntent;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;
import app.ui5.CreationMethod;

import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;

import g.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionThunk implements Function0 {
    public final int caseIndex;
    public final Object target;

    /**
     * The target comes first and caseIndex second, the reverse of the order in which the fields
     * are declared.
     */
    public ClickActionThunk(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    Function0<Unit> onDismiss = ((DismissHost) target).onDismiss;
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                ((EventSystemViewModel) target).onEvent(FocsEvent.SearchClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((AIChatsViewModel) target).onIntent(new AiChatIntent.SetSearchMode(true));
                return Unit.INSTANCE;
            case 3:
                // Unlike the other cases, this returns whatever D_2.c returns instead of Unit.
                return D_2.c((O_2) target);
            case 4:
                ((FCoinMarketViewModel) target).onEvent(new FCoinMarketEvent.SelectPackage("tactic_package"));
                return Unit.INSTANCE;
            case 5:
                ((NoteEditorViewModel) target).onIntent(new NoteIntent.SetOptionsVisible(true));
                return Unit.INSTANCE;
            case 6:
                ((TodoDetailViewModel) target).onAction(new SummaryAction.SelectSummaryType("summary", "normal"));
                return Unit.INSTANCE;
            case 7:
                {
                    Function0<Unit> onSelect = ((DropdownMenuModel) target).onSelect;
                    if (onSelect != null) {
                        onSelect.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                ((TodoListViewModel) target).onAction(new TodoViewAction.SelectCreationMethod(CreationMethod.SelectAddFileMethod));
                return Unit.INSTANCE;
            default:
                ((i_2) target).a(new String[]{"image/*"});
                return Unit.INSTANCE;
        }
    }
}
