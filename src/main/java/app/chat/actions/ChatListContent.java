/*
 * Renders a DropdownMenu whose visibility follows a shared MutableState of Boolean. Its body is a
 * ChatCardLambda built from the item list, list state, view model, activity, actions and theme
 * colors. A remembered ResetFlagAction is the menu's dismiss callback and is tied to the same
 * visibility state, so the caller and the menu share that flag.
 */
package app.chat.actions;

import Fi.Function0;
import Fi.Function2;

import android.app.Activity;

import androidx.compose.ui.Modifier;

import c0.Composer;
import c0.MutableState;
import c0.State;

import java.util.List;

import ri.Unit;
import ri.o_2;

import v0.M_2;

import app.icons.ThemeColors;
import app.todo.viewmodel.TodoListViewModel;
import app.projects.dialog.ResetFlagAction;
import aichat.content.ChatCardLambda;
import app.ui.dropdown.DropdownMenuKt;

public final class ChatListContent implements Function2 {
    public final ThemeColors themeColors;
    public final MutableState isVisible;
    public final List items;
    public final State listState;
    public final TodoListViewModel viewModel;
    public final Activity activity;
    public final o_2 actions;

    public ChatListContent(ThemeColors themeColors, MutableState mutableState, List list, State state, TodoListViewModel todoListViewModel, Activity activity, o_2 actions) {
        this.themeColors = themeColors;
        this.isVisible = mutableState;
        this.items = list;
        this.listState = state;
        this.viewModel = todoListViewModel;
        this.activity = activity;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Rendering happens only when composer.p returns true, otherwise composer.E() is called.
        // composer.p receives bit 0 of the flags and whether the low two bits differ from 2; flags
        // 2 gives (0, false), and flags 3 gives (1, true).
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            boolean booleanValue = ((Boolean) this.isVisible.getValue()).booleanValue();
            // Packs two copies of the float 10 into one long, with the raw float bits in the high
            // 32 and the low 32 bits. The mask keeps the low half from sign-extending over the
            // high half, so the result stands for the pair (10, 10).
            long offset = (Float.floatToRawIntBits((float) 10) & 4294967295L) | ((long) Float.floatToRawIntBits((float) 10) << 32);
            Modifier modifier = androidx.compose.foundation.layout.f_2.q(androidx.compose.foundation.a_2.b(Modifier.a_2.a, this.themeColors.getBackgroundColor(), M_2.a), null, 3);
            Object rememberedValue = composer.y();
            // The ResetFlagAction is created and stored with composer.q only when composer.y()
            // yields the Composer.a_2.a marker. Otherwise the object already held in that slot is
            // reused as the dismiss callback.
            if (rememberedValue == Composer.a_2.a) {
                rememberedValue = new ResetFlagAction(2, this.isVisible);
                composer.q(rememberedValue);
            }
            // The visibility value is read once per call and passed as the first argument. The
            // body lambda is rebuilt on every call with the current field values.
            DropdownMenuKt.DropdownMenu(booleanValue, 0.0f, (Function0) rememberedValue, modifier, offset, 0.0f, null, k0.c_2.b(2031904696, new ChatCardLambda(this.items, this.listState, this.viewModel, this.activity, this.actions, this.themeColors), composer), composer, 12607872, 98);
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
