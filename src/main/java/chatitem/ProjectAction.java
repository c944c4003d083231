/*
 * Works the same way for ChatScreenKt.ChatScreen. It captures one k1_2 value, a flag, a text k1_2
 * value and an EventSystemViewModel, and forwards them with the first argument and a key from
 * u_2.a(1), ignoring the second argument.
 */
package chatitem;

import Fi.p_2;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import eventsystem.EventSystemViewModel;

import ri.F_2;

public final class ProjectAction implements p_2 {
    public final k1_2 state;
    public final boolean flag;
    public final k1_2 textState;
    public final EventSystemViewModel sender;

    public ProjectAction(k1_2 state, boolean flag, k1_2 textState, EventSystemViewModel sender, int i) {
        this.state = state;
        this.flag = flag;
        this.textState = textState;
        this.sender = sender;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        int key = u_2.a(1);
        ChatScreenKt.ChatScreen(this.state, flag, textState, sender, composer, key);
        return F_2.a;
    }
}
