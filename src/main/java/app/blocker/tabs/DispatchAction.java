package app.blocker.tabs;

import Fi.a_2;
import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;
import app.addon.AddOnOptionsItem;
import app.billing.FCoinMarketEvent;
import app.billing.FCoinMarketViewModel;
import app.menu.DropdownMenuModel;
import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;
import com.google.firebase.firestore.ListenerRegistration;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import ri.F_2;

public final class DispatchAction implements a_2
{
    public final int kind;
    public final Object target;

    public DispatchAction(Object target, int kind)
    {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke()
    {
        int kind = this.kind;
        Object target = this.target;
        switch(kind)
        {
            case 0:
                // Returns the list size as a boxed Integer instead of F_2.a; a three-element list
                // yields 3.
                target = ((List)target).size();
                return target;
            case 1:
                ((ListenerRegistration)target).remove();
                return F_2.a;
            case 2:
                ((AIChatsViewModel)target).onEvent(new AiChatIntent.SearchSignal(true));
                return F_2.a;
            case 3:
                ((FCoinMarketViewModel)target).handleEvent(new FCoinMarketEvent.ChangePackageType("spark_package"));
                return F_2.a;
            case 4:
                AddOnOptionsItem item = (AddOnOptionsItem)target;
                item.onClick.invoke();
                return F_2.a;
            case 5:
                lj.t_2 holder = (lj.t_2)target;
                holder.V = null;
                holder.L.h.c();
                return F_2.a;
            case 6:
                a_2<F_2> action = ((DropdownMenuModel)target).h;
                // The menu's h callback may be null, and then nothing runs.
                if(action != null) {
                    action.invoke();
                }

                return F_2.a;
            case 7:
                Http2Connection connection = (Http2Connection)target;
                Http2Connection.Companion companion = Http2Connection.V;
                connection.getClass();
                try {
                    connection.S.s0(2, 0, false);
                    return F_2.a;
                } catch (IOException e) {
                    ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                    connection.a(code, code, e);
                    return F_2.a;
                }
            default:
                ((TodoListViewModel)target).aiRepository(new TodoViewAction.AddTodoImageUriChange(null, ""));
                return F_2.a;
        }
    }
}
