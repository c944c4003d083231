package app.ui.screens;

import aichat.bars.MenuLambda;

import app.chat.events.FilesViewModel;
import app.icons.ThemeColors;
import app.settings.ToggleStateAction;
import app.todo.viewmodel.TodoListViewModel;
import app.ui.dropdown.DropdownMenuKt;

import c0.k0_2;

import eventsystem.EventSystemViewModel;

import java.util.List;

import ri.F_2;

import v0.M_2;
import v0.M_2$a;

public final class PlanContentBlock implements Fi.p_2 {
    public final int $r8$classId;
    public final Object $composer;
    public final Object $showDropdownEditOptions$delegate;
    public final Object $projects;

    public PlanContentBlock(TodoListViewModel todoListViewModel, FilesViewModel filesViewModel, EventSystemViewModel eventSystemViewModel, int flags) {
        this.$r8$classId = 0;
        this.$composer = todoListViewModel;
        this.$showDropdownEditOptions$delegate = filesViewModel;
        this.$projects = eventSystemViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0: {
                c0.i_2 composer = (c0.i_2) composerArg;
                ((Integer) changedArg).getClass();
                ChatScreenKt.ChatScreen((TodoListViewModel) this.$composer, (FilesViewModel) this.$showDropdownEditOptions$delegate, (EventSystemViewModel) this.$projects, composer, c0.u_2.a(1));
                break;
            }
            default: {
                ThemeColors themeColors = (ThemeColors) this.$composer;
                k0_2 state = (k0_2) this.$showDropdownEditOptions$delegate;
                List menuItems = (List) this.$projects;
                c0.i_2 composer = (c0.i_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    boolean expanded = (Boolean) state.getValue();
                    // x and y offsets of 10 packed into one long
                    long high = Float.floatToRawIntBits(10);
                    // The bits of 10f fill the upper 32 bits and, masked to 32 bits, the lower
                    // ones, so both halves carry the same value; the mask stops a sign-extended
                    // pattern from spilling ones into the upper half.
                    long offset = (Float.floatToRawIntBits(10) & 4294967295L) | (high << 32);
                    long containerColor = themeColors.containerColor();
                    M_2$a shape = M_2.a;
                    androidx.compose.ui.d_2 modifier = androidx.compose.foundation.layout.f_2.q(androidx.compose.foundation.a_2.b(androidx.compose.ui.d_2.a_2.a, containerColor, shape), null, 3);
                    // When y returns c0.i_2.a_2.a, a new ToggleStateAction over the state is built
                    // and handed to q; otherwise the object y returned becomes the dropdown's
                    // callback directly.
                    Object remembered = composer.y();
                    if (remembered == c0.i_2.a_2.a) {
                        remembered = new ToggleStateAction(1, state);
                        composer.q(remembered);
                    }
                    DropdownMenuKt.DropdownMenu(expanded, 0.0f, (Fi.a_2) remembered, modifier, offset, 0.0f, null, k0.c_2.b(-903536128, new MenuLambda(menuItems, themeColors), composer), composer, 12607872, 98);
                } else {
                    composer.E();
                }
                break;
            }
        }
        return F_2.a;
    }

    /**
     * This constructor puts the state in $showDropdownEditOptions$delegate, the theme colors in
     * $composer and the list in $projects, matching the casts in the default branch.
     */
    public PlanContentBlock(k0_2 showDropdownEditOptions, List list, ThemeColors themeColors) {
        this.$r8$classId = 1;
        this.$showDropdownEditOptions$delegate = showDropdownEditOptions;
        this.$composer = themeColors;
        this.$projects = list;
    }
}
