/*
 * Builds a dialog from an EventSystemState and wires its confirm, dismiss and secondary buttons to
 * the view model. ArchiveDialog computes per-parameter change flags, makes text and message
 * holders, a color and two effects when a read-back value is the empty marker or a key flag shows
 * a change, and forwards every derived value to ProjectDialog.show. It mirrors ConfirmDialog but
 * uses its own title resource, effects and action objects. Afterwards ArchiveDialogContent is
 * attached so the call can be repeated with its captured arguments.
 */
package app.ui.archive;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.actions.ClickActions;
import app.blocker.ui.EventAction;
import app.dialog.ProjectDialog;
import app.editplan.ArchiveActionLambda;
import app.icons.ThemeColors;
import app.icons.ThemeLocals;
import C.v_2;
import c0.D0_2;
import c0.M_2;
import c0.k0_2;
import c0.k1_2;
import c0.t0_2;
import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.s_2;

public final class ArchiveDialogKt {
    public static final void ArchiveDialog(t0_2 nameState, t0_2 uiState, EventSystemViewModel viewModel, boolean showActions, c0.i_2 composer, int changed) {
        c0.j_2 restarted = composer.i(-1084862387);
        // Compose change flags, two bits per parameter
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.L(nameState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.L(uiState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.A(viewModel) ? 256 : 128;
        }
        // showActions sits in bits 10-11: 2048 when restarted.a(showActions) is true and 1024
        // otherwise; if changed already fills 0xc00, those caller bits stay.
        int flags = (changed & 0xc00) == 0 ? dirty | (restarted.a(showActions) ? 2048 : 1024) : dirty;
        // The mask 0x493 takes bit 0 and the low bit of each pair; the second argument is false
        // only for 1170, e.g. changed = 0 with every check landing on its else value gives 2 | 16
        // | 128 | 1024 = 1170.
        if (restarted.p(flags & 1, (flags & 0x493) != 1170)) {
            Object remembered = restarted.y();
            c0.i_2.a_2.a empty = c0.i_2.a_2.a;
            if (remembered == empty) {
                remembered = F0.d_2.J("");
                restarted.q(remembered);
            }
            k0_2 textState = (k0_2) remembered;
            Context context = (Context) restarted.t(AndroidCompositionLocals_androidKt.getLocalContext());
            ThemeColors colors = (ThemeColors) restarted.t(ThemeLocals.LocalThemeColors);
            String title = Bh.c_2.F(2131886382, restarted);
            String subtitle = Bh.c_2.F(2131886242, restarted);
            Object rememberedColor = restarted.y();
            // Active or inactive theme color is picked from showActions only when the read-back
            // value is the empty marker; any other read-back value is cast and used unchanged.
            k1_2 colorState = (k0_2) (rememberedColor == empty ? v_2.k(showActions ? colors.getActiveColor() : colors.getInactiveColor(), restarted) : rememberedColor);
            // True exactly for a one-item list; an empty or longer list gives false.
            Boolean singleItem = ((EventSystemState) uiState.getValue()).items.size() == 1;
            int uiStateBits = flags & 0x70;
            boolean alwaysTrue = true;
            int nameStateBits = flags & 0xe;
            // nameState counts as changed when its pair equals 4 and uiState when its pair equals
            // 32; e.g. flags holding 0x24 give 1 | 1 = 1.
            int keysChanged = (nameStateBits == 4 ? 1 : 0) | (uiStateBits == 32 ? 1 : 0);
            Object selectionEffect = restarted.y();
            // The selection effect holds uiState, nameState and textState and is remade on a key
            // change or an empty-marker read.
            if (keysChanged != 0 || selectionEffect == empty) {
                selectionEffect = new ArchiveSelectionEffect(uiState, nameState, textState, null);
                restarted.q(selectionEffect);
            }
            M_2.d((Function2) selectionEffect, restarted, singleItem);
            Object rememberedMessage = restarted.y();
            if (rememberedMessage == empty) {
                rememberedMessage = F0.d_2.J("");
                restarted.q(rememberedMessage);
            }
            k0_2 messageState = (k0_2) rememberedMessage;
            Object uiStateValue = uiState.getValue();
            // Because | does not short-circuit, restarted.A(context) runs on every pass regardless
            // of uiStateBits.
            boolean messageKeysChanged = uiStateBits == 32 | restarted.A(context);
            Object messageEffect = restarted.y();
            k0_2 messageHolder;
            // Both branches leave messageHolder equal to messageState; only whether a new effect
            // is made differs.
            if (!messageKeysChanged && messageEffect != empty) {
                messageHolder = messageState;
            } else {
                messageEffect = new ArchiveMessageEffect(uiState, context, textState, messageHolder = messageState, null);
                restarted.q(messageEffect);
            }
            M_2.d((Function2) messageEffect, restarted, uiStateValue);
            String message = (String) messageHolder.getValue();
            boolean processing = ((EventSystemState) uiState.getValue()).processing;
            boolean checked = ((EventSystemState) uiState.getValue()).checked;
            // showProgress and dismissDisabled copy processing while confirmEnabled is its
            // negation: a processing state gives true, false and true.
            boolean showProgress = ((EventSystemState) uiState.getValue()).processing;
            boolean confirmEnabled = !((EventSystemState) uiState.getValue()).processing;
            boolean dismissDisabled = ((EventSystemState) uiState.getValue()).processing;
            float startPadding = ((EventSystemState) uiState.getValue()).startPadding;
            float topPadding = ((EventSystemState) uiState.getValue()).topPadding;
            float endPadding = ((EventSystemState) uiState.getValue()).endPadding;
            float bottomPadding = ((EventSystemState) uiState.getValue()).bottomPadding;
            long color = ((s_2) colorState.getValue()).a;
            // The trailing ternary equals uiStateBits == 32, and | forces restarted.A(viewModel)
            // to run each time.
            boolean confirmKeysChanged = nameStateBits == 4 | restarted.A(viewModel) | (uiStateBits != 32 ? false : alwaysTrue);
            Object confirmAction = restarted.y();
            if (confirmKeysChanged || confirmAction == empty) {
                // Confirm uses ArchiveActionLambda with kind 2 and both state holders.
                confirmAction = new ArchiveActionLambda(viewModel, 2, nameState, uiState);
                restarted.q(confirmAction);
            }
            Function0 onConfirm = (Function0) confirmAction;
            boolean dismissKeyChanged = restarted.A(viewModel);
            Object dismissAction = restarted.y();
            if (dismissKeyChanged || dismissAction == empty) {
                // Dismiss and secondary buttons use EventAction and ClickActions, each with kind
                // 1.
                dismissAction = new EventAction(viewModel, 1);
                restarted.q(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            boolean secondaryKeyChanged = restarted.A(viewModel);
            Object secondaryAction = restarted.y();
            if (secondaryKeyChanged || secondaryAction == empty) {
                secondaryAction = new ClickActions(viewModel, 1);
                restarted.q(secondaryAction);
            }
            // flags >> 9 & 0xe shifts the showActions pair down, so 2048 becomes 4 and 1024
            // becomes 2; the lower parameters' bits fall away.
            ProjectDialog.show(title, subtitle, onConfirm, onDismiss, null, null, (Function0) secondaryAction, confirmEnabled, false, false, processing, checked, false, message, false, false,
                    false, false, 0, color, showActions, false, null, showProgress, false, false, 0, 0.0F, 0.0F, topPadding, bottomPadding, startPadding, endPadding, true, dismissDisabled, null,
                    restarted, 0, 0, flags >> 9 & 0xe, 3072, 526897968, 16);
        } else {
            restarted.E();
        }
        // When a scope comes back, ArchiveDialogContent is put in its d field with the caller's
        // changed value, not the computed flags.
        D0_2 scope = restarted.W();
        if (scope != null) {
            scope.d = new ArchiveDialogContent(nameState, uiState, viewModel, showActions, changed);
        }
    }
}
