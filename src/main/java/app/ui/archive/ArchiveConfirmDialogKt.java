package app.ui.archive;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.SnapshotStateKt;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.blocker.edit.ScreenActionTask;
import app.dialog.ProjectDialog;
import app.icons.ThemeColors;
import app.icons.ThemeLocals;
import app.ui.dialog2.ColorStates;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArchiveConfirmDialogKt {
    /**
     * Confirm variant of the archive dialog. It shares the subtitle and layout, and uses its own
     * title, the confirm task and the restore action.
     */
    public static final void ConfirmDialog(MutableState nameState, MutableState uiState, EventSystemViewModel viewModel, boolean showActions, Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(1014399491);
        // Compose change flags, two bits per parameter
        int dirty;
        // nameState uses bits 0x6 (4 changed, 2 unchanged). It is probed only when the caller
        // supplied no bits for it.
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(nameState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(uiState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.changedInstance(viewModel) ? 256 : 128;
        }
        // showActions occupies 0xc00, after uiState 0x30 and viewModel 0x180.
        int flags = (changed & 0xc00) == 0 ? dirty | (restarted.changed(showActions) ? 2048 : 1024) : dirty;
        // The body runs unless flags & 0x493 equals 1170 (2+16+128+1024), meaning all four
        // parameters are unchanged and nothing forces it.
        if (restarted.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            Object remembered = restarted.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                // A single text state is remembered here and handed to both effects.
                remembered = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                restarted.updateRememberedValue(remembered);
            }
            MutableState textState = (MutableState) remembered;
            Context context = (Context) restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ThemeColors colors = (ThemeColors) restarted.consume(ThemeLocals.LocalThemeColors);
            String title = StringResources_androidKt.stringResource(2131887386, restarted, 0);
            String subtitle = StringResources_androidKt.stringResource(2131886242, restarted, 0);
            Object rememberedColor = restarted.rememberedValue();
            // The colour is computed on first composition only, so later showActions changes leave
            // it as it was.
            State colorState = (MutableState) (rememberedColor == empty ? ColorStates.rememberColorState(showActions ? colors.getActiveColor() : colors.getInactiveColor(), restarted) : rememberedColor);
            Boolean singleItem = ((EventSystemState) uiState.getValue()).getItems().size() == 1;
            int uiStateBits = flags & 0x70;
            boolean alwaysTrue = true;
            int nameStateBits = flags & 0xe;
            // A change to nameState (4) or uiState (32) replaces the selection effect.
            int keysChanged = (nameStateBits == 4 ? 1 : 0) | (uiStateBits == 32 ? 1 : 0);
            Object selectionEffect = restarted.rememberedValue();
            if (keysChanged != 0 || selectionEffect == empty) {
                selectionEffect = new ConfirmSelectionEffect(uiState, nameState, textState, null);
                restarted.updateRememberedValue(selectionEffect);
            }
            EffectsKt.LaunchedEffect(singleItem, (Function2) selectionEffect, restarted, 0);
            Object rememberedMessage = restarted.rememberedValue();
            if (rememberedMessage == empty) {
                rememberedMessage = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                restarted.updateRememberedValue(rememberedMessage);
            }
            MutableState messageState = (MutableState) rememberedMessage;
            Object uiStateValue = uiState.getValue();
            // The context is a key too, so a different context rebuilds the message effect.
            boolean messageKeysChanged = uiStateBits == 32 | restarted.changedInstance(context);
            Object messageEffect = restarted.rememberedValue();
            MutableState messageHolder;
            if (!messageKeysChanged && messageEffect != empty) {
                messageHolder = messageState;
            } else {
                messageEffect = new ConfirmMessageEffect(uiState, context, textState, messageHolder = messageState, null);
                restarted.updateRememberedValue(messageEffect);
            }
            EffectsKt.LaunchedEffect(uiStateValue, (Function2) messageEffect, restarted, 0);
            String message = (String) messageHolder.getValue();
            boolean processing = ((EventSystemState) uiState.getValue()).getEventProcessing();
            boolean checked = ((EventSystemState) uiState.getValue()).getChecked();
            // Progress and the dismiss flag mirror processing, and confirm stays disabled until
            // processing ends.
            boolean showProgress = ((EventSystemState) uiState.getValue()).getEventProcessing();
            boolean confirmEnabled = !((EventSystemState) uiState.getValue()).getEventProcessing();
            boolean dismissDisabled = ((EventSystemState) uiState.getValue()).getEventProcessing();
            float startPadding = ((EventSystemState) uiState.getValue()).getStartPadding();
            float topPadding = ((EventSystemState) uiState.getValue()).getTopPadding();
            float endPadding = ((EventSystemState) uiState.getValue()).getEndPadding();
            float bottomPadding = ((EventSystemState) uiState.getValue()).getBottomPadding();
            long color = ColorStates.colorValue(colorState);
            // The confirm task holds nameState, uiState and viewModel, and is recreated when any
            // of them changes.
            boolean confirmKeysChanged = nameStateBits == 4 | restarted.changedInstance(viewModel) | (uiStateBits != 32 ? false : alwaysTrue);
            Object confirmAction = restarted.rememberedValue();
            if (confirmKeysChanged || confirmAction == empty) {
                confirmAction = new ScreenActionTask(viewModel, nameState, uiState, 2);
                restarted.updateRememberedValue(confirmAction);
            }
            Function0 onConfirm = (Function0) confirmAction;
            // The dismiss and restore actions depend on viewModel only.
            boolean dismissKeyChanged = restarted.changedInstance(viewModel);
            Object dismissAction = restarted.rememberedValue();
            if (dismissKeyChanged || dismissAction == empty) {
                dismissAction = new ArchiveDismissAction(viewModel, 0);
                restarted.updateRememberedValue(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            boolean secondaryKeyChanged = restarted.changedInstance(viewModel);
            Object secondaryAction = restarted.rememberedValue();
            if (secondaryKeyChanged || secondaryAction == empty) {
                secondaryAction = new ArchiveRestoreAction(viewModel, 0);
                restarted.updateRememberedValue(secondaryAction);
            }
            // Change bits for the callee come last. flags >> 9 & 0xe shifts showActions' pair into
            // place, so 1024 becomes 2.
            ProjectDialog.show(title, subtitle, onConfirm, onDismiss, null, null, (Function0) secondaryAction, confirmEnabled, false, false, processing, checked, false, message, false, false,
                    false, false, 0, color, showActions, false, null, showProgress, false, false, 0, 0.0F, 0.0F, topPadding, bottomPadding, startPadding, endPadding, true, dismissDisabled, null,
                    restarted, 0, 0, flags >> 9 & 0xe, 3072, 526897968, 16);
        } else {
            // Skipped: the previous output stays.
            restarted.skipToGroupEnd();
        }
        // The restart lambda lets this scope recompose alone, with the original changed value.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ArchiveDialogRecomposer(nameState, uiState, viewModel, showActions, changed));
        }
    }
}
