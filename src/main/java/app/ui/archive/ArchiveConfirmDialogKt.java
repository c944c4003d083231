/*
 * Builds a dialog from an EventSystemState and connects its buttons to the view model.
 * ConfirmDialog derives per-parameter change flags, builds text and message holders, a color and
 * two effects when a read-back value is the empty marker or a key flag reports a change, then
 * passes every derived value to ProjectDialog.show. Dismiss goes through ArchiveDismissAction and
 * the secondary button through ArchiveRestoreAction. Finally ArchiveDialogRecomposer is attached
 * so the call can be replayed with the same arguments.
 */
package app.ui.archive;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.blocker.edit.ScreenActionTask;
import app.dialog.ProjectDialog;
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

public final class ArchiveConfirmDialogKt {
    public static final void ConfirmDialog(t0_2 nameState, t0_2 uiState, EventSystemViewModel viewModel, boolean showActions, c0.i_2 composer, int changed) {
        c0.j_2 restarted = composer.i(1014399491);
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
        // showActions uses bits 10-11: 2048 when restarted.a(showActions) is true, 1024 otherwise,
        // and the caller's bits are kept when changed already fills 0xc00.
        int flags = (changed & 0xc00) == 0 ? dirty | (restarted.a(showActions) ? 2048 : 1024) : dirty;
        // 0x493 keeps bit 0 and the low bit of each parameter pair; the second argument is false
        // only when that equals 1170, e.g. changed = 0 with every check taking its else value
        // gives 2 | 16 | 128 | 1024 = 1170.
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
            String title = Bh.c_2.F(2131887386, restarted);
            String subtitle = Bh.c_2.F(2131886242, restarted);
            Object rememberedColor = restarted.y();
            // The color is chosen from showActions (active or inactive theme color) only when the
            // read-back value is the empty marker; otherwise the read-back value is cast and used
            // as is.
            k1_2 colorState = (k0_2) (rememberedColor == empty ? v_2.k(showActions ? colors.getActiveColor() : colors.getInactiveColor(), restarted) : rememberedColor);
            // True exactly when the state holds one item; an empty list or several items give
            // false.
            Boolean singleItem = ((EventSystemState) uiState.getValue()).items.size() == 1;
            int uiStateBits = flags & 0x70;
            boolean alwaysTrue = true;
            int nameStateBits = flags & 0xe;
            // A key counts as changed when its pair equals the set-high pattern: 4 for nameState
            // (bits 1-2) and 32 for uiState (bits 4-5); e.g. flags containing 0x24 gives 1 | 1 =
            // 1.
            int keysChanged = (nameStateBits == 4 ? 1 : 0) | (uiStateBits == 32 ? 1 : 0);
            Object selectionEffect = restarted.y();
            // The selection effect captures uiState, nameState and textState and is rebuilt on a
            // key change or when the read-back value is the empty marker.
            if (keysChanged != 0 || selectionEffect == empty) {
                selectionEffect = new ConfirmSelectionEffect(uiState, nameState, textState, null);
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
            // Non-short-circuit | always evaluates restarted.A(context), so that call happens on
            // every pass whatever uiStateBits holds.
            boolean messageKeysChanged = uiStateBits == 32 | restarted.A(context);
            Object messageEffect = restarted.y();
            k0_2 messageHolder;
            // messageHolder ends up as messageState on both branches; only the effect object
            // differs.
            if (!messageKeysChanged && messageEffect != empty) {
                messageHolder = messageState;
            } else {
                messageEffect = new ConfirmMessageEffect(uiState, context, textState, messageHolder = messageState, null);
                restarted.q(messageEffect);
            }
            M_2.d((Function2) messageEffect, restarted, uiStateValue);
            String message = (String) messageHolder.getValue();
            boolean processing = ((EventSystemState) uiState.getValue()).processing;
            boolean checked = ((EventSystemState) uiState.getValue()).checked;
            // showProgress and dismissDisabled repeat processing and confirmEnabled negates it, so
            // a processing state yields true, false and true for the three.
            boolean showProgress = ((EventSystemState) uiState.getValue()).processing;
            boolean confirmEnabled = !((EventSystemState) uiState.getValue()).processing;
            boolean dismissDisabled = ((EventSystemState) uiState.getValue()).processing;
            float startPadding = ((EventSystemState) uiState.getValue()).startPadding;
            float topPadding = ((EventSystemState) uiState.getValue()).topPadding;
            float endPadding = ((EventSystemState) uiState.getValue()).endPadding;
            float bottomPadding = ((EventSystemState) uiState.getValue()).bottomPadding;
            long color = ((s_2) colorState.getValue()).a;
            // The last operand is just uiStateBits == 32; with | every operand is evaluated,
            // including restarted.A(viewModel).
            boolean confirmKeysChanged = nameStateBits == 4 | restarted.A(viewModel) | (uiStateBits != 32 ? false : alwaysTrue);
            Object confirmAction = restarted.y();
            if (confirmKeysChanged || confirmAction == empty) {
                // Confirm runs ScreenActionTask with kind 2 and both state holders.
                confirmAction = new ScreenActionTask(viewModel, nameState, uiState, 2);
                restarted.q(confirmAction);
            }
            Function0 onConfirm = (Function0) confirmAction;
            boolean dismissKeyChanged = restarted.A(viewModel);
            Object dismissAction = restarted.y();
            if (dismissKeyChanged || dismissAction == empty) {
                // Kind 0 of ArchiveDismissAction sends CloseEventSignal.
                dismissAction = new ArchiveDismissAction(viewModel, 0);
                restarted.q(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            boolean secondaryKeyChanged = restarted.A(viewModel);
            Object secondaryAction = restarted.y();
            if (secondaryKeyChanged || secondaryAction == empty) {
                // Kind 0 of ArchiveRestoreAction posts a WriteBackgroundTaskFile event tagged
                // archive_restore.
                secondaryAction = new ArchiveRestoreAction(viewModel, 0);
                restarted.q(secondaryAction);
            }
            // flags >> 9 & 0xe moves the showActions pair down: 2048 becomes 4 and 1024 becomes 2,
            // while bits of the other parameters are dropped.
            ProjectDialog.show(title, subtitle, onConfirm, onDismiss, null, null, (Function0) secondaryAction, confirmEnabled, false, false, processing, checked, false, message, false, false,
                    false, false, 0, color, showActions, false, null, showProgress, false, false, 0, 0.0F, 0.0F, topPadding, bottomPadding, startPadding, endPadding, true, dismissDisabled, null,
                    restarted, 0, 0, flags >> 9 & 0xe, 3072, 526897968, 16);
        } else {
            restarted.E();
        }
        // When a scope comes back, ArchiveDialogRecomposer goes into its d field with the caller's
        // changed value rather than the computed flags.
        D0_2 scope = restarted.W();
        if (scope != null) {
            scope.d = new ArchiveDialogRecomposer(nameState, uiState, viewModel, showActions, changed);
        }
    }
}
