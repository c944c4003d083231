/*
 * Function object taking a Composer and an Integer that re-runs one of five composables with three
 * captured objects. $switch_field picks the target: 0 TrashOptionsMenu, 1 SelectFileBottomSheet, 2
 * ForgotPassword, 3 ProjectSections and any other value AppRow. Each branch casts this$0, this$1
 * and this$2 to the types its target needs, so the constructor used must store matching objects in
 * the right slots.
 */
package app.trash.options;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SheetState;

import ai.chat.viewmodel.AIChatsViewModel;

import aichat.content.SelectFileBottomSheetKt;

import app.blocker9.BlockerViewModel;

import app.compose.focus.ForgotPasswordKt;

import app.selravio.ui2.ProjectListScreenKt;

import app.join.JoinViewModel;

import app.todo.viewmodel.TodoListViewModel;

import app.ui.list.AppRowKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import eventsystem.EventSystemViewModel;

import apps.AppInfo;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchLambda implements Function2<Composer, Integer, Unit> {
    public final int $switch_field;
    public final Object this$0;
    public final Object this$1;
    public final Object this$2;

    /**
     * Fixes the branch to 1 and puts the first two arguments where case 1 reads them: sheetState
     * goes to this$1 and state to this$0.
     */
    public SwitchLambda(SheetState sheetState, State state, AIChatsViewModel aIChatsViewModel, int flags) {
        this.$switch_field = 1;
        this.this$1 = sheetState;
        this.this$0 = state;
        this.this$2 = aIChatsViewModel;
    }

    /**
     * Fixes the branch to 3, the only case that looks at num to decide whether to compose.
     */
    public SwitchLambda(State state, State state2, TodoListViewModel todoListViewModel) {
        this.$switch_field = 3;
        this.this$0 = state;
        this.this$1 = state2;
        this.this$2 = todoListViewModel;
    }

    /**
     * The caller picks the branch, so first, second and third must be the types that branch casts
     * this$0, this$1 and this$2 to.
     */
    public SwitchLambda(Object first, Object second, Object third, int flags, int switchField) {
        this.$switch_field = switchField;
        this.this$0 = first;
        this.this$1 = second;
        this.this$2 = third;
    }

    @Override // Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.$switch_field) {
            case 0:
                MutableState stateHolder = (MutableState) this.this$0;
                SheetState sheetState = (SheetState) this.this$1;
                EventSystemViewModel eventSystemViewModel = (EventSystemViewModel) this.this$2;
                num.getClass();
                // Cases 0, 1, 2 and the default pass fixed masks through updateChangedFlags and
                // use num only for the getClass null check.
                TrashOptionsMenuKt.TrashOptionsMenu(stateHolder, sheetState, eventSystemViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            case 1:
                SheetState sheetState2 = (SheetState) this.this$1;
                State state = (State) this.this$0;
                AIChatsViewModel aIChatsViewModel = (AIChatsViewModel) this.this$2;
                num.getClass();
                SelectFileBottomSheetKt.SelectFileBottomSheet(sheetState2, state, aIChatsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 2:
                State state2 = (State) this.this$0;
                JoinViewModel joinViewModel = (JoinViewModel) this.this$1;
                ScrollState scrollState = (ScrollState) this.this$2;
                num.getClass();
                ForgotPasswordKt.ForgotPassword(state2, joinViewModel, scrollState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                State state3 = (State) this.this$0;
                State state4 = (State) this.this$1;
                TodoListViewModel todoListViewModel = (TodoListViewModel) this.this$2;
                // num is unboxed, so null throws NullPointerException. With num 2, num & 3 is 2,
                // so shouldExecute gets false and 0; with num 3 it gets true and 1; when it
                // returns false the group is skipped instead of composed.
                if (composer.shouldExecute((num & 3) != 2, num & 1)) {
                    // Passes 0 as the change mask directly rather than through updateChangedFlags.
                    ProjectListScreenKt.ProjectSections(state3, state4, todoListViewModel, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                AppInfo appInfo = (AppInfo) this.this$0;
                State state6 = (State) this.this$1;
                BlockerViewModel blockerViewModel = (BlockerViewModel) this.this$2;
                num.getClass();
                AppRowKt.AppRow(appInfo, state6, blockerViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
