/*
 * Composable content lambda with two shapes, fixed by the constructor used. Kind 0 draws one tab
 * per title, marks the tab whose index equals the pager's current value, and gives each tab a
 * click action that scrolls the pager to that index. Kind 1 forwards its six captured values to
 * selectAddFileMethod. The six Object fields hold the constructor arguments in order, and invoke
 * casts them back according to kind, so a wrong argument type fails with ClassCastException.
 */
package app.blocker.tabs;

import Ri.G_2;
import X.Q2_2;
import app.bottomsheet.AccessController;
import app.icons.ThemeColors;
import app.todo.viewmodel.TodoListViewModel;
import app.chat.events.FilesViewModel;
import app.ui5.SelectAddFileMethodKt;
import c0.k0_2;
import c0.k1_2;
import ri.F_2;

import java.util.List;

public final class ContentLambda implements Fi.p_2
{
    /**
     * 0 runs the tab-row branch in invoke and 1 runs the file-method branch; neither constructor
     * lets a caller pick another value.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ContentLambda(TodoListViewModel viewModel, k1_2 state, FilesViewModel filesViewModel, String text, k0_2 mutableState, AccessController accessController, int flags)
    {
        this.kind = 1;
        this.first = viewModel;
        this.second = state;
        this.third = filesViewModel;
        this.fourth = text;
        this.fifth = (Object)mutableState;
        this.sixth = accessController;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        int kind = this.kind;
        Object first = this.first;
        c0.i_2 composer;
        int changed;
        switch(kind)
        {
            case 0:
                List titles = (List)first;
                O.b_2 pagerState = (O.b_2)this.second;
                G_2 scope = (G_2)this.third;
                O0.x1_2 callback = (O0.x1_2)this.fourth;
                t0.m holder = (t0.m)this.fifth;
                ThemeColors colors = (ThemeColors)this.sixth;
                composer = (c0.i_2)composerArg;
                changed = ((Integer)changedArg).intValue();
                // With changed equal to 2 the second argument is false; whenever composer.p
                // returns false, composer.E is called and the title loop does not run.
                if(!composer.p(changed & 1, (changed & 3) != 2)) {
                    composer.E();
                } else {
                    int index = 0;
                    for(Object item : (Iterable)titles) {
                        int nextIndex = index + 1;
                        // index can only become negative after the loop passes Integer.MAX_VALUE
                        // items and wraps; then Bh.c_2.I is called and throw null raises a
                        // NullPointerException.
                        if(index < 0) {
                            Bh.c_2.I();
                            throw null;
                        }

                        String title = (String)item;
                        // For example, with three titles and pagerState.i() returning 1, only the
                        // second tab is marked selected.
                        boolean selected = pagerState.i() == index;
                        boolean scopeChanged = composer.A(scope);
                        boolean callbackChanged = composer.L(callback);
                        boolean holderChanged = composer.A(holder);
                        boolean pagerChanged = composer.L(pagerState);
                        boolean indexChanged = composer.d(index);
                        Object onClick = composer.y();
                        // The single | operators make all five composer checks run for every
                        // title, in the same order, whatever the earlier results are. A new
                        // LaunchAction holding this index is passed to composer.q only when a
                        // check is true or composer.y() gave c0.i_2.a_2.a; otherwise the handler
                        // from composer.y() is reused.
                        if(scopeChanged | callbackChanged | holderChanged | pagerChanged | indexChanged || onClick == c0.i_2.a_2.a) {
                            LaunchAction action = new LaunchAction(scope, callback, holder, pagerState, index);
                            composer.q(action);
                            onClick = action;
                        }

                        Q2_2.a(selected, (Fi.a_2)onClick, null, false, k0.c_2.b(-516339069, new BlockerContentLambda(0, title, colors), composer), 0L, 0L, composer, 24576);
                        index = nextIndex;
                    }
                }

                return F_2.a;
            default:
                TodoListViewModel viewModel = (TodoListViewModel)first;
                k1_2 state = (k1_2)this.second;
                FilesViewModel filesViewModel = (FilesViewModel)this.third;
                String text = (String)this.fourth;
                k0_2 mutableState = (k0_2)this.fifth;
                AccessController accessController = (AccessController)this.sixth;
                composer = (c0.i_2)composerArg;
                changed = ((Integer)changedArg).intValue();
                // The incoming flags are unboxed and then replaced by c0.u_2.a(1) before the call.
                changed = c0.u_2.a(1);
                SelectAddFileMethodKt.selectAddFileMethod(viewModel, state, filesViewModel, text, mutableState, accessController, composer, changed);
                return F_2.a;
        }
    }

    public ContentLambda(List titles, O.b_2 pagerState, G_2 scope, O0.x1_2 callback, t0.m holder, ThemeColors colors)
    {
        this.kind = 0;
        this.first = titles;
        this.second = pagerState;
        this.third = scope;
        this.fourth = callback;
        this.fifth = holder;
        this.sixth = colors;
    }


}
