package app.trash.options;

import C.A0_2;

import Fi.Function2;

import X.X0_2;

import ai.chat.viewmodel.AIChatsViewModel;

import aichat.content.SelectFileBottomSheetKt;

import app.blocker9.BlockerViewModel;

import app.compose.focus.ForgotPasswordKt;

import app.selravio.ui2.ProjectListScreenKt;

import app.join.JoinViewModel;

import app.todo.viewmodel.TodoListViewModel;

import app.ui.list.AppRowKt;

import c0.Composer;
import c0.k1_2;
import c0.t0_2;
import c0.u_2;

import eventsystem.EventSystemViewModel;

import g6.AppInfo;

import ri.Unit;

/**
 * One class serves five composables; $switch_field picks which one invoke calls and how the three
 * captured objects are cast.
 */
public final class SwitchLambda implements Function2<Composer, Integer, Unit> {
    public final int $switch_field;
    public final Object this$0;
    public final Object this$1;
    public final Object this$2;

    /**
     * Stores sheetState in this$1 and state in this$0, the slots case 1 reads them from.
     */
    public SwitchLambda(X0_2 sheetState, k1_2 state, AIChatsViewModel aIChatsViewModel, int flags) {
        this.$switch_field = 1;
        this.this$1 = sheetState;
        this.this$0 = state;
        this.this$2 = aIChatsViewModel;
    }

    public SwitchLambda(k1_2 state, k1_2 state2, TodoListViewModel todoListViewModel) {
        this.$switch_field = 3;
        this.this$0 = state;
        this.this$1 = state2;
        this.this$2 = todoListViewModel;
    }

    /**
     * Callers must pass first, second and third in the order the chosen case casts them; a
     * mismatch fails with ClassCastException only when invoke runs.
     */
    public SwitchLambda(Object first, Object second, Object third, int flags, int switchField) {
        this.$switch_field = switchField;
        this.this$0 = first;
        this.this$1 = second;
        this.this$2 = third;
    }

    @Override // Fi.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // Any value other than 0 to 3 falls to the AppRow branch.
        switch (this.$switch_field) {
            case 0:
                t0_2 stateHolder = (t0_2) this.this$0;
                X0_2 sheetState = (X0_2) this.this$1;
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.this$2;
                num.getClass();
                TrashOptionsMenuKt.TrashOptionsMenu(stateHolder, sheetState, eventSystemViewModel, composer, u_2.a(65));
                return Unit.INSTANCE;
            case 1:
                X0_2 sheetState2 = (X0_2) this.this$1;
                k1_2 state = (k1_2) this.this$0;
                AIChatsViewModel aIChatsViewModel = (AIChatsViewModel) this.this$2;
                num.getClass();
                SelectFileBottomSheetKt.SelectFileBottomSheet(sheetState2, state, aIChatsViewModel, composer, u_2.a(9));
                return Unit.INSTANCE;
            case 2:
                k1_2 state2 = (k1_2) this.this$0;
                JoinViewModel joinViewModel = (JoinViewModel) this.this$1;
                A0_2 scrollState = (A0_2) this.this$2;
                num.getClass();
                ForgotPasswordKt.ForgotPassword(state2, joinViewModel, scrollState, composer, u_2.a(1));
                return Unit.INSTANCE;
            case 3:
                k1_2 state3 = (k1_2) this.this$0;
                k1_2 state4 = (k1_2) this.this$1;
                TodoListViewModel todoListViewModel = (TodoListViewModel) this.this$2;
                // Only this case reads num's bits instead of just null-checking it, e.g. num 2
                // gives (0, false) and num 3 gives (1, true); ProjectSections runs only when p
                // returns true.
                if (composer.p(num & 1, (num & 3) != 2)) {
                    ProjectListScreenKt.ProjectSections(state3, state4, todoListViewModel, composer, 0);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            default:
                AppInfo appInfo = (AppInfo) this.this$0;
                k1_2 state6 = (k1_2) this.this$1;
                BlockerViewModel blockerViewModel = (BlockerViewModel) this.this$2;
                num.getClass();
                AppRowKt.AppRow(appInfo, state6, blockerViewModel, composer, u_2.a(1));
                return Unit.INSTANCE;
        }
    }
}
