package app.ui.screens;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import aichat.bars.MenuLambda;

import app.chat.events.FilesViewModel;
import app.icons.ThemeColors;
import app.settings.ToggleStateAction;
import app.todo.viewmodel.TodoListViewModel;
import app.ui.dropdown.DropdownMenuKt;

import androidx.compose.runtime.MutableState;

import eventsystem.EventSystemViewModel;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Mode 0 (first constructor) shows ChatScreen, and mode 1 draws a dropdown menu. In mode 1,
 * $composer holds the colors and $projects the menu items.
 */
public final class PlanContentBlock implements Function2 {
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
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ChatScreenKt.ChatScreen((TodoListViewModel) this.$composer, (FilesViewModel) this.$showDropdownEditOptions$delegate, (EventSystemViewModel) this.$projects, composer, c0.u_2.a(1));
                break;
            }
            default: {
                ThemeColors themeColors = (ThemeColors) this.$composer;
                MutableState state = (MutableState) this.$showDropdownEditOptions$delegate;
                List menuItems = (List) this.$projects;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Read on every call, so the menu follows the current state value.
                    boolean expanded = (Boolean) state.getValue();
                    // x and y offsets of 10 packed into one long
                    long high = Float.floatToRawIntBits(10);
                    // 10 becomes 10.0f, whose bits are 0x41200000. The mask stops sign extension
                    // into the high word, and the result is 0x4120000041200000.
                    long offset = (Float.floatToRawIntBits(10) & 4294967295L) | (high << 32);
                    long containerColor = themeColors.containerColor();
                    Shape shape = RectangleShapeKt.getRectangleShape();
                    Modifier modifier = androidx.compose.foundation.layout.f_2.q(androidx.compose.foundation.a_2.b(Modifier.Companion, containerColor, shape), null, 3);
                    // The ToggleStateAction is built only while the slot still holds c0.i_2.a_2.a,
                    // so later calls reuse the same callback instance.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new ToggleStateAction(1, state);
                        composer.updateRememberedValue(remembered);
                    }
                    DropdownMenuKt.DropdownMenu(expanded, 0.0f, (Function0) remembered, modifier, offset, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-903536128, true, new MenuLambda(menuItems, themeColors), composer, 54), composer, 12607872, 98);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public PlanContentBlock(MutableState showDropdownEditOptions, List list, ThemeColors themeColors) {
        this.$r8$classId = 1;
        this.$showDropdownEditOptions$delegate = showDropdownEditOptions;
        this.$composer = themeColors;
        this.$projects = list;
    }
}
